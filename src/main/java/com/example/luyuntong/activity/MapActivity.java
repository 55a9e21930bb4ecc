/*
 * Shows the activity_map layout, and initData does no setup.
 */
package com.example.luyuntong.activity;

import com.example.luyuntong.R;
import com.example.luyuntong.base.BaseActivity;

//现未能实现
public class MapActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }


    @Override
    protected void initData() {

    }
}
