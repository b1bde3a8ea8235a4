/*
 * Supplies a ViewPager with the top-ranking fragments held in the base adapter's itemList, one
 * page per fragment, with every page sized to a fixed share of the pager width.
 */
package com.nhn.android.navertv.ui.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.ui.fragment.TopRankingPagerItemFragment;
import com.nhn.android.navertv.utils.CollectionUtils;

public class TopRankingPagerAdapter extends BaseViewPagerAdapter<TopRankingPagerItemFragment>  {

	private final float pageWidthRatio;

	public TopRankingPagerAdapter(FragmentManager fragmentManager, float pageWidthRatio) {
		super(fragmentManager);
		this.pageWidthRatio = pageWidthRatio;
	}

	@Override
	public int getCount() {
		if (CollectionUtils.isEmpty(itemList)) {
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

	/**
	 * Page state is never saved or restored: saveState returns null and restoreState ignores
	 * whatever it gets.
	 */
	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {

	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	/**
	 * Every page has the same width; a ratio of 0.8, for example, leaves a fifth of the pager
	 * showing the next page.
	 */
	@Override
	public float getPageWidth(int position) {
		return pageWidthRatio;
	}
}
