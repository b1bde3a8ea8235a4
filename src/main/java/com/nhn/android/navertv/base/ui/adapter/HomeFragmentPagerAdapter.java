/*
 * Pager adapter for the home tabs that titles each page from a HomeTab string resource, picking
 * the first tab's title by media type.
 */
package com.nhn.android.navertv.base.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.base.constants.HomeTab;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;

public class HomeFragmentPagerAdapter extends CachedPagerAdapter<BaseFragment> {

    /**
     * Affects only the position 0 title: MOVIE gives the movie home tab, and any other value, null
     * included, gives the broadcast home tab.
     */
    private final MediaType mediaType;

    public HomeFragmentPagerAdapter(@NonNull FragmentManager fm, MediaType mediaType) {
        super(fm);
        this.mediaType = mediaType;
    }

    /**
     * Overload, not an override: with a HomeTab it returns that tab's index, while
     * getItemPosition(Object) stays POSITION_NONE.
     */
    public int getItemPosition(HomeTab homeTab) {
        return homeTab.getTabIndex();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 1:
                return ResourceUtils.getString(HomeTab.FREE.getTabNameStringRes());

            case 2:
                return ResourceUtils.getString(HomeTab.TOP_100.getTabNameStringRes());

            case 3:
                return ResourceUtils.getString(HomeTab.EVENT.getTabNameStringRes());

            case 0:
                HomeTab homeTab = (mediaType == MediaType.MOVIE) ? HomeTab.MOVIE_HOME : HomeTab.BROADCAST_HOME;
                return ResourceUtils.getString(homeTab.getTabNameStringRes());
        }

        // Positions past 3, and negative ones, fall through to the category tab title; for
        // example, position 4 reads CATEGORY.
        return ResourceUtils.getString(HomeTab.CATEGORY.getTabNameStringRes());
    }

}
