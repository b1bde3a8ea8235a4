/*
 * Adds an optional fragment cache to the pager adapter. When caching is on, pages are read from a
 * ViewPagerFragmentCache instead of from the list last set. setItemList decides the caching flag,
 * and turning caching off empties the cache.
 */
package com.nhn.android.navertv.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.cache.ViewPagerFragmentCache;
import com.nhn.android.navertv.ui.fragment.BaseFragment;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.List;

public abstract class CachedPagerAdapter<T extends BaseFragment> extends BaseViewPagerAdapter<T> {
    private static final String TAG = CachedPagerAdapter.class.getSimpleName();

    private final ViewPagerFragmentCache<T> viewPagerFragmentCache;
    private boolean caching;

    public CachedPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.viewPagerFragmentCache = new ViewPagerFragmentCache<>();
    }

    public void setCaching(boolean caching) {
        this.caching = caching;
        if (!caching) {
            viewPagerFragmentCache.clear();
        }
    }

    @Override
    public void setItemList(@Nullable List<T> itemList) {
        // The one-argument form always turns caching off, which also clears the cache.
        setItemList(itemList, false);
    }

    @Override
    @Nullable
    public T getItem(int position) {
        if (caching) {
            // With caching on, itemList is replaced by the cache's list on every lookup, so
            // getCount afterwards also reflects the cache.
            itemList = viewPagerFragmentCache.getFragmentList();
        }

        if (CollectionUtils.isEmpty(itemList)) {
            return null;
        }

        // An out-of-range position is logged and yields null instead of throwing.
        try {
            return itemList.get(position);
        } catch (Exception e) {
            NLogger.e(TAG, "getItem", "request wrong position: " + position, e);
        }

        return null;
    }

    public void setItemList(@NonNull List<T> itemList, boolean caching) {
        // setCaching runs first, so switching to non-caching clears the cache before the new list
        // is applied.
        setCaching(caching);
        if (caching) {
            viewPagerFragmentCache.update(itemList, false);
        }
        super.setItemList(itemList);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
