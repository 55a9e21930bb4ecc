/*
 * Connects the activity's views to its fields and click handler. The constructor looks up each
 * view by id in the given root and stores it in the activity. For three views it also installs
 * debouncing listeners that all call the same onClick(View), which must tell them apart by the
 * view passed in. The views that carry listeners are kept in fields so unbind can detach them
 * later. unbind may run only once; it clears the activity's fields and listeners so the views no
 * longer point back to it.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

/**
 * Binds UserInfoActivity's fields and routes the three clicks to its onClick(View).
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View rlBackView;

  private View usericonIvView;

  private View nextButView;

  /**
   * Uses the window's decor view as the root, so every id must be somewhere in the activity's
   * whole view tree.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // usericon_iv is both a field and a click target, so it is found once as a plain View and then
    // cast. A missing id or wrong type throws IllegalStateException carrying the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.usericon_iv, "field 'usericonIv' and method 'onClick'");
    target.usericonIv = Utils.castView(view, R.id.usericon_iv, "field 'usericonIv'", ImageView.class);
    usericonIvView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession,
    // across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    UserInfoActivity target = this.target;
    // A second call throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.usericonIv = null;
    target.nameEd = null;
    target.phoneTv = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    usericonIvView.setOnClickListener(null);
    usericonIvView = null;
    nextButView.setOnClickListener(null);
    nextButView = null;
  }
}
