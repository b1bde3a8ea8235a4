/*
 * Supplies ranking fragments to a ViewPager in which each page fills a set fraction of the pager's
 * width. The page count and the fragments both come from the inherited itemList, and an empty or
 * null list gives zero pages. No pager state is saved or restored.
 */
package com.nhn.android.navertv.base.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.base.ui.fragment.TopRankingPagerItemFragment;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.NonNull;

public class TopRankingPagerAdapter extends BaseViewPagerAdapter<TopRankingPagerItemFragment> {

	/**
	 * The fraction of the pager width each page takes; for example, 0.8 makes each page 80 percent
	 * wide, so part of the next page shows.
	 */
	private final float pageWidthRatio;

	public TopRankingPagerAdapter(@NonNull FragmentManager fm, float pageWidthRatio) {
		super(fm);
		this.pageWidthRatio = pageWidthRatio;
	}

	@Override
	public int getCount() {
		if (CollectionUtils.isEmpty(itemList)) {
			// Returning 0 keeps the pager from calling getItem while there is no list.
			return 0;
		}
		return itemList.size();
	}

	@Override
	public Fragment getItem(int position) {
		if (CollectionUtils.isEmpty(itemList)) {
			return null;
		}
		return itemList.get(position);
	}

	@Override
	public float getPageWidth(int position) {
		return pageWidthRatio;
	}

	@Override
	public Parcelable saveState() {
		// Returning null saves no state, and restoreState accepts and ignores whatever it is
		// given.
		return null;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}
}
