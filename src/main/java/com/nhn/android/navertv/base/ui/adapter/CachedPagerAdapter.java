package com.nhn.android.navertv.base.ui.adapter;

import androidx.fragment.app.FragmentManager;

import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.ui.cache.ViewPagerFragmentCache;
import com.nhn.android.navertv.base.ui.fragment.BaseFragment;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

/**
 * Pager adapter that can serve its pages from a ViewPagerFragmentCache instead of the list set
 * last.
 */
public abstract class CachedPagerAdapter<T extends BaseFragment> extends BaseViewPagerAdapter<T> {
    private static final String TAG = "CachedPagerAdapter";
    private final ViewPagerFragmentCache<T> viewPagerFragmentCache = new ViewPagerFragmentCache<>();

    /**
     * Off by default; while true, getItem reads pages from the cache.
     */
    private boolean caching;

    public CachedPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    /**
     * 리스트 caching 여부 세팅. 기본 값은 false
     */
    public void setCaching(boolean caching) {
        this.caching = caching;

        // Turning caching off always clears the cache, so turning it on again starts empty until
        // the next update.
        if (!this.caching) {
            viewPagerFragmentCache.clear();
        }
    }
    
    /**
     * caching 을 false 로 두고 리스트를 교체.<br>
     * null 이 들어오면 빈 리스트로 대체됨
     */
    @Override
    public void setItemList(@Nullable List<T> itemList) {
        // Always turns caching off and clears the cache.
        setItemList(itemList, false);
    }

    /**
     * caching 중이면 cache 된 리스트에서 item 을 가져옴. 없거나 잘못된 position 이면 null
     */
    @Override
    @Nullable
    public T getItem(int position) {
        if (caching) {
            // While caching, itemList itself is replaced by the cache's list, so getCount and
            // getItemList report the cached pages from then on.
            itemList = viewPagerFragmentCache.getFragmentList();
        }

        if (CollectionUtils.isEmpty(itemList)) {
            return null;
        }

        // Any exception, such as a position outside the list, is logged and yields null instead of
        // crashing the pager.
        try {
            return itemList.get(position);
        } catch (Exception e) {
            NLogger.e(TAG, "getItem", "request wrong position: " + position, e);
            return null;
        }
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE: 항상 모든 페이지를 재생성하게 함
        return POSITION_NONE;
    }

    public void setItemList(@NonNull List<T> list, boolean useCaching) {
        // Runs first so passing false clears the cache before the new list is stored.
        setCaching(useCaching);

        if (caching) {
            // The cache gets the list before the base stores it and notifies.
            viewPagerFragmentCache.update(list, false); //cache 갱신.
        }

        super.setItemList(list);
    }
}
