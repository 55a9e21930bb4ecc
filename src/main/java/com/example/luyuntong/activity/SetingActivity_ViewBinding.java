/*
 * Binds SetingActivity's views in the Butter Knife style. The constructor looks up each required
 * view by id under the given root, or under the window's decor view, and stores the three
 * TextViews in the activity's fields. It gives five clickable views a debouncing listener that
 * forwards to the activity's onClick. Those views are kept in fields only so that unbind can
 * detach their listeners. unbind works once: it clears the fields and the listeners, and a second
 * call throws.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

public class SetingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null value marks the bindings as already cleared.
   */
  private SetingActivity target;

  private View rlBackView;

  private View editPassClickView;

  private View editPhoneClickView;

  private View yijianfankuiClickView;

  private View outloginButView;

  public SetingActivity_ViewBinding(SetingActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.edit_pass_tv = Utils.findRequiredViewAsType(source, R.id.edit_pass_tv, "field 'edit_pass_tv'", TextView.class);
    // findRequiredView throws if the id is missing; the description string names the member that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_pass_click, "method 'onClick'");
    editPassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_phone_click, "method 'onClick'");
    editPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yijianfankui_click, "method 'onClick'");
    yijianfankuiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.outlogin_but, "method 'onClick'");
    outloginButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetingActivity target = this.target;
    // A second call fails here, before it could touch fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.phoneTv = null;
    target.edit_pass_tv = null;

    // Each listener is removed so the view no longer holds a reference back to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    editPassClickView.setOnClickListener(null);
    editPassClickView = null;
    editPhoneClickView.setOnClickListener(null);
    editPhoneClickView = null;
    yijianfankuiClickView.setOnClickListener(null);
    yijianfankuiClickView = null;
    outloginButView.setOnClickListener(null);
    outloginButView = null;
  }
}
