/*
 * Pager adapter for the event menu that keeps CachedPagerAdapter's page handling and only supplies
 * tab titles.
 */
package com.nhn.android.navertv.base.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EventMenuPagerAdapter extends CachedPagerAdapter<BaseFragment> {

    public EventMenuPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Position 0 is the event list and position 1 the gift receiver announcement; any other
        // position gets an empty title.
        if (position == 0) {
            return ResourceUtils.getString(R.string.event_list);
        }

        if (position == 1) {
            return ResourceUtils.getString(R.string.event_gift_receiver_announce);
        }

        return "";
    }

}
