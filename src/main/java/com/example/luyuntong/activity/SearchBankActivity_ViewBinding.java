/*
 * Binds a SearchBankActivity to its views with ButterKnife. It fills the title, search field,
 * search button and list fields, and routes clicks on the search button and the back area to the
 * activity's onClick. unbind clears those fields and detaches both listeners, and throws if called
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
import com.example.luyuntong.view.NotRecordRecyclerView;

public class SearchBankActivity_ViewBinding implements Unbinder {
  private SearchBankActivity target;

  /**
   * Kept so unbind can remove the listeners; the back area is bound only for its click and has no
   * activity field.
   */
  private View searchTvClickView;
  private View rlBackView;

  public SearchBankActivity_ViewBinding(SearchBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here rather than leaving
   * a null field.
   */
  public SearchBankActivity_ViewBinding(final SearchBankActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.searchEd = Utils.findRequiredViewAsType(source, R.id.search_ed, "field 'searchEd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_tv_click, "field 'searchTvClick' and method 'onClick'");
    target.searchTvClick = Utils.castView(view, R.id.search_tv_click, "field 'searchTvClick'", TextView.class);
    searchTvClickView = view;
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
    SearchBankActivity target = this.target;
    // target is nulled before the fields, so a repeated unbind throws instead of touching the
    // views again.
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
