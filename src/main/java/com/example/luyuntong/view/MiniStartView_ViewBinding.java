/*
 * Fills MiniStartView's six annotated view fields from a source view and clears them again on
 * unbind. The single-argument constructor uses the target itself as the source, which is how a
 * view that inflates its own layout is bound. Each lookup fails if its id is missing or the view
 * is of another type.
 */
package com.example.luyuntong.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

public class MiniStartView_ViewBinding implements Unbinder {
  private MiniStartView target;

  public MiniStartView_ViewBinding(MiniStartView target) {
    this(target, target);
  }

  public MiniStartView_ViewBinding(MiniStartView target, View source) {
    this.target = target;

    target.start1Iv = Utils.findRequiredViewAsType(source, R.id.start1_iv, "field 'start1Iv'", ImageView.class);
    target.start2Iv = Utils.findRequiredViewAsType(source, R.id.start2_iv, "field 'start2Iv'", ImageView.class);
    target.start3Iv = Utils.findRequiredViewAsType(source, R.id.start3_iv, "field 'start3Iv'", ImageView.class);
    target.start4Iv = Utils.findRequiredViewAsType(source, R.id.start4_iv, "field 'start4Iv'", ImageView.class);
    target.start5Iv = Utils.findRequiredViewAsType(source, R.id.start5_iv, "field 'start5Iv'", ImageView.class);
    target.score_tv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'score_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    MiniStartView target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start1Iv = null;
    target.start2Iv = null;
    target.start3Iv = null;
    target.start4Iv = null;
    target.start5Iv = null;
    target.score_tv = null;
  }
}
