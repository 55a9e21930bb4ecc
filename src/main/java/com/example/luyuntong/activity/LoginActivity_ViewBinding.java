/*
 * Butter Knife view binding for LoginActivity. The constructor finds each required view by id,
 * casts it to its field type and assigns it to the activity. It also gives six views a debouncing
 * click listener that forwards to LoginActivity.onClick(View). unbind reverses this by nulling the
 * activity's fields and detaching every listener. It keeps its own reference to each clicked view,
 * because next_but and wechat_iv have no field on the activity.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;
import com.example.luyuntong.view.VerifyCodeButton;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View goRegTvView;
  private View checkCodeView;
  private View xieyiCheckView;
  private View checkLoginTvView;
  private View nextButView;
  private View wechatIvView;

  /**
   * The one-argument form binds against the window's decor view, so the activity's content view
   * must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source hierarchy, and the description
    // string names the field or method in that error. Every listed id must therefore exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.go_reg_tv, "field 'goRegTv' and method 'onClick'");
    target.goRegTv = Utils.castView(view, R.id.go_reg_tv, "field 'goRegTv'", TextView.class);
    goRegTvView = view;
    // The debouncing listener ignores rapid repeat clicks and passes the tapped view on, so
    // onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step.
    target.phoneEdTv = Utils.findRequiredViewAsType(source, R.id.phone_ed_tv, "field 'phoneEdTv'", EditText.class);
    target.checkEdTv = Utils.findRequiredViewAsType(source, R.id.check_ed_tv, "field 'checkEdTv'", EditText.class);
    target.passEdTv = Utils.findRequiredViewAsType(source, R.id.pass_ed_tv, "field 'passEdTv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.check_code, "field 'checkCode' and method 'onClick'");
    target.checkCode = Utils.castView(view, R.id.check_code, "field 'checkCode'", VerifyCodeButton.class);
    checkCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_check, "field 'xieyiCheck' and method 'onClick'");
    target.xieyiCheck = Utils.castView(view, R.id.xieyi_check, "field 'xieyiCheck'", ImageView.class);
    xieyiCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.yinsixieyi = Utils.findRequiredViewAsType(source, R.id.yinsixieyi, "field 'yinsixieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_login_tv, "field 'checkLoginTv' and method 'onClick'");
    target.checkLoginTv = Utils.castView(view, R.id.check_login_tv, "field 'checkLoginTv'", TextView.class);
    checkLoginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.login_layout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'login_layout'", ConstraintLayout.class);
    // next_but and wechat_iv are click targets only. Their views are held just in this class so
    // unbind can detach them.
    view = Utils.findRequiredView(source, R.id.next_but, "method 'onClick'");
    nextButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_iv, "method 'onClick'");
    wechatIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first marks the binding as used, so a second call throws IllegalStateException
   * instead of touching views that are already cleared.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goRegTv = null;
    target.phoneEdTv = null;
    target.checkEdTv = null;
    target.passEdTv = null;
    target.checkCode = null;
    target.xieyiCheck = null;
    target.line2 = null;
    target.line3 = null;
    target.yinsixieyi = null;
    target.checkLoginTv = null;
    target.login_layout = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    goRegTvView.setOnClickListener(null);
    goRegTvView = null;
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
    xieyiCheckView.setOnClickListener(null);
    xieyiCheckView = null;
    checkLoginTvView.setOnClickListener(null);
    checkLoginTvView = null;
    nextButView.setOnClickListener(null);
    nextButView = null;
    wechatIvView.setOnClickListener(null);
    wechatIvView = null;
  }
}
