/*
 * Finds an evaluation row's name, time and content texts and its star view by id in the row's root
 * and stores them in the holder. A missing view or wrong type throws IllegalStateException naming
 * the field. unbind may run once and nulls all four fields.
 */
package com.example.luyuntong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.luyuntong.R;
import com.example.luyuntong.view.MiniStartView;

/**
 * Finds the evaluation row's texts and score stars and clears them on unbind.
 */
public class MyPingJiaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyPingJiaAdapter.MyViewHolder target;

  public MyPingJiaAdapter$MyViewHolder_ViewBinding(MyPingJiaAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.pingjia_name_tv, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.pingjia_time_tv, "field 'timeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.pingjia_content_tv, "field 'contentTv'", TextView.class);
    // The star view is looked up as MiniStartView, so the layout must use that class under this
    // id.
    target.startView = Utils.findRequiredViewAsType(source, R.id.pingjia_start_view, "field 'startView'", MiniStartView.class);
  }

  @Override
  public void unbind() {
    MyPingJiaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.contentTv = null;
    target.startView = null;
  }
}
