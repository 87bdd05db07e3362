/*
 * Supplies ViewPager pages from parallel lists, where index i in the fragment list and index i in
 * the title list describe the same tab.
 */
package com.garrolia.exquitfarm.base;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mList;
    private List<String> mTitles;

    public TabPagerAdapter(FragmentManager fm, int behavior, List<Fragment> list, List<String> titles) {
        // The behavior flag is passed unchanged to FragmentPagerAdapter.
        super(fm, behavior);
        this.mList = list;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns null for a null or empty list, but getCount is then 0, so the pager requests no
        // items.
        return mList != null && mList.size() != 0 ? mList.get(i) : null;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles must be non-null and at least as long as mList, or this throws.
        return mTitles.get(position);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }
}
