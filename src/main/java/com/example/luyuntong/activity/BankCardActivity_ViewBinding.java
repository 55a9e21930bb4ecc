/*
 * Finds BankCardActivity's title and card list views, stores them in its fields and sends
 * back-button clicks to its onClick(View); unbind clears both.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;
import com.example.luyuntong.view.NotRecordRecyclerView;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  private View rlBackView;

  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    this.target = target;

    View view;
    // Looks up and casts in one step; a missing or wrongly typed view throws with the field named
    // in the message.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.bankCardRv = Utils.findRequiredViewAsType(source, R.id.bank_card_rv, "field 'bankCardRv'", NotRecordRecyclerView.class);
    // The back view has no field, only the click, so it is kept here just to remove its listener
    // in unbind.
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
    BankCardActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.bankCardRv = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
