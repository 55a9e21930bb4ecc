/*
 * Fills the eleven TextView fields of an F1Adapter row holder from its inflated view, and clears
 * them again on unbind. The constructor looks up each field by its resource id in the source view.
 * unbind drops the holder reference before nulling the fields, so the binding can be undone only
 * once.
 */
package com.example.luyuntong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

public class F1Adapter$MyViewHolder_ViewBinding implements Unbinder {
  private F1Adapter.MyViewHolder target;

  /**
   * Every lookup is required: ButterKnife throws if the id is missing from the layout or the view
   * is not a TextView, and the quoted field name appears in that error.
   */
  public F1Adapter$MyViewHolder_ViewBinding(F1Adapter.MyViewHolder target, View source) {
    this.target = target;

    target.f1ItemTitle = Utils.findRequiredViewAsType(source, R.id.f1_item_title, "field 'f1ItemTitle'", TextView.class);
    target.f1ItemWeightTxt = Utils.findRequiredViewAsType(source, R.id.f1_item_weight_txt, "field 'f1ItemWeightTxt'", TextView.class);
    target.f1ItemWeightTv = Utils.findRequiredViewAsType(source, R.id.f1_item_weight_tv, "field 'f1ItemWeightTv'", TextView.class);
    target.upAddressTxt = Utils.findRequiredViewAsType(source, R.id.up_address_txt, "field 'upAddressTxt'", TextView.class);
    target.upAddressTv = Utils.findRequiredViewAsType(source, R.id.up_address_tv, "field 'upAddressTv'", TextView.class);
    target.inAddressTxt = Utils.findRequiredViewAsType(source, R.id.in_address_txt, "field 'inAddressTxt'", TextView.class);
    target.inAddressTv = Utils.findRequiredViewAsType(source, R.id.in_address_tv, "field 'inAddressTv'", TextView.class);
    target.downTimeTxt = Utils.findRequiredViewAsType(source, R.id.down_time_txt, "field 'downTimeTxt'", TextView.class);
    target.xiadanTv = Utils.findRequiredViewAsType(source, R.id.xiadan_tv, "field 'xiadanTv'", TextView.class);
    target.cancelDantv = Utils.findRequiredViewAsType(source, R.id.cancel_dantv, "field 'cancelDantv'", TextView.class);
    target.send_loc_tv = Utils.findRequiredViewAsType(source, R.id.send_loc_tv, "field 'send_loc_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    F1Adapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means a second unbind call hits the check above and throws,
    // instead of touching the holder again.
    this.target = null;

    target.f1ItemTitle = null;
    target.f1ItemWeightTxt = null;
    target.f1ItemWeightTv = null;
    target.upAddressTxt = null;
    target.upAddressTv = null;
    target.inAddressTxt = null;
    target.inAddressTv = null;
    target.downTimeTxt = null;
    target.xiadanTv = null;
    target.cancelDantv = null;
    target.send_loc_tv = null;
  }
}
