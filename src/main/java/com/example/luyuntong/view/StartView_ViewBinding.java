/*
 * Connects StartView's five star fields to views in a source view and makes each star forward its
 * clicks to StartView.onClick. For every id it finds the view, casts it into the matching field,
 * keeps the view for later and sets a debouncing click listener. unbind reverses this by clearing
 * the fields and removing those listeners.
 */
package com.example.luyuntong.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

public class StartView_ViewBinding implements Unbinder {
  private StartView target;

  /**
   * Kept only so that unbind can remove the click listener from the same view it was set on, even
   * after the target's fields are nulled.
   */
  private View start1ClickView;
  private View start2ClickView;
  private View start3ClickView;
  private View start4ClickView;
  private View start5ClickView;

  public StartView_ViewBinding(StartView target) {
    this(target, target);
  }

  /**
   * target is final because the anonymous listeners below capture it. Each call to onClick
   * receives the tapped view, whose id decides the score.
   */
  public StartView_ViewBinding(final StartView target, View source) {
    this.target = target;

    View view;
    // Throws if start1_iv is absent, and the message names both the field and the onClick method
    // that need it.
    view = Utils.findRequiredView(source, R.id.start1_iv, "field 'start1Iv' and method 'onClick'");
    target.start1Iv = Utils.castView(view, R.id.start1_iv, "field 'start1Iv'", ImageView.class);
    start1ClickView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs on the
    // main thread, then forwards the accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start2_iv, "field 'start2Iv' and method 'onClick'");
    target.start2Iv = Utils.castView(view, R.id.start2_iv, "field 'start2Iv'", ImageView.class);
    start2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start3_iv, "field 'start3Iv' and method 'onClick'");
    target.start3Iv = Utils.castView(view, R.id.start3_iv, "field 'start3Iv'", ImageView.class);
    start3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start4_iv, "field 'start4Iv' and method 'onClick'");
    target.start4Iv = Utils.castView(view, R.id.start4_iv, "field 'start4Iv'", ImageView.class);
    start4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start5_iv, "field 'start5Iv' and method 'onClick'");
    target.start5Iv = Utils.castView(view, R.id.start5_iv, "field 'start5Iv'", ImageView.class);
    start5ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StartView target = this.target;
    // Calling unbind twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start1Iv = null;
    target.start2Iv = null;
    target.start3Iv = null;
    target.start4Iv = null;
    target.start5Iv = null;

    start1ClickView.setOnClickListener(null);
    start1ClickView = null;
    start2ClickView.setOnClickListener(null);
    start2ClickView = null;
    start3ClickView.setOnClickListener(null);
    start3ClickView = null;
    start4ClickView.setOnClickListener(null);
    start4ClickView = null;
    start5ClickView.setOnClickListener(null);
    start5ClickView = null;
  }
}
