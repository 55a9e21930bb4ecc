/*
 * Finds FeedBackActivity's title, text and picture views, stores them in its fields and sends
 * back, picture and submit clicks to its onClick(View); unbind clears fields and listeners.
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
 * Binds FeedBackActivity's fields and routes the three clicks to its onClick(View).
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View rlBackView;

  private View picIvView;

  private View nextButView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // pic_iv is both a field and a click target, so one lookup is cast for the field and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.pic_iv, "field 'picIv' and method 'onClick'");
    target.picIv = Utils.castView(view, R.id.pic_iv, "field 'picIv'", ImageView.class);
    picIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Throws with the field named if content_ed is missing or not an EditText.
    target.contentEd = Utils.findRequiredViewAsType(source, R.id.content_ed, "field 'contentEd'", EditText.class);
    // Back and submit have no fields; their views are kept only so unbind can clear their
    // listeners.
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
    FeedBackActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.picIv = null;
    target.contentEd = null;

    // Listeners are removed before the view references are dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    picIvView.setOnClickListener(null);
    picIvView = null;
    nextButView.setOnClickListener(null);
    nextButView = null;
  }
}
