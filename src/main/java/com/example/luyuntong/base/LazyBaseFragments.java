package com.example.luyuntong.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.example.luyuntong.utils.ToastUtils;

/**
 * Base for the fragments. The layout is inflated, bound and initialised once, when the view is first
 * asked for (ViewPager pages load on demand); later view requests reuse the same root view.
 */
public abstract class LazyBaseFragments extends Fragment {
    protected View mRootView;
    protected Activity mContext;

    /** Inflates the layout, stores it in mRootView and returns it. */
    public abstract View bindLayout(LayoutInflater inflater);

    public abstract void initView();

    public abstract void initData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other Context throws ClassCastException.
        mContext = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; initView runs before initData, and both run once per
        // fragment instance.
        if (mRootView == null) {
            mRootView = bindLayout(inflater);
            // Bound after bindLayout, because the fields point into mRootView's children.
            ButterKnife.bind(this, mRootView);
            initView();
            initData();
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        // A reused root was first detached from its old parent, since a view that has a parent
        // cannot be added to the new container.
        return mRootView;
    }

    public void toast(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
