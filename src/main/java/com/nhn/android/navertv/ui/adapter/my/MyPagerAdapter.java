/*
 * Supplies the pages of the My section, one child fragment per MyLNB entry in items, each titled
 * by that entry. instantiateItem records each returned fragment by position in myChildFragments,
 * and destroyItem drops it. As a result, getMyChildFragment finds only pages that are currently
 * instantiated, and getItem can reuse a recorded fragment. setItems replaces the whole list and
 * then calls notifyDataSetChanged.
 */
package com.nhn.android.navertv.ui.adapter.my;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.r;

import com.nhn.android.navertv.constants.MyLNB;
import com.nhn.android.navertv.ui.fragment.my.CouponBoxFragment;
import com.nhn.android.navertv.ui.fragment.my.LibraryFragment;
import com.nhn.android.navertv.ui.fragment.my.MyChildFragment;
import com.nhn.android.navertv.ui.fragment.my.MyFavoriteFragment;
import com.nhn.android.navertv.ui.fragment.my.PurchaseHistoryFragment;
import com.nhn.android.navertv.ui.fragment.my.StorageFragment;
import com.nhn.android.navertv.utils.FragmentUtils;
import com.nhn.android.navertv.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends r {
    private final List<MyLNB> items = new ArrayList<>();

    private final SparseArray<MyChildFragment> myChildFragments = new SparseArray<>();

    public MyPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * Maps each MyLNB value to its fragment. A value without a case falls through to the throw, so
     * adding an enum constant requires a case here.
     */
    @NonNull
    private MyChildFragment newInstance(@NonNull MyLNB myLNB) {

        switch (myLNB) {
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
        }

        throw new IllegalStateException("You must define Enum in Type.");
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        myChildFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        MyLNB myLNB = items.get(position);
        // Reuse requires both a valid fragment and a key equal to the entry's title. After
        // setItems reorders entries, a fragment recorded at this position for another title fails
        // the check, and a new one is created.
        MyChildFragment myChildFragment = myChildFragments.get(position);

        if (FragmentUtils.isValid(myChildFragment)
                && StringUtils.equals(myChildFragment.getKey(), myLNB.getTitle())) {
            return myChildFragment;
        }

        return newInstance(items.get(position));
    }

    /**
     * Returns the live list. Changing it directly skips notifyDataSetChanged.
     */
    public List<MyLNB> getItems() {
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

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cast assumes every page is a MyChildFragment, which is the type getItem returns.
        MyChildFragment myChildFragment = (MyChildFragment) super.instantiateItem(container, position);
        myChildFragments.put(position, myChildFragment);
        return myChildFragment;
    }

    public void setItems(@NonNull List<MyLNB> items) {
        this.items.clear();
        this.items.addAll(items);

        notifyDataSetChanged();
    }
}
