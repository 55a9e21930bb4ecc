/*
 * Binds ShiMingActivity's views in the Butter Knife style. The constructor finds each required
 * view by id under the given root, or under the window's decor view, and stores it in the
 * activity's field. Five clickable views get a debouncing listener that forwards to the activity's
 * onClick. The next button and the three image views serve both as fields and as click targets.
 * unbind works once: it nulls every field, removes each listener and throws on a repeat call.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

public class ShiMingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; this null value marks the bindings as already cleared.
   */
  private ShiMingActivity target;

  private View nextButView;

  private View zmIvView;

  private View fmIvView;

  private View jszIvView;

  private View rlBackView;

  public ShiMingActivity_ViewBinding(ShiMingActivity target) {
    // Uses the decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShiMingActivity_ViewBinding(final ShiMingActivity target, View source) {
    this.target = target;

    View view;
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    target.nameEd = Utils.findRequiredViewAsType(source, R.id.name_ed, "field 'nameEd'", EditText.class);
    target.idEd = Utils.findRequiredViewAsType(source, R.id.id_ed, "field 'idEd'", EditText.class);
    // One lookup serves both as the field and as the click target. castView checks the view's
    // type, findRequiredView throws on a missing id, and the description string names the member
    // involved.
    view = Utils.findRequiredView(source, R.id.next_but, "field 'nextBut' and method 'onClick'");
    target.nextBut = Utils.castView(view, R.id.next_but, "field 'nextBut'", TextView.class);
    nextButView = view;
    // Forwards the click to onClick after debouncing, so a quick double tap cannot run a
    // submission twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zm_iv, "field 'zmIv' and method 'onClick'");
    target.zmIv = Utils.castView(view, R.id.zm_iv, "field 'zmIv'", ImageView.class);
    zmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fm_iv, "field 'fmIv' and method 'onClick'");
    target.fmIv = Utils.castView(view, R.id.fm_iv, "field 'fmIv'", ImageView.class);
    fmIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jsz_iv, "field 'jszIv' and method 'onClick'");
    target.jszIv = Utils.castView(view, R.id.jsz_iv, "field 'jszIv'", ImageView.class);
    jszIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four layouts are only fields and get no click listener.
    target.zhezhao_layout = Utils.findRequiredViewAsType(source, R.id.zhezhao_layout, "field 'zhezhao_layout'", ConstraintLayout.class);
    target.zm_layout = Utils.findRequiredViewAsType(source, R.id.zm_layout, "field 'zm_layout'", ConstraintLayout.class);
    target.fm_layout = Utils.findRequiredViewAsType(source, R.id.fm_layout, "field 'fm_layout'", ConstraintLayout.class);
    target.jsz_layout = Utils.findRequiredViewAsType(source, R.id.jsz_layout, "field 'jsz_layout'", ConstraintLayout.class);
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
    ShiMingActivity target = this.target;
    // A repeat call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no activity code that uses them may run
    // after unbind.
    target.centerTitle = null;
    target.nameEd = null;
    target.idEd = null;
    target.nextBut = null;
    target.zmIv = null;
    target.fmIv = null;
    target.jszIv = null;
    target.zhezhao_layout = null;
    target.zm_layout = null;
    target.fm_layout = null;
    target.jsz_layout = null;

    // Each listener is removed so the view no longer keeps the activity reachable.
    nextButView.setOnClickListener(null);
    nextButView = null;
    zmIvView.setOnClickListener(null);
    zmIvView = null;
    fmIvView.setOnClickListener(null);
    fmIvView = null;
    jszIvView.setOnClickListener(null);
    jszIvView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
