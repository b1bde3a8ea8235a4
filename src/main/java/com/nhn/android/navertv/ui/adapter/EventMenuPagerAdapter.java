/*
 * Gives the event menu pager its tab titles: position 0 gets the event list title, position 1 the
 * gift receiver announcement title, and any other position an empty string. Everything else comes
 * from CachedPagerAdapter.
 */
package com.nhn.android.navertv.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.k;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.utils.ResourceUtils;

public class EventMenuPagerAdapter extends CachedPagerAdapter<BaseFragment> {

    public EventMenuPagerAdapter(k fm) {
        super(fm);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return ResourceUtils.getString(R.string.event_list);
        } else if (position == 1) {
            return ResourceUtils.getString(R.string.event_gift_receiver_announce);
        }
        // Positions other than 0 and 1 get an empty title rather than null.
        return "";
    }
}
