/*
 * Supplies event banner fragments to a view pager, where every page but the last takes
 * pageWidthRatio of the pager width and the last takes lastPageWidthRatio. Saving and restoring
 * pager state are both turned off.
 */
package com.nhn.android.navertv.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.ui.fragment.EventListPagerItemFragment;
import com.nhn.android.navertv.utils.CollectionUtils;

public class HomeEventBannerPagerAdapter extends BaseViewPagerAdapter<EventListPagerItemFragment> {

    private final float pageWidthRatio;
    private final float lastPageWidthRatio;

    public HomeEventBannerPagerAdapter(FragmentManager fm, float pageWidthRatio, float lastPageWidthRatio) {
        super(fm);
        this.pageWidthRatio = pageWidthRatio;
        this.lastPageWidthRatio = lastPageWidthRatio;
    }

    @Override
    public int getCount() {
        return CollectionUtils.isEmpty(itemList) ? 0 : itemList.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns null instead of indexing when the list is null or empty.
        return CollectionUtils.isEmpty(itemList) ? null : itemList.get(position);
    }

    @Override
    public float getPageWidth(int position) {
        // With ratios 0.9 and 1.0 and three banners, positions 0 and 1 get 0.9 and position 2 gets
        // 1.0; a single banner gets only the last ratio.
        if (position == getCount() - 1) {
            return lastPageWidthRatio;
        }
        return pageWidthRatio;
    }

    @Override
    public Parcelable saveState() {
        // super.saveState() 호출을 하지 않고 null을 리턴
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // super.restoreState(state, loader) 호출을 하지 않음
    }
}
