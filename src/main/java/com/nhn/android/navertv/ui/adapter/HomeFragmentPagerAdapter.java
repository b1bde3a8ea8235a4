/*
 * Supplies the home screen's tab fragments and their titles, with the first tab's title chosen by
 * the media type given at construction.
 */
package com.nhn.android.navertv.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.constants.HomeTab;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.utils.ResourceUtils;

public class HomeFragmentPagerAdapter extends CachedPagerAdapter<BaseFragment> {

    private final MediaType mediaType;

    public HomeFragmentPagerAdapter(FragmentManager fm, MediaType mediaType) {
        super(fm);
        this.mediaType = mediaType;
    }

    /**
     * Positions come straight from HomeTab.getTabIndex while titles come from the fixed switch in
     * getPageTitle, so both orders must change together.
     */
    public int getItemPosition(HomeTab homeTab) {
        return homeTab.getTabIndex();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
        case 0:
            HomeTab tab = mediaType == MediaType.MOVIE ? HomeTab.MOVIE_HOME : HomeTab.BROADCAST_HOME;
            return ResourceUtils.getString(tab.getTabNameStringRes());
        case 1:
            return ResourceUtils.getString(HomeTab.FREE.getTabNameStringRes());
        case 2:
            return ResourceUtils.getString(HomeTab.TOP_100.getTabNameStringRes());
        case 3:
            return ResourceUtils.getString(HomeTab.EVENT.getTabNameStringRes());
        // Every position not listed, including any above 3, gets the category title.
        default:
            return ResourceUtils.getString(HomeTab.CATEGORY.getTabNameStringRes());
        }
    }
}
