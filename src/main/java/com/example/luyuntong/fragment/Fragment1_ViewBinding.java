/*
 * Finds the tab strip and the ViewPager in a Fragment1 layout and assigns them to the fragment's
 * fields. unbind clears both and drops its own reference to the fragment, and a second unbind
 * throws IllegalStateException. A missing or mistyped view makes the constructor fail.
 */
package com.example.luyuntong.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.luyuntong.R;
import com.flyco.tablayout.SlidingTabLayout;

public class Fragment1_ViewBinding implements Unbinder {
  private Fragment1 target;

  public Fragment1_ViewBinding(Fragment1 target, View source) {
    this.target = target;

    target.tabStorehomeCategory = Utils.findRequiredViewAsType(source, R.id.tab_storehome_category, "field 'tabStorehomeCategory'", SlidingTabLayout.class);
    target.vpStorehomeCategory = Utils.findRequiredViewAsType(source, R.id.vp_storehome_category, "field 'vpStorehomeCategory'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Fragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabStorehomeCategory = null;
    target.vpStorehomeCategory = null;
  }
}
