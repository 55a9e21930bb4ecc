/*
 * Connects a Fragment2 to its layout. It looks up seven views that the fragment keeps as fields
 * and attaches a click listener to eight views, all of which forward to the fragment's single
 * onClick method. The header layout is in both groups. unbind reverses this by nulling the fields
 * and removing every listener, and it may be called only once.
 */
package com.example.luyuntong.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class Fragment2_ViewBinding implements Unbinder {
  private Fragment2 target;

  /**
   * Click views are kept here, not only in the fragment, so that unbind can detach their
   * listeners; only the header is also a fragment field.
   */
  private View userHeaderLayoutClick;
  private View shimingClick;
  private View bindCardClick;
  private View carMangerClick;
  private View myPingjiaClick;
  private View inMyPingjiaClick;
  private View lianxiKefuClick;
  private View inSetClick;

  public Fragment2_ViewBinding(final Fragment2 target, View source) {
    this.target = target;

    // Reused for each lookup that needs a listener, holding the current view between the find and
    // the setOnClickListener call.
    View view;
    target.mainSmartRefresh = Utils.findRequiredViewAsType(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'", SmartRefreshLayout.class);
    target.usericonIv = Utils.findRequiredViewAsType(source, R.id.usericon_iv, "field 'usericonIv'", ImageView.class);
    target.usernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTv'", TextView.class);
    target.userphoneTv = Utils.findRequiredViewAsType(source, R.id.userphone_tv, "field 'userphoneTv'", TextView.class);
    // The header is found untyped first and then cast, because the same view both fills a field
    // and gets a listener. The description string names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.user_header_layout, "field 'userHeaderLayout' and method 'onClick'");
    target.userHeaderLayout = Utils.castView(view, R.id.user_header_layout, "field 'userHeaderLayout'", ConstraintLayout.class);
    userHeaderLayoutClick = view;
    // The debouncing listener ignores further clicks that arrive before the main thread gets back
    // to it, which keeps a double tap from opening two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.goRengzheng = Utils.findRequiredViewAsType(source, R.id.go_rengzheng, "field 'goRengzheng'", TextView.class);
    target.goBind = Utils.findRequiredViewAsType(source, R.id.go_bind, "field 'goBind'", TextView.class);
    // These rows have no field in the fragment. They exist only to route clicks to onClick, which
    // tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.f4_shiming_click, "method 'onClick'");
    shimingClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f4_bindcard_click, "method 'onClick'");
    bindCardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f4_carManger_click, "method 'onClick'");
    carMangerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f4_mypingjia_click, "method 'onClick'");
    myPingjiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f4_in_mypingjia_click, "method 'onClick'");
    inMyPingjiaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f4_lianxikefu_click, "method 'onClick'");
    lianxiKefuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.f4_in_set_click, "method 'onClick'");
    inSetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Fragment2 target = this.target;
    // Calling unbind twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainSmartRefresh = null;
    target.usericonIv = null;
    target.usernameTv = null;
    target.userphoneTv = null;
    target.userHeaderLayout = null;
    target.goRengzheng = null;
    target.goBind = null;

    // Removing the listeners breaks the link from each view back to the fragment, so a view that
    // outlives the binding no longer calls into it.
    userHeaderLayoutClick.setOnClickListener(null);
    userHeaderLayoutClick = null;
    shimingClick.setOnClickListener(null);
    shimingClick = null;
    bindCardClick.setOnClickListener(null);
    bindCardClick = null;
    carMangerClick.setOnClickListener(null);
    carMangerClick = null;
    myPingjiaClick.setOnClickListener(null);
    myPingjiaClick = null;
    inMyPingjiaClick.setOnClickListener(null);
    inMyPingjiaClick = null;
    lianxiKefuClick.setOnClickListener(null);
    lianxiKefuClick = null;
    inSetClick.setOnClickListener(null);
    inSetClick = null;
  }
}
