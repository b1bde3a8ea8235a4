/*
 * Supplies BaseFragment pages through CachedPagerAdapter and only passes the FragmentManager on to
 * it.
 */
package com.nhn.android.navertv.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.adapter.CachedPagerAdapter;

public class MainActivityPagerAdapter extends CachedPagerAdapter<BaseFragment> {
    public MainActivityPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
