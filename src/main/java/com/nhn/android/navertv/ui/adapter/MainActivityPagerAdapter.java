package com.nhn.android.navertv.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.ui.fragment.BaseFragment;

/**
 * Only fixes the page type to BaseFragment; everything else is inherited.
 */
public class MainActivityPagerAdapter extends CachedPagerAdapter<BaseFragment> {
    public MainActivityPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
