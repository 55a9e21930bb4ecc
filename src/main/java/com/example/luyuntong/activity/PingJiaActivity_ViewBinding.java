/*
 * Connects a PingJiaActivity to its layout through ButterKnife. The constructor finds each
 * required view under the source root, casts it and stores it in the activity's fields. It also
 * attaches click listeners to the submit button and the back area, and both forward to the
 * activity's single onClick. unbind reverses this by clearing those fields and detaching the
 * listeners.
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
import com.example.luyuntong.view.StartView;

public class PingJiaActivity_ViewBinding implements Unbinder {
  private PingJiaActivity target;

  /**
   * Views kept only so unbind can detach their listeners; the back area has no field in the
   * activity, so this is its only reference.
   */
  private View nextButView;
  private View rlBackView;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set or
   * the required lookups fail.
   */
  public PingJiaActivity_ViewBinding(PingJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PingJiaActivity_ViewBinding(final PingJiaActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.f4UserPic = Utils.findRequiredViewAsType(source, R.id.f4_user_pic, "field 'f4UserPic'", ImageView.class);
    target.f4UserNameTv = Utils.findRequiredViewAsType(source, R.id.f4_user_name_tv, "field 'f4UserNameTv'", TextView.class);
    target.f4UserPhoneTv = Utils.findRequiredViewAsType(source, R.id.f4_user_phone_tv, "field 'f4UserPhoneTv'", TextView.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'startView'", StartView.class);
    target.pingjiaEd = Utils.findRequiredViewAsType(source, R.id.pingjia_ed, "field 'pingjiaEd'", EditText.class);
    // Looked up as a plain View first because the same object is both cast into the field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.next_but, "field 'nextBut' and method 'onClick'");
    target.nextBut = Utils.castView(view, R.id.next_but, "field 'nextBut'", TextView.class);
    nextButView = view;
    // The debouncing listener ignores clicks that come in before its re-enable, posted to the main
    // thread, has run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PingJiaActivity target = this.target;
    // Clearing target before the fields means a second unbind finds null and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.f4UserPic = null;
    target.f4UserNameTv = null;
    target.f4UserPhoneTv = null;
    target.startView = null;
    target.pingjiaEd = null;
    target.nextBut = null;

    nextButView.setOnClickListener(null);
    nextButView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
