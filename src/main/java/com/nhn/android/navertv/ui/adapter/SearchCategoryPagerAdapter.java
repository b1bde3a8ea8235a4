/*
 * Fragment pager for two search categories: position 0 is titled movie and every other position
 * broadcast. Its helpers check and change the scroll state of the fragments cached in itemList.
 */
package com.nhn.android.navertv.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.fragment.SearchPagerItemFragment;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.ResourceUtils;

public class SearchCategoryPagerAdapter extends CachedPagerAdapter<SearchPagerItemFragment> {

	public SearchCategoryPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		return position == 0 ? ResourceUtils.getString(R.string.movie) : ResourceUtils.getString(R.string.broadcast);
	}

	public boolean isScrollToTopInItemList (int viewPagerCurrentPosition) {
		// An empty cache counts as being at the top.
		if (CollectionUtils.isEmpty(itemList)) {
			return true;
		}
		// The loop returns the scroll state of the fragment at the given index; an index outside
		// the list falls through to true.
		for (int i = 0; i < itemList.size(); i++) {
			SearchPagerItemFragment fragment = itemList.get(i);
			if (i == viewPagerCurrentPosition) {
				return fragment.isScrollToTop();
			}
		}

		return true;
	}

	public void notifyScrollToTop(boolean scrollToTop) {
		if (CollectionUtils.isEmpty(itemList)) {
			return;
		}
		for (SearchPagerItemFragment searchPagerItemFragment : itemList) {
			// Only fragments that are both visible and hinted as visible to the user are scrolled;
			// all others are left as they are.
			if (searchPagerItemFragment.isVisible() && searchPagerItemFragment.getUserVisibleHint()) {
				searchPagerItemFragment.scrollToTop(scrollToTop);
			}
		}
	}

}
