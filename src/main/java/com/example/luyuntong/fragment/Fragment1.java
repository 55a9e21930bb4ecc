/*
 * Builds a four-tab order screen with one AllFragment per tab title, each created with that tab's
 * index. The pages are held in a ViewPager through TabFragVpAdapter and shown by a
 * SlidingTabLayout. initData must run after the views are bound, because it uses both the pager
 * and the tab strip. refAllFragmentList lets a caller reload every tab page at once by calling
 * ref() on each held fragment.
 */
package com.example.luyuntong.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.luyuntong.R;
import com.example.luyuntong.adapter.AFinalRecyclerViewAdapter;
import com.example.luyuntong.adapter.TabFragVpAdapter;
import com.example.luyuntong.base.LazyBaseFragments;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单
 */
public class Fragment1 extends LazyBaseFragments implements AFinalRecyclerViewAdapter.OnItemClickListener{

    @BindView(R.id.tab_storehome_category)
    SlidingTabLayout tabStorehomeCategory;
    @BindView(R.id.vp_storehome_category)
    ViewPager vpStorehomeCategory;
    private List<String> mTitleList = new ArrayList<>();
    private List<AllFragment> mFragmentList = new ArrayList<>();
    private TabFragVpAdapter pagerAdapter ;

    @Override
    public View bindLayout(LayoutInflater inflater) {
        mRootView = inflater.inflate(R.layout.fragment1, null);
        return mRootView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mTitleList.add("全部");
        mTitleList.add("待接单");
        mTitleList.add("进行中");
        mTitleList.add("已完成");

        mFragmentList.clear();
        // Index i is the tab position, so the page created with 0 belongs to the first title, and
        // so on up to 3.
        for (int i = 0; i < mTitleList.size(); i++) {
            mFragmentList.add(AllFragment.getInstance(i));
        }
        FragmentManager supportFragmentManager = getActivity().getSupportFragmentManager();
        pagerAdapter = new TabFragVpAdapter(supportFragmentManager, mFragmentList, mTitleList);
        vpStorehomeCategory.setAdapter(pagerAdapter);

        // The tab strip takes its tabs from the pager's adapter, so the adapter has to be set
        // first.
        tabStorehomeCategory.setViewPager(vpStorehomeCategory);

        // With a limit of 4 and only 4 pages, every page stays within range of the current one, so
        // switching tabs never rebuilds a page.
        vpStorehomeCategory.setOffscreenPageLimit(4);// item的数量（4个）
    }



    public void refAllFragmentList(){
        for (int i = 0; i < mFragmentList.size(); i++) {
            if(mFragmentList.get(i)!=null){
                mFragmentList.get(i).ref();
            }
        }
    }

    @Override
    public void onItemClick(View view, int position, Object model) {

    }

    @Override
    public void onItemLongClick(View view, int position, Object model) {

    }
}
