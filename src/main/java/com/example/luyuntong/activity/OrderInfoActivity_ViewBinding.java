/*
 * Wires the views of the order-detail screen into the fields of an OrderInfoActivity and routes
 * taps on the back area to its no-argument onClick. The constructor looks up each id under the
 * given root and casts it. A layout that lacks one of these ids, or holds a view of another type
 * there, fails when binding rather than later. unbind reverses the work: it nulls every assigned
 * field and removes the back listener, and it may run only once per binding.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.example.luyuntong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the same activity. It is set to null there, which is how a second
   * unbind call is detected.
   */
  private OrderInfoActivity target;

  /**
   * The back area has no field on the activity, yet unbind must still detach its click listener,
   * so the binding keeps its own reference.
   */
  private View rlBackView;

  /**
   * Searches the whole decor view of the activity's window, so the layout must already be set on
   * the activity or every required lookup fails.
   */
  public OrderInfoActivity_ViewBinding(OrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderInfoActivity_ViewBinding(final OrderInfoActivity target, View source) {
    this.target = target;

    // Each required lookup finds the id under source and casts the view to the given class. The
    // quoted text only names the member in the error raised when the id is missing or the type
    // differs.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.startCityTv = Utils.findRequiredViewAsType(source, R.id.start_city_tv, "field 'startCityTv'", TextView.class);
    target.startPTv = Utils.findRequiredViewAsType(source, R.id.start_p_tv, "field 'startPTv'", TextView.class);
    target.kmTv = Utils.findRequiredViewAsType(source, R.id.km_tv, "field 'kmTv'", TextView.class);
    target.endCityTv = Utils.findRequiredViewAsType(source, R.id.end_city_tv, "field 'endCityTv'", TextView.class);
    target.endPTv = Utils.findRequiredViewAsType(source, R.id.end_p_tv, "field 'endPTv'", TextView.class);
    target.img01 = Utils.findRequiredViewAsType(source, R.id.img_01, "field 'img01'", ImageView.class);
    target.img01Tv = Utils.findRequiredViewAsType(source, R.id.img_01_tv, "field 'img01Tv'", TextView.class);
    target.img02 = Utils.findRequiredViewAsType(source, R.id.img_02, "field 'img02'", ImageView.class);
    target.img02Tv = Utils.findRequiredViewAsType(source, R.id.img_02_tv, "field 'img02Tv'", TextView.class);
    target.img03 = Utils.findRequiredViewAsType(source, R.id.img_03, "field 'img03'", ImageView.class);
    target.img03Tv = Utils.findRequiredViewAsType(source, R.id.img_03_tv, "field 'img03Tv'", TextView.class);
    target.img04 = Utils.findRequiredViewAsType(source, R.id.img_04, "field 'img04'", ImageView.class);
    target.img04Tv = Utils.findRequiredViewAsType(source, R.id.img_04_tv, "field 'img04Tv'", TextView.class);
    // The three line views are bound as plain View, with no type check.
    target.img01Line = Utils.findRequiredView(source, R.id.img_01_line, "field 'img01Line'");
    target.img02Line = Utils.findRequiredView(source, R.id.img_02_line, "field 'img02Line'");
    target.img03Line = Utils.findRequiredView(source, R.id.img_03_line, "field 'img03Line'");
    target.orderIdTv = Utils.findRequiredViewAsType(source, R.id.order_id_tv, "field 'orderIdTv'", TextView.class);
    target.orderTimeTv = Utils.findRequiredViewAsType(source, R.id.order_time_tv, "field 'orderTimeTv'", TextView.class);
    target.orderNameTv = Utils.findRequiredViewAsType(source, R.id.order_name_tv, "field 'orderNameTv'", TextView.class);
    target.orderWeightTv = Utils.findRequiredViewAsType(source, R.id.order_weight_tv, "field 'orderWeightTv'", TextView.class);
    target.orderVolumeTv = Utils.findRequiredViewAsType(source, R.id.order_volume_tv, "field 'orderVolumeTv'", TextView.class);
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.orderInUsernameTv = Utils.findRequiredViewAsType(source, R.id.order_in_username_tv, "field 'orderInUsernameTv'", TextView.class);
    target.orderInUserphoneTv = Utils.findRequiredViewAsType(source, R.id.order_in_userphone_tv, "field 'orderInUserphoneTv'", TextView.class);
    target.orderInAddressTv = Utils.findRequiredViewAsType(source, R.id.order_in_address_tv, "field 'orderInAddressTv'", TextView.class);
    target.orderOutUsernameTv = Utils.findRequiredViewAsType(source, R.id.order_out_username_tv, "field 'orderOutUsernameTv'", TextView.class);
    target.orderOutUserphoneTv = Utils.findRequiredViewAsType(source, R.id.order_out_userphone_tv, "field 'orderOutUserphoneTv'", TextView.class);
    target.orderOutAddressTv = Utils.findRequiredViewAsType(source, R.id.order_out_address_tv, "field 'orderOutAddressTv'", TextView.class);
    target.orderinfoLayout = Utils.findRequiredViewAsType(source, R.id.orderinfo_Layout, "field 'orderinfoLayout'", ConstraintLayout.class);
    target.mainSmartRefresh = Utils.findRequiredViewAsType(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'", SmartRefreshLayout.class);
    target.mapscroll = Utils.findRequiredViewAsType(source, R.id.mapscroll, "field 'mapscroll'", ScrollView.class);
    // The back area is looked up only to attach a click handler; no field of the activity receives
    // it.
    View view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before its pending click has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderInfoActivity target = this.target;
    // A second call finds target already null and throws instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity from this point.
    this.target = null;

    target.centerTitle = null;
    target.mapView = null;
    target.startCityTv = null;
    target.startPTv = null;
    target.kmTv = null;
    target.endCityTv = null;
    target.endPTv = null;
    target.img01 = null;
    target.img01Tv = null;
    target.img02 = null;
    target.img02Tv = null;
    target.img03 = null;
    target.img03Tv = null;
    target.img04 = null;
    target.img04Tv = null;
    target.img01Line = null;
    target.img02Line = null;
    target.img03Line = null;
    target.orderIdTv = null;
    target.orderTimeTv = null;
    target.orderNameTv = null;
    target.orderWeightTv = null;
    target.orderVolumeTv = null;
    target.orderNumTv = null;
    target.orderInUsernameTv = null;
    target.orderInUserphoneTv = null;
    target.orderInAddressTv = null;
    target.orderOutUsernameTv = null;
    target.orderOutUserphoneTv = null;
    target.orderOutAddressTv = null;
    target.orderinfoLayout = null;
    target.mainSmartRefresh = null;
    target.mapscroll = null;

    // Removing the listener drops the anonymous class, which still refers to the activity through
    // the captured target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
