/*
 * Supplies the pages of the "My" section, one fragment per MyLNB tab, in the order given to
 * setItems. The pager calls instantiateItem, which records each live fragment by position so that
 * getMyChildFragment can return it. destroyItem drops that record. getItem reuses a recorded
 * fragment only while it is valid and its key equals the tab title; otherwise it builds a new one
 * for the tab type.
 */
package com.nhn.android.navertv.base.ui.adapter.my;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.nhn.android.navertv.base.constants.MyLNB;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.ui.fragment.my.CouponBoxFragment;
import com.nhn.android.navertv.base.ui.fragment.my.LibraryFragment;
import com.nhn.android.navertv.base.ui.fragment.my.MyChildFragment;
import com.nhn.android.navertv.base.ui.fragment.my.MyFavoriteFragment;
import com.nhn.android.navertv.base.ui.fragment.my.PurchaseHistoryFragment;
import com.nhn.android.navertv.base.ui.fragment.my.StorageFragment;
import com.nhn.android.navertv.base.utils.FragmentUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends FragmentPagerAdapter {

    private final List<MyLNB> items = new ArrayList<>();

    /**
     * Keyed by page position; holds only the fragments currently instantiated by the pager.
     */
    private final SparseArray<MyChildFragment> myChildFragments = new SparseArray<>();

    public MyPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    private MyChildFragment newInstance(@NonNull MyLNB type) {
        // Each tab type maps to one fragment class; a constant not listed here throws when its
        // page is created.
        switch (type) {
            case LIBRARY:
                return LibraryFragment.newInstance();
            case COUPON:
                return CouponBoxFragment.newInstance();
            case DOWNLOAD:
                return StorageFragment.newInstance();
            case PURCHASE_HISTORY:
                return PurchaseHistoryFragment.newInstance();
            case FAVORITE:
                return MyFavoriteFragment.newInstance();
            default:
                throw new IllegalStateException("You must define Enum in Type.");
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removing the entry first means getMyChildFragment returns null for this position once
        // its page is destroyed.
        myChildFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    @NonNull
    public Fragment getItem(int position) {
        final MyLNB lnb = items.get(position);
        BaseFragment fragment = myChildFragments.get(position);

        // Reuse the cached fragment only while it still matches the tab at this position
        if (FragmentUtils.isValid(fragment)) {
            // For example, if setItems reorders the tabs so that position 1 now holds a different
            // tab, the cached key no longer equals the new title and a fresh fragment is built.
            if (StringUtils.equals(fragment.getKey(), lnb.getTitle())) {
                return fragment;
            }
        }

        return newInstance(items.get(position));
    }

    public List<MyLNB> getItems() {
        // Returns the backing list itself, so changes made through it are not announced to the
        // pager.
        return items;
    }

    @Nullable
    public MyChildFragment getMyChildFragment(int position) {
        return myChildFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getTitle();
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cast relies on every page being a MyChildFragment, which holds because getItem
        // returns only cached entries or newInstance results.
        MyChildFragment fragment = (MyChildFragment) super.instantiateItem(container, position);
        myChildFragments.put(position, fragment);
        return fragment;
    }

    public void setItems(@NonNull List<MyLNB> newItems) {
        // Copies into the owned list, so later changes to newItems do not affect the adapter.
        items.clear();
        items.addAll(newItems);
        // Makes the pager read the count and titles again.
        notifyDataSetChanged();
    }
}
