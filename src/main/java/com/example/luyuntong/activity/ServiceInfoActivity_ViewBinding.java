/*
 * Connects ServiceInfoActivity's annotated view fields and its click handler to the views in the
 * layout, and disconnects them on unbind. The constructor finds each required view under a root
 * view and stores it on the activity. Clicks on the yes button, the no button and the back area
 * all go to the activity's single onClick, which tells them apart by view id. unbind clears the
 * fields and removes the three listeners, and calling it a second time throws
 * IllegalStateException.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

public class ServiceInfoActivity_ViewBinding implements Unbinder {
  private ServiceInfoActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners; the back area
   * has no activity field at all.
   */
  private View yesHelpTvView;

  private View noHelpTvView;

  private View rlBackView;

  public ServiceInfoActivity_ViewBinding(ServiceInfoActivity target) {
    // Searches under the window's decor view, so the activity's layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceInfoActivity_ViewBinding(final ServiceInfoActivity target, View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.cententTv = Utils.findRequiredViewAsType(source, R.id.centent_tv, "field 'cententTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.yes_help_tv, "field 'yesHelpTv' and method 'onClick'");
    target.yesHelpTv = Utils.castView(view, R.id.yes_help_tv, "field 'yesHelpTv'", TextView.class);
    yesHelpTvView = view;
    // The debouncing listener ignores rapid repeated taps, so a fast double tap on a vote button
    // sends one vote request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_help_tv, "field 'noHelpTv' and method 'onClick'");
    target.noHelpTv = Utils.castView(view, R.id.no_help_tv, "field 'noHelpTv'", TextView.class);
    noHelpTvView = view;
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
    ServiceInfoActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of clearing the fields again
    // or removing listeners from views that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.cententTv = null;
    target.yesHelpTv = null;
    target.noHelpTv = null;

    yesHelpTvView.setOnClickListener(null);
    yesHelpTvView = null;
    noHelpTvView.setOnClickListener(null);
    noHelpTvView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
