package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;
import com.example.luyuntong.view.VerifyCodeButton;

/**
 * Binds BindPhoneActivity's fields and routes the three clicks to its onClick(View).
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View rlBackView;

  private View checkCodeView;

  private View nextButView;

  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // The decor view is the source, so ids are looked up in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.phoneEdTv = Utils.findRequiredViewAsType(source, R.id.phone_ed_tv, "field 'phoneEdTv'", EditText.class);
    target.checkEdTv = Utils.findRequiredViewAsType(source, R.id.check_ed_tv, "field 'checkEdTv'", EditText.class);
    // check_code is both a field and a click target, so the one found view is cast and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.check_code, "field 'checkCode' and method 'onClick'");
    target.checkCode = Utils.castView(view, R.id.check_code, "field 'checkCode'", VerifyCodeButton.class);
    checkCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back and next_but have no field; their views are kept only to remove the listeners in
    // unbind.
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
    BindPhoneActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.phoneEdTv = null;
    target.checkEdTv = null;
    target.checkCode = null;

    // Listeners are removed so the views no longer hold the released activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
    nextButView.setOnClickListener(null);
    nextButView = null;
  }
}
