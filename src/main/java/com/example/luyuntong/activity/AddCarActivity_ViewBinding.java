/*
 * Connects AddCarActivity's fields to the views in its layout, and sends clicks from twelve views
 * to the activity's single onClick(View). The constructor looks up each id under a root view and
 * stores the cast view in the matching activity field. For each clickable view it also keeps the
 * raw View in a private field here, so that unbind() can detach the listener later. Every listener
 * just forwards the clicked view, and the activity tells the views apart by id. unbind() clears
 * everything once; a second call throws.
 */
package com.example.luyuntong.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.luyuntong.R;

/**
 * 添加车辆页面
 */
public class AddCarActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, and that null is how a repeated unbind() call is
   * detected.
   */
  private AddCarActivity target;

  /**
   * Views that got a click listener, kept only so that unbind() can remove it. rl_back has an
   * entry here but no activity field.
   */
  private View caraddTvClickView;
  private View cartypeTvClickView;
  private View cartCardColorTvClickView;
  private View carNengYuanTvClickView;
  private View nextButClickView;
  private View regtimetvClickView;
  private View carguakaotvClickView;
  private View sendzhengtimetvClickView;
  private View xingshizhnegIvClickView;
  private View yunshuzhengIvClickView;
  private View renchezhengIvClickView;
  private View rlBackClickView;

  /**
   * Uses the window's decor view as the search root. The activity's layout must already be set
   * when this runs, or every required lookup fails.
   */
  public AddCarActivity_ViewBinding(AddCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws IllegalStateException if the id is not found under source,
    // and the message uses the quoted description. The AsType variants also throw if the view is
    // not of the given class.
    target.centerTitle = Utils.findRequiredViewAsType(source, R.id.center_title, "field 'centerTitle'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, so the same View can be
    // assigned to the activity field and also stored here for removing its listener.
    view = Utils.findRequiredView(source, R.id.caradd_tv, "field 'caraddTv' and method 'onClick'");
    target.caraddTv = Utils.castView(view, R.id.caradd_tv, "field 'caraddTv'", TextView.class);
    caraddTvClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These inputs are bound only so the activity can read their text. They get no listener, so
    // unbind() nulls them and has nothing to detach.
    target.carnumEd = Utils.findRequiredViewAsType(source, R.id.carnum_Ed, "field 'carnumEd'", EditText.class);
    target.carlenghEd = Utils.findRequiredViewAsType(source, R.id.carlengh_Ed, "field 'carlenghEd'", EditText.class);
    target.carweighEd = Utils.findRequiredViewAsType(source, R.id.carweight_Ed, "field 'carweighEd'", EditText.class);
    target.carMxweighEd = Utils.findRequiredViewAsType(source, R.id.carmaxweight_Ed, "field 'carMxweighEd'", EditText.class);
    target.carcodenumEd = Utils.findRequiredViewAsType(source, R.id.car_codenum_Ed, "field 'carcodenumEd'", EditText.class);
    target.carjiguanEd = Utils.findRequiredViewAsType(source, R.id.car_jiguan_name_Ed, "field 'carjiguanEd'", EditText.class);
    target.carsuoyourenEd = Utils.findRequiredViewAsType(source, R.id.car_suoyouren_Ed, "field 'carsuoyourenEd'", EditText.class);
    target.yunshuzhengCodeEd = Utils.findRequiredViewAsType(source, R.id.yunshuzheng_code_Ed, "field 'yunshuzhengCodeEd'", EditText.class);
    target.xukezhengEd = Utils.findRequiredViewAsType(source, R.id.carxukezheng_Ed, "field 'xukezhengEd'", EditText.class);
    target.xingzhiEd = Utils.findRequiredViewAsType(source, R.id.car_xinzhi_Ed, "field 'xingzhiEd'", EditText.class);
    // Same pattern as caraddTv: one lookup serves both the field and the click source, and the
    // click is forwarded unchanged to the activity's shared onClick.
    view = Utils.findRequiredView(source, R.id.cartype_tv, "field 'cartypeTv' and method 'onClick'");
    target.cartypeTv = Utils.castView(view, R.id.cartype_tv, "field 'cartypeTv'", TextView.class);
    cartypeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartcard_color_tv, "field 'cartCardColorTv' and method 'onClick'");
    target.cartCardColorTv = Utils.castView(view, R.id.cartcard_color_tv, "field 'cartCardColorTv'", TextView.class);
    cartCardColorTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartnengyuantv, "field 'carNengYuanTv' and method 'onClick'");
    target.carNengYuanTv = Utils.castView(view, R.id.cartnengyuantv, "field 'carNengYuanTv'", TextView.class);
    carNengYuanTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next button goes to the same onClick as every other view here. The activity has to
    // switch on getId() to tell it apart.
    view = Utils.findRequiredView(source, R.id.next_but, "field 'nextBut' and method 'onClick'");
    target.nextBut = Utils.castView(view, R.id.next_but, "field 'nextBut'", TextView.class);
    nextButClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.regtimetv, "field 'regtimetv' and method 'onClick'");
    target.regtimetv = Utils.castView(view, R.id.regtimetv, "field 'regtimetv'", TextView.class);
    regtimetvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.carguakaotv, "field 'carguakaotv' and method 'onClick'");
    target.carguakaotv = Utils.castView(view, R.id.carguakaotv, "field 'carguakaotv'", TextView.class);
    carguakaotvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sendzhengtimetv, "field 'sendzhengtimetv' and method 'onClick'");
    target.sendzhengtimetv = Utils.castView(view, R.id.sendzhengtimetv, "field 'sendzhengtimetv'", TextView.class);
    sendzhengtimetvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three image views are cast to ImageView rather than TextView. If the layout had another
    // class at these ids, castView would throw and name the quoted field.
    view = Utils.findRequiredView(source, R.id.xingshizheng_iv, "field 'xingshizhnegIv' and method 'onClick'");
    target.xingshizhnegIv = Utils.castView(view, R.id.xingshizheng_iv, "field 'xingshizhnegIv'", ImageView.class);
    xingshizhnegIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yunshuzheng_iv, "field 'yunshuzhengIv' and method 'onClick'");
    target.yunshuzhengIv = Utils.castView(view, R.id.yunshuzheng_iv, "field 'yunshuzhengIv'", ImageView.class);
    yunshuzhengIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.renchezheng_iv, "field 'renchezhengIv' and method 'onClick'");
    target.renchezhengIv = Utils.castView(view, R.id.renchezheng_iv, "field 'renchezhengIv'", ImageView.class);
    renchezhengIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back is looked up for its click only. The description names just the method, and no
    // activity field receives the view.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and then clears the field. A call on an already cleared binding
    // therefore throws instead of nulling the fields a second time.
    AddCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound activity field so the activity stops holding its views. Any later use of
    // these fields in the activity would get null.
    target.centerTitle = null;
    target.caraddTv = null;
    target.carnumEd = null;
    target.carlenghEd = null;
    target.carweighEd = null;
    target.carMxweighEd = null;
    target.carcodenumEd = null;
    target.carjiguanEd = null;
    target.carsuoyourenEd = null;
    target.yunshuzhengCodeEd = null;
    target.xukezhengEd = null;
    target.xingzhiEd = null;
    target.cartypeTv = null;
    target.cartCardColorTv = null;
    target.carNengYuanTv = null;
    target.nextBut = null;
    target.regtimetv = null;
    target.carguakaotv = null;
    target.sendzhengtimetv = null;
    target.xingshizhnegIv = null;
    target.yunshuzhengIv = null;
    target.renchezhengIv = null;

    // Detaches each listener before dropping the reference. Each anonymous listener captures the
    // activity through target, so a listener left on a view would keep the activity reachable.
    caraddTvClickView.setOnClickListener(null);
    caraddTvClickView = null;
    cartypeTvClickView.setOnClickListener(null);
    cartypeTvClickView = null;
    cartCardColorTvClickView.setOnClickListener(null);
    cartCardColorTvClickView = null;
    carNengYuanTvClickView.setOnClickListener(null);
    carNengYuanTvClickView = null;
    nextButClickView.setOnClickListener(null);
    nextButClickView = null;
    regtimetvClickView.setOnClickListener(null);
    regtimetvClickView = null;
    carguakaotvClickView.setOnClickListener(null);
    carguakaotvClickView = null;
    sendzhengtimetvClickView.setOnClickListener(null);
    sendzhengtimetvClickView = null;
    xingshizhnegIvClickView.setOnClickListener(null);
    xingshizhnegIvClickView = null;
    yunshuzhengIvClickView.setOnClickListener(null);
    yunshuzhengIvClickView = null;
    renchezhengIvClickView.setOnClickListener(null);
    renchezhengIvClickView = null;
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
