/*
 * Fills and clears the single itemTv field of a SearchBankAdapter row holder. unbind nulls the
 * holder reference first, so a second call throws IllegalStateException.
 */
package com.example.luyuntong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

public class SearchBankAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private SearchBankAdapter.MyViewHolder target;

  public SearchBankAdapter$MyViewHolder_ViewBinding(SearchBankAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_tv is missing from the row or is not a TextView.
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.item_tv, "field 'itemTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchBankAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTv = null;
  }
}
