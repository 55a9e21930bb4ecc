package com.example.luyuntong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

/**
 * Finds the single text view of the question row and clears it on unbind.
 */
public class ServiceListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ServiceListAdapter.MyViewHolder target;

  public ServiceListAdapter$MyViewHolder_ViewBinding(ServiceListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceListAdapter.MyViewHolder target = this.target;
    // A second unbind fails rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
