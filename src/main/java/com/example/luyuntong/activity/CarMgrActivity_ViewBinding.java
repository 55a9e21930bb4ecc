/*
 * Finds CarMgrActivity's title and car list views, stores them in its fields and sends back and
 * next_but clicks to its onClick(View); unbind clears fields and listeners.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;
import com.example.luyuntong.view.NotRecordRecyclerView;

/**
 * Binds CarMgrActivity's fields and routes both clicks to its onClick(View).
 */
public class CarMgrActivity_ViewBinding implements Unbinder {
  private CarMgrActivity target;

  private View rlBackView;

  private View nextButView;

  public CarMgrActivity_ViewBinding(CarMgrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Field lookups come first, then the two click-only views, whose references are kept so unbind
   * can remove their listeners.
   */
  public CarMgrActivity_ViewBinding(final CarMgrActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // Throws with the field name if car_rv is missing or is not a NotRecordRecyclerView.
    target.carRv = Utils.findRequiredViewAsType(source, R.id.car_rv, "field 'carRv'", NotRecordRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Clicks go through the same debouncing listener into onClick, where next_but opens
    // AddCarActivity.
    view = Utils.findRequiredView(source, R.id.next_but, "method 'onClick'");
    nextButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CarMgrActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.carRv = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    nextButView.setOnClickListener(null);
    nextButView = null;
  }
}
