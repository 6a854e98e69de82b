/*
 * Feeds a fixed list of fragments to a ViewPager by position.
 */
package com.yf.module_basetool.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 以Fragment列表为页面的ViewPager适配器
 */
public class PublicFragmentAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;

    public PublicFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
        // that position. A fragment already created there is reused even if the list is changed
        // later.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
