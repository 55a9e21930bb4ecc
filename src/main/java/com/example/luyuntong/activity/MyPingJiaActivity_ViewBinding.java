/*
 * Butter Knife binding for MyPingJiaActivity. It assigns centerTitle and mypingjiaRv from the
 * source view, and sends clicks on rl_back through a debouncing listener to onClick(), which
 * closes the screen. unbind clears both fields and the listener, and throws if called a second
 * time.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;
import com.example.luyuntong.view.NotRecordRecyclerView;

public class MyPingJiaActivity_ViewBinding implements Unbinder {
  private MyPingJiaActivity target;

  private View rlBackView;

  public MyPingJiaActivity_ViewBinding(MyPingJiaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyPingJiaActivity_ViewBinding(final MyPingJiaActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.mypingjiaRv = Utils.findRequiredViewAsType(source, R.id.mypingjia_rv, "field 'mypingjiaRv'", NotRecordRecyclerView.class);
    // rl_back has no field on the activity. Its view is kept here only so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyPingJiaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.mypingjiaRv = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
