/*
 * Binds PassActivity's title, the three password inputs, the submit button and the divider line.
 * Taps on the submit button and the back area both go to onClick(View), which branches on the view
 * id. The submit button gets both a typed field and a listener from one lookup, while the back
 * area only gets a listener. unbind nulls the fields, detaches both listeners, and throws if run
 * twice.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

public class PassActivity_ViewBinding implements Unbinder {
  private PassActivity target;

  private View nextButView;

  private View rlBackView;

  public PassActivity_ViewBinding(PassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassActivity_ViewBinding(final PassActivity target, View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.oldPassed = Utils.findRequiredViewAsType(source, R.id.old_passed, "field 'oldPassed'", EditText.class);
    target.newPassed = Utils.findRequiredViewAsType(source, R.id.new_passed, "field 'newPassed'", EditText.class);
    target.confNewPassed = Utils.findRequiredViewAsType(source, R.id.conf_new_passed, "field 'confNewPassed'", EditText.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView.
    View view = Utils.findRequiredView(source, R.id.next_but, "field 'nextBut' and method 'onClick'");
    target.nextBut = Utils.castView(view, R.id.next_but, "field 'nextBut'", TextView.class);
    nextButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.line_01 = Utils.findRequiredView(source, R.id.line_01, "field 'line_01'");
    // view is reused for the back area. Its listener passes the tapped view, so onClick can tell
    // the two ids apart.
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
    PassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.oldPassed = null;
    target.newPassed = null;
    target.confNewPassed = null;
    target.nextBut = null;
    target.line_01 = null;

    nextButView.setOnClickListener(null);
    nextButView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
