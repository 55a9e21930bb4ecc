/*
 * Binds AddCardActivity's title, bank row and three inputs to its layout. Clicks on the bank row,
 * the back area and the next button are forwarded to the activity's onClick. Views with listeners
 * are also kept here so unbind() can detach them. unbind() clears target first and throws if it is
 * called again.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

/**
 * 添加银行卡页面
 */
public class AddCardActivity_ViewBinding implements Unbinder {
  private AddCardActivity target;

  private View cardTypeTvClickView;
  private View rlBackClickView;
  private View nextButClickView;

  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // The bank row is both an activity field and a click source, so one lookup serves both. The
    // lookup throws IllegalStateException if the id is missing.
    view = Utils.findRequiredView(source, R.id.card_type_tv, "field 'cardTypeTv' and method 'onClick'");
    target.cardTypeTv = Utils.castView(view, R.id.card_type_tv, "field 'cardTypeTv'", TextView.class);
    cardTypeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cardnumEt = Utils.findRequiredViewAsType(source, R.id.cardnum_et, "field 'cardnumEt'", EditText.class);
    target.cardhangnameEt = Utils.findRequiredViewAsType(source, R.id.cardhangname_et, "field 'cardhangnameEt'", EditText.class);
    target.cardhangnumEt = Utils.findRequiredViewAsType(source, R.id.cardhangnum_et, "field 'cardhangnumEt'", EditText.class);
    // rl_back and next_but are bound for clicks only; the activity reads neither as a field.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_but, "method 'onClick'");
    nextButClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCardActivity target = this.target;
    // A null target means unbind() has already run, so a second call fails here before changing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerTitle = null;
    target.cardTypeTv = null;
    target.cardnumEt = null;
    target.cardhangnameEt = null;
    target.cardhangnumEt = null;

    // Removing the listeners drops the anonymous objects that capture the activity.
    cardTypeTvClickView.setOnClickListener(null);
    cardTypeTvClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    nextButClickView.setOnClickListener(null);
    nextButClickView = null;
  }
}
