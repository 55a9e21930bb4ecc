/*
 * Binds a RegActivity to its views with ButterKnife: each required view under the source root is
 * found, cast and assigned to the matching activity field. The login link, code button, agreement
 * check and submit button get debounced listeners that all call the activity's one onClick, which
 * switches on view id. unbind clears the eight fields and removes the four listeners, and throws
 * if it is called a second time.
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
import com.example.luyuntong.view.VerifyCodeButton;

public class RegActivity_ViewBinding implements Unbinder {
  private RegActivity target;

  /**
   * Views that carry listeners are held here so unbind can still detach those listeners after the
   * activity fields are cleared.
   */
  private View loginGoTxtView;
  private View checkCodeView;
  private View xieyiCheckView;
  private View nextButView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be in
   * place.
   */
  public RegActivity_ViewBinding(RegActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegActivity_ViewBinding(final RegActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw with the quoted description, and a view of the
    // wrong class makes castView throw, so layout mismatches surface at bind time.
    view = Utils.findRequiredView(source, R.id.login_go_txt, "field 'loginGoTxt' and method 'onClick'");
    target.loginGoTxt = Utils.castView(view, R.id.login_go_txt, "field 'loginGoTxt'", TextView.class);
    loginGoTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    // The agreement text gets only a field; its clicks go through the spans set in initData, not
    // through onClick.
    target.yinsixieyi = Utils.findRequiredViewAsType(source, R.id.yinsixieyi, "field 'yinsixieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_but, "field 'next_but' and method 'onClick'");
    target.next_but = Utils.castView(view, R.id.next_but, "field 'next_but'", TextView.class);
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
    RegActivity target = this.target;
    // Clearing target first is what makes any later unbind call fail at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginGoTxt = null;
    target.phoneEdTv = null;
    target.checkEdTv = null;
    target.passEdTv = null;
    target.checkCode = null;
    target.xieyiCheck = null;
    target.yinsixieyi = null;
    target.next_but = null;

    // Listeners are removed explicitly because each one holds the activity; nulling the fields
    // alone would leave the views calling onClick.
    loginGoTxtView.setOnClickListener(null);
    loginGoTxtView = null;
    checkCodeView.setOnClickListener(null);
    checkCodeView = null;
    xieyiCheckView.setOnClickListener(null);
    xieyiCheckView = null;
    nextButView.setOnClickListener(null);
    nextButView = null;
  }
}
