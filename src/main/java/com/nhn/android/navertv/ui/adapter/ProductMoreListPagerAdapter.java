/*
 * Pages one ProductMoreListPagerItemFragment per MorePeriodType in the given list and titles each
 * page with that type's text, leaving fragment handling to CachedPagerAdapter.
 */
package com.nhn.android.navertv.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.constants.MorePeriodType;
import com.nhn.android.navertv.ui.fragment.ProductMoreListPagerItemFragment;

import java.util.List;
import com.nhn.android.navertv.base.ui.adapter.CachedPagerAdapter;

public class ProductMoreListPagerAdapter extends CachedPagerAdapter<ProductMoreListPagerItemFragment> {
    private final List<MorePeriodType> morePeriodTypeList;

    public ProductMoreListPagerAdapter(FragmentManager fragmentManager, List<MorePeriodType> morePeriodTypeList) {
        super(fragmentManager);
        // The list is kept by reference, not copied, so the page count and titles always read its
        // current contents.
        this.morePeriodTypeList = morePeriodTypeList;
    }

    @Override
    public int getCount() {
        return morePeriodTypeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title uses the context from NGlobalApplication.getContext() rather than one passed
        // in. The position must be a valid index into the list.
        return MorePeriodType.toText(NGlobalApplication.getContext(), morePeriodTypeList.get(position));
    }
}
