/*
 * Fragment pager over the search result fragments held in itemList. Titles are all for position 0,
 * movie for 1, broadcast for 2, and all for any other position.
 */
package com.nhn.android.navertv.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

public class SearchResultPagerAdapter extends BaseViewPagerAdapter<BaseFragment> {

	public SearchResultPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Override
	public Fragment getItem(int position) {
		// An empty or null list gives no fragment; otherwise the position indexes the list
		// directly.
		if (CollectionUtils.isEmpty(itemList)) {
			return null;
		}

		return itemList.get(position);
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		if (position == 1) {
			return ResourceUtils.getString(R.string.movie);
		}

		if (position == 2) {
			return ResourceUtils.getString(R.string.broadcast);
		}

		// Reached for position 0 and for any position other than 1 or 2.
		return ResourceUtils.getString(R.string.all);
	}
}
