/*
 * Supplies the fragments and tab titles for search results, made of an "all" tab followed by movie
 * and broadcast tabs. The fragments come from the inherited itemList.
 */
package com.nhn.android.navertv.base.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.Nullable;

public class SearchResultPagerAdapter extends BaseViewPagerAdapter<BaseFragment> {

	public SearchResultPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		if (CollectionUtils.isEmpty(itemList)) {
			// Returns null rather than throwing when no fragments have been set.
			return null;
		}
		return itemList.get(position);
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		// Titles by position: 1 is movie, 2 is broadcast, and 0 or any other value falls back to
		// "all".
		if (position == 1) {
			return ResourceUtils.getString(R.string.movie);
		}
		if (position == 2) {
			return ResourceUtils.getString(R.string.broadcast);
		}
		return ResourceUtils.getString(R.string.all);
	}
}
