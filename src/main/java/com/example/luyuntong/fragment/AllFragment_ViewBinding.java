/*
 * Looks up the two required views of an AllFragment's layout, the refresh layout and the list, and
 * stores them in the fragment's fields. unbind clears them again. Each lookup throws if the id is
 * missing or the view has the wrong type, and a second unbind throws too.
 */
package com.example.luyuntong.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.luyuntong.R;
import com.example.luyuntong.view.NotRecordRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AllFragment_ViewBinding implements Unbinder {
  private AllFragment target;

  public AllFragment_ViewBinding(AllFragment target, View source) {
    this.target = target;

    target.mainSmartRefresh = Utils.findRequiredViewAsType(source, R.id.main_SmartRefresh, "field 'mainSmartRefresh'", SmartRefreshLayout.class);
    target.f1ListRv = Utils.findRequiredViewAsType(source, R.id.f1ListRv, "field 'f1ListRv'", NotRecordRecyclerView.class);
  }

  @Override
  public void unbind() {
    AllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainSmartRefresh = null;
    target.f1ListRv = null;
  }
}
