/*
 * Finds a vehicle row's plate, type and colour texts by id in the row's root and stores them in
 * the holder. A missing view or wrong type throws IllegalStateException. unbind nulls the three
 * fields, and a second call throws because target is cleared first.
 */
package com.example.luyuntong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

/**
 * Finds the three text views of the vehicle row and clears them on unbind.
 */
public class CarListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CarListAdapter.MyViewHolder target;

  public CarListAdapter$MyViewHolder_ViewBinding(CarListAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.carNumTv = Utils.findRequiredViewAsType(source, R.id.car_num_tv, "field 'carNumTv'", TextView.class);
    target.carTypeTv = Utils.findRequiredViewAsType(source, R.id.car_type_tv, "field 'carTypeTv'", TextView.class);
    target.carColorTv = Utils.findRequiredViewAsType(source, R.id.car_color_tv, "field 'carColorTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CarListAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNumTv = null;
    target.carTypeTv = null;
    target.carColorTv = null;
  }
}
