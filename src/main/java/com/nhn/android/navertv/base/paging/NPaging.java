/*
 * Wraps the PagedList LiveData built by NPagingBuilder together with its page map, paging type and
 * data source factory, and adds invalidation and forced loading on top of it. invalidate and
 * invalidateAt both end by invalidating the data source behind the current PagedList, which makes
 * the builder produce a new list. loadAllPage and loadPageAround read the list currently held by
 * the LiveData and call loadAround so that missing items get fetched. Each of them returns quietly
 * when no list has been posted yet.
 */
package com.nhn.android.navertv.base.paging;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.nhn.android.navertv.base.statistics.log.NLogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NPaging<K, V> {

    /**
     * Callback for loadAllPage, run either at once when the page map already reports every page
     * loaded, or later from the page map's onAllPagePut.
     */
    public interface LoadAllPageListener {
        void onAllPageLoaded();
    }

    /**
     * Empty implementations of every callback of both listener interfaces, so a caller overrides
     * only the events it needs.
     */
    public static class SimplePagingListener<K, V> implements PagingListener<K, V> {

        @Override
        public void onAllPagePut() {
        }

        @Override
        public void onMapCleared() {
        }

        @Override
        public void onPageLoadFailure(@NonNull K pageKey, @NonNull Throwable throwable) {

        }

        @Override
        public void onPageLoadStart(@NonNull K pageKey) {

        }

        @Override
        public void onPageLoadSuccess(@NonNull K pageKey, @NonNull Page<K, V> loadedPage) {

        }

        @Override
        public void onPagePut(Page<K, V> page, boolean isInitialPage) {
        }

        @Override
        public void onTotalCount(int totalCount) {

        }

    }

    /**
     * NPagingBuilder.build registers one instance both as the factory's load state listener and as
     * a page map listener.
     */
    public interface PagingListener<K, V> extends PageLoadStateListener<K, V>, PageMap.Listener<K, V> {
    }

    private final LiveData<PagedList<V>> pagedListLiveData;
    private final PageMap<K, V> pageMap;
    private final PagingType pagingType;
    private final DataSource.Factory<K, V> factory;

    /**
     * Package-private: instances are built by NPagingBuilder.build, which passes in the LiveData
     * owned by its internal builder.
     */
    NPaging(@NonNull LiveData<PagedList<V>> pagedListLiveData, @NonNull PageMap<K, V> pageMap, @NonNull PagingType pagingType, @NonNull DataSource.Factory<K, V> factory) {
        this.pagedListLiveData = pagedListLiveData;
        this.pageMap = pageMap;
        this.pagingType = pagingType;
        this.factory = factory;
    }

    /**
     * Before the first PagedList is posted there is no data source to invalidate, so the call does
     * nothing.
     */
    private void invalidateDataSource() {
        PagedList<V> pagedList = pagedListLiveData.getValue();
        if (pagedList == null) {
            return;
        }
        pagedList.getDataSource().invalidate();
    }

    /**
     * An index outside the list's range is logged instead of thrown, so callers may pass indexes
     * without their own bounds check.
     */
    private void loadAround(PagedList<V> pagedList, int index) {
        try {
            pagedList.loadAround(index);
        } catch (IndexOutOfBoundsException e) {
            NLogger.e("NPaging", "loadAround", "exception: " + e);
        }
    }

    @NonNull
    public PageMap<K, V> getPageMap() {
        return pageMap;
    }

    @NonNull
    public LiveData<PagedList<V>> getPagedListLiveData() {
        return pagedListLiveData;
    }

    public void invalidate() {
        invalidateDataSource();
    }

    /**
     * The key is stored on the factory only when it is a DefaultDataSourceFactory; with any other
     * factory this behaves like invalidate.
     */
    public void invalidateAt(@NonNull K pageKey) {
        DataSource.Factory<K, V> factory = this.factory;
        if (factory instanceof DefaultDataSourceFactory) {
            ((DefaultDataSourceFactory) factory).setInvalidationKey(pageKey);
        }

        invalidateDataSource();
    }

    public void loadAllPage(@Nullable final LoadAllPageListener loadAllCallback) {
        // Loading is only attempted when the total count is known and the current list already
        // spans every item, so every index up to totalCount - 1 can be addressed.
        final int totalCount = pageMap.getTotalCount();
        if (totalCount == PageMap.INVALID_TOTAL_COUNT) {
            return;
        }
        if (pageMap.isAllPageLoaded()) {
            if (loadAllCallback != null) {
                loadAllCallback.onAllPageLoaded();
            }
            return;
        }

        PagedList<V> pagedList = pagedListLiveData.getValue();
        if (pagedList == null) {
            return;
        }
        if (pagedList.size() != totalCount) {
            return;
        }
        // Registered before any load is triggered, and removed on its first onAllPagePut so later
        // puts do not call loadAllCallback again.
        pageMap.addListener(new PageMap.SimpleListener<K, V>() {
            @Override
            public void onAllPagePut() {
                if (loadAllCallback != null) {
                    loadAllCallback.onAllPageLoaded();
                }
                pageMap.removeListener(this);
            }
        });

        // For example, with totalCount 50, PAGE_KEY and ITEM_KEY touch only indexes 0 and 49,
        // while POSITION_KEY calls loadAround on each of the 50 indexes whose item is still null.
        switch (pagingType) {
            case PAGE_KEY:
            case ITEM_KEY:
                loadAround(pagedList, 0);
                loadAround(pagedList, totalCount - 1);
                return;
            case POSITION_KEY:
                for (int i = 0; i < totalCount; i++) {
                    if (pagedList.get(i) == null) {
                        loadAround(pagedList, i);
                    }
                }
                return;
            default:
                return;
        }
    }

    /**
     * Only a null item at the index triggers a load; with list size 20, index 20 is rejected
     * because 19 < 20, and a negative index returns at once.
     */
    public void loadPageAround(int itemIndex) {
        if (itemIndex < 0) {
            return;
        }

        PagedList<V> pagedList = pagedListLiveData.getValue();
        if (pagedList == null) {
            return;
        }

        if (pagedList.size() - 1 < itemIndex) {
            return;
        }

        if (pagedList.get(itemIndex) == null) {
            loadAround(pagedList, itemIndex);
        }
    }
}
