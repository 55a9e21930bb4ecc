/*
 * Finds the order and me tab views in MainActivity's layout, stores them in its fields and sends
 * clicks on either to its onClick(View); unbind undoes both.
 */
package com.example.luyuntong;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the two bottom tabs of MainActivity and their clicks.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tabOrderTvView;

  private View tabMeTvView;

  public MainActivity_ViewBinding(MainActivity target) {
    // With only the activity given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing view makes the lookup throw, with this description naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.tab_order_tv, "field 'tabOrderTv' and method 'onClick'");
    target.tabOrderTv = Utils.castView(view, R.id.tab_order_tv, "field 'tabOrderTv'", TextView.class);
    tabOrderTvView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_me_tv, "field 'tabMeTv' and method 'onClick'");
    target.tabMeTv = Utils.castView(view, R.id.tab_me_tv, "field 'tabMeTv'", TextView.class);
    tabMeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Only one unbind is allowed; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabOrderTv = null;
    target.tabMeTv = null;

    // Listeners are detached before the references are dropped, so later clicks no longer reach
    // the activity.
    tabOrderTvView.setOnClickListener(null);
    tabOrderTvView = null;
    tabMeTvView.setOnClickListener(null);
    tabMeTvView = null;
  }
}
