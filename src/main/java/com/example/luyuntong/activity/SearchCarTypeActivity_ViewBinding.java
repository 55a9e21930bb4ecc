/*
 * Connects SearchCarTypeActivity's annotated view fields and its click handler to the views in the
 * layout, and disconnects them on unbind. The constructor finds each required view under a root
 * view, stores it on the activity, and sends clicks on the search button and the back area to the
 * activity's onClick through debouncing listeners. unbind works once: it clears the activity's
 * fields and removes both listeners, and a second call throws IllegalStateException.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;
import com.example.luyuntong.view.NotRecordRecyclerView;

public class SearchCarTypeActivity_ViewBinding implements Unbinder {
  private SearchCarTypeActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View searchTvClickView;

  /**
   * The back area has no field on the activity, so this is the only reference to it and the only
   * way to remove its listener.
   */
  private View rlBackView;

  public SearchCarTypeActivity_ViewBinding(SearchCarTypeActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchCarTypeActivity_ViewBinding(final SearchCarTypeActivity target, View source) {
    this.target = target;

    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_tv_click, "field 'searchTvClick' and method 'onClick'");
    target.searchTvClick = Utils.castView(view, R.id.search_tv_click, "field 'searchTvClick'", TextView.class);
    searchTvClickView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a fast double tap runs onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'searchRv'", NotRecordRecyclerView.class);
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
    SearchCarTypeActivity target = this.target;
    // target is set to null before anything else, so a second unbind fails here instead of
    // clearing fields on an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.searchEd = null;
    target.searchTvClick = null;
    target.searchRv = null;

    searchTvClickView.setOnClickListener(null);
    searchTvClickView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
