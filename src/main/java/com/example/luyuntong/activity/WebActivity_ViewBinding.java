/*
 * Finds WebActivity's title text and web view in the given root and stores them in the activity.
 * It also sends debounced clicks on the back view to the activity's no-argument onClick. unbind
 * may run once; it clears both fields and the back listener.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

/**
 * Binds the title, the web view and the back button of WebActivity.
 */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View rlBackView;

  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's onClick takes no argument, so the clicked view p0 is dropped.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // Setting target to null before clearing makes any repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.webView = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
