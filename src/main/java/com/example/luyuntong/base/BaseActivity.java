/*
 * Base screen for the app's activities: onCreate registers the activity with ActivityManagerUtils,
 * inflates the subclass layout, styles the status bar, shows the layout, binds views with
 * ButterKnife and then calls initData. Subclasses supply getLayoutId and initData and may override
 * the three status-bar hooks. onPause hides the soft keyboard of a focused EditText, and fastClick
 * throttles repeated clicks.
 */
package com.example.luyuntong.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.luyuntong.R;
import com.example.luyuntong.utils.ActivityManagerUtils;
import com.example.luyuntong.utils.ScreenUtils;
import com.example.luyuntong.utils.StatusBarUtils;
import com.example.luyuntong.utils.ToastUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * True from the end of view binding in onCreate until onDestroy runs.
     */
    private boolean isPrepared;//标志位，标志已经初始化完成。
    protected Activity mContext;
    protected abstract int getLayoutId();
    protected String TAG;
    private View mRootView;
    Unbinder unbinder;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManagerUtils.getInstance().addActivity(this);
        mContext = this;
        // Inflated with a null parent before setStatusBar, which reads mRootView when
        // needFitsSystemWindows is true; swapping these two steps would hit a null view.
        mRootView = LayoutInflater.from(this).inflate(getLayoutId(), null);
        setStatusBar();
        setContentView(mRootView);
        // Runs after setContentView so the views it binds already exist.
        unbinder = ButterKnife.bind(this, this);
        isPrepared = true;
        // Fully qualified name of the runtime subclass, not of BaseActivity.
        TAG = mContext.getClass().getName();
        // Called last, so subclasses can rely on bound views, mContext and TAG.
        initData();
    }

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isPrepared = false;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    public void showProgress() {
    }

    public void closeProgress() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        clearFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * EditText 软键盘隐藏
     */

    protected void clearFocus() {
        // Searches the whole window for the focused view; focus on anything other than an EditText
        // leaves the keyboard as it is.
        View view = getWindow().getDecorView().getRootView().findFocus();
        if (view != null && view instanceof EditText) {
            ScreenUtils.closeKeybord((EditText) view, mContext);
        }
    }

    protected void setStatusBar() {
        StatusBarUtils.setStatusBarColor(mContext, getStatusBarColor());
        //设置状态栏字体颜色是黑色还是白色，当状态栏颜色是沉浸色的时候使用
        StatusBarUtils.setAndroidNativeLightStatusBar(mContext, needStatusBarDarkText());
        if (needFitsSystemWindows()) {
            mRootView.setFitsSystemWindows(true);
        }
    }

    /**
     * A color resource id rather than a color value; subclasses override it to change the bar.
     */
    protected int getStatusBarColor() {
        return R.color.transparent;
    }

    protected boolean needStatusBarDarkText() {
        return true;
    }

    protected boolean needFitsSystemWindows() {
        return true;
    }

    public void toast(String strMsg) {
        ToastUtils.showToast(this, strMsg);
    }


    protected void baseStartActivity(Intent intent) {
        startActivity(intent);
    }


    protected void baseStartActivityRes(Intent intent, int req) {
        startActivityForResult(intent, req);
    }

    public long lastClick = 0;

    // 距上次点击超过 300 毫秒才返回 true
    protected boolean fastClick() {
        // Example: with lastClick at 1000, a call at 1200 gives 200, which is at most 300, so it
        // returns false and lastClick stays 1000. A call at 1400 gives 400, returns true and moves
        // lastClick to 1400. Rejected calls never move the window. The first call passes because
        // lastClick starts at 0.
        if (System.currentTimeMillis() - lastClick <= 300) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

}
