/*
 * Connects ServiceActivity's annotated view fields and its click handler to the views in the
 * layout, and disconnects them on unbind. The constructor finds each required view under a root
 * view, stores it on the activity, and sends clicks on the next button and the back area to
 * onClick through debouncing listeners. unbind clears the fields and removes the listeners;
 * calling it a second time throws IllegalStateException.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

public class ServiceActivity_ViewBinding implements Unbinder {
  private ServiceActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View nextButView;

  /**
   * The back area has no field on the activity, so this is the only reference to it that unbind
   * can use.
   */
  private View rlBackView;

  public ServiceActivity_ViewBinding(ServiceActivity target) {
    // Searches under the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    target.serviceItemRv = Utils.findRequiredViewAsType(source, R.id.serviceItem_Rv, "field 'serviceItemRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.next_but, "field 'nextBut' and method 'onClick'");
    target.nextBut = Utils.castView(view, R.id.next_but, "field 'nextBut'", TextView.class);
    nextButView = view;
    // The debouncing listener ignores rapid repeated taps, so one quick double tap opens the
    // dialog once.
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
    ServiceActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of working on views that
    // have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.searchEd = null;
    target.serviceItemRv = null;
    target.nextBut = null;

    nextButView.setOnClickListener(null);
    nextButView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
