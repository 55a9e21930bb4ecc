/*
 * Finds the three text views of a bank card row by id in the row's root and stores them in the
 * holder. A missing id or wrong type throws IllegalStateException naming the field. unbind clears
 * the three fields and may run only once.
 */
package com.example.luyuntong.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

/**
 * Finds the bank card row's texts and clears them on unbind.
 */
public class AddBankCardFootAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private AddBankCardFootAdapter.CardViewHolder target;

  public AddBankCardFootAdapter$CardViewHolder_ViewBinding(AddBankCardFootAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    target.bankNameTv = Utils.findRequiredViewAsType(source, R.id.bank_name_tv, "field 'bankNameTv'", TextView.class);
    target.cardNumTv = Utils.findRequiredViewAsType(source, R.id.card_num_tv, "field 'cardNumTv'", TextView.class);
    target.cardUseTv = Utils.findRequiredViewAsType(source, R.id.card_use_tv, "field 'cardUseTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AddBankCardFootAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null before the fields are cleared is what makes a second unbind throw.
    this.target = null;

    target.bankNameTv = null;
    target.cardNumTv = null;
    target.cardUseTv = null;
  }
}
