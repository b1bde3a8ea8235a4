/*
 * Pages search results between a movie tab and a broadcast tab, using fragments held in the
 * inherited itemList. Callers use isScrollToTopInItemList to ask whether the current page is at
 * its top. They use notifyScrollToTop to scroll whichever page the user is currently seeing.
 */
package com.nhn.android.navertv.base.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.fragment.SearchPagerItemFragment;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchCategoryPagerAdapter extends CachedPagerAdapter<SearchPagerItemFragment> {
	public SearchCategoryPagerAdapter(@NonNull FragmentManager fm) {
		super(fm);
	}

	@Nullable
	@Override
	public CharSequence getPageTitle(int position) {
		// Only position 0 is titled movie; every other position is titled broadcast.
		return position == 0 ? ResourceUtils.getString(R.string.movie)
							 : ResourceUtils.getString(R.string.broadcast);
	}

	/**
	 * Returns the isScrollToTop state of the fragment at currentItemIndex. It returns true when
	 * the list is empty or the index matches no entry, for example -1 or an index equal to the
	 * list size.
	 */
	public boolean isScrollToTopInItemList(int currentItemIndex) {
		if (CollectionUtils.isEmpty(itemList)) {
			return true;
		}
		for (int i = 0; i < itemList.size(); i++) {
			SearchPagerItemFragment itemFragment = itemList.get(i);
			if (i == currentItemIndex) {
				return itemFragment.isScrollToTop();
			}
		}
		return true;
	}

	public void notifyScrollToTop(boolean smoothScrolling) {
		if (CollectionUtils.isEmpty(itemList)) {
			return;
		}
		for (SearchPagerItemFragment itemFragment : itemList) {
			// Both checks are required, so only the page both added and marked visible to the user
			// scrolls; off-screen cached pages keep their position.
			if (itemFragment.isVisible() && itemFragment.getUserVisibleHint()) {
				itemFragment.scrollToTop(smoothScrolling);
			}
		}
	}
}
