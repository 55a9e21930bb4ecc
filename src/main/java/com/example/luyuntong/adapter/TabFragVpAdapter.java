/*
 * Supplies a ViewPager's fragments and tab titles from two lists given at construction; both lists
 * are read by the same index.
 */
package com.example.luyuntong.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager pages with their tab titles, index-aligned.
 */
public class TabFragVpAdapter extends FragmentPagerAdapter {
    private final List<? extends Fragment> mFragmentList;
    /**
     * getPageTitle indexes this list by page position, so it needs an entry for every fragment.
     */
    private final List<String> mTitleList;

    public TabFragVpAdapter(FragmentManager fm, List<? extends Fragment> fragmentList, List<String> titleList) {
        super(fm);
        mFragmentList = fragmentList;
        mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position);
    }
}
