/*
 * Keeps the pages loaded so far, keyed by page key, together with a total item count that stays at
 * INVALID_TOTAL_COUNT until setTotalCount reports one. The methods put, clear and setTotalCount
 * change this state first and then post listener callbacks to AppExecutors.MAIN, so listeners run
 * after the change has taken effect. isAllPageLoaded compares the reported total with the sum of
 * all page sizes. notifyPagePut uses that check to fire onAllPagePut right after onPagePut.
 * Lookups by item scan every stored page.
 */
package com.nhn.android.navertv.base.paging;

import com.nhn.android.navertv.base.asynctask.AppExecutors;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.MainThread;
import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 전체 페이지를 관리하기 위한 Map
 */
public class PageMap<K, V> {

    /**
     * Marks that no total has been reported yet; isAllPageLoaded returns false while the count
     * holds this value.
     */
    public static final int INVALID_TOTAL_COUNT = -1;

    /**
     * Concurrent so that size sums and lookups can run while pages are being put; putting a page
     * whose key already exists replaces the old page.
     */
    private final Map<K, Page<K, V>> map = new ConcurrentHashMap<>();
    private final AtomicInteger totalCount = new AtomicInteger(INVALID_TOTAL_COUNT);
    /**
     * Copy-on-write, so the loops posted to the main thread iterate a snapshot even if listeners
     * are added or removed during dispatch.
     */
    private final List<Listener<K, V>> listenerList = new CopyOnWriteArrayList<>();

    interface Listener<K, V> {
        /**
         * 전체 Page 갯수 전달용
         */
        @MainThread
        void onTotalCount(int totalCount);

        /**
         * Page가 {@link PageMap}에 추가되면 호출
         *
         * @param isInitialPage 초기 페이지의 경우 true
         */
        @MainThread
        void onPagePut(Page<K, V> page, boolean isInitialPage);

        /**
         * 모든 페이지가 로딩되면 호출
         */
        @MainThread
        void onAllPagePut();

        /**
         * Map이 clear되면 호출
         */
        @MainThread
        void onMapCleared();
    }

    public static class SimpleListener<K, V> implements Listener<K, V> {

        @Override
        public void onTotalCount(int totalCount) {
        }

        @Override
        public void onPagePut(Page<K, V> page, boolean isInitialPage) {
        }

        @Override
        public void onAllPagePut() {
        }

        @Override
        public void onMapCleared() {
        }
    }

    void addListener(@Nullable Listener<K, V> listener) {
        if (listener == null) {
            return;
        }

        // Duplicates are skipped so that a listener receives each event once.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    void removeListener(@Nullable Listener<K, V> listener) {
        if (listener == null) {
            return;
        }

        listenerList.remove(listener);
    }

    @Nullable
    public Page<K, V> getPage(@Nullable K key) {
        if (key == null) {
            return null;
        }

        return map.get(key);
    }

    public int getTotalCount() {
        return totalCount.get();
    }

    public boolean isAllPageLoaded() {
        if (totalCount.get() == INVALID_TOTAL_COUNT) {
            return false;
        }
        // Compares item counts, not page counts: with a total of 50 and pages of 24, 24 and 2
        // items, the sum is 50 and the result is true.
        return totalCount.get() == getLoadedItemSize();
    }

    void clear() {
        map.clear();
        notifyMapClear();
    }

    void put(@NonNull Page<K, V> page) {
        // Checked before the put, so the first page stored into an empty map, including the first
        // one after clear(), is flagged as the initial page.
        boolean initialPage = CollectionUtils.isEmpty(map);
        map.put(page.getKey(), page);
        notifyPagePut(page, initialPage);
    }

    @AnyThread
    void setTotalCount(final int totalCount) {
        this.totalCount.set(totalCount);

        AppExecutors.MAIN.execute(() -> {
            for (Listener<K, V> listener : listenerList) {
                // Reads the field when the task runs, not the parameter, so two quick calls both
                // deliver the latest value.
                listener.onTotalCount(this.totalCount.get());
            }
        });
    }

    private void notifyPagePut(@NonNull final Page<K, V> page, final boolean initialPagePut) {
        if (CollectionUtils.isEmpty(listenerList)) {
            return;
        }

        // Empty pages are stored but trigger no callbacks, so they never fire onAllPagePut.
        if (page.isEmpty()) {
            return;
        }

        AppExecutors.MAIN.execute(() -> {
            for (Listener<K, V> listener : listenerList) {
                listener.onPagePut(page, initialPagePut);

                // Evaluated on the main thread when the task runs, so it counts every page put by
                // then; the check is repeated for each listener.
                if (isAllPageLoaded() && page.isNotEmpty()) {
                    listener.onAllPagePut();
                }
            }
        });
    }

    private void notifyMapClear() {
        if (CollectionUtils.isEmpty(listenerList)) {
            return;
        }

        AppExecutors.MAIN.execute(() -> {
            for (Listener<K, V> listener : listenerList) {
                listener.onMapCleared();
            }
        });
    }

    public int getLoadedItemSize() {
        if (CollectionUtils.isEmpty(map)) {
            return 0;
        }

        int loadedItemSize = 0;

        for (Page<K, V> page : map.values()) {
            // Each key contributes once, so a replaced page is not double counted.
            loadedItemSize += page.size();
        }

        return loadedItemSize;
    }

    @Nullable
    public K getPageKey(@Nullable V item) {
        if (item == null) {
            return null;
        }

        if (CollectionUtils.isEmpty(map)) {
            return null;
        }

        // A linear scan that returns the key of the first page containing the item;
        // ConcurrentHashMap iteration order is not insertion order.
        for (Page<K, V> page : map.values()) {
            if (page.contains(item)) {
                return page.getKey();
            }
        }

        return null;
    }

    @Override
    public String toString() {
        return "[" + super.toString() + "] loadedItemSize : " + getLoadedItemSize()
                + " mapSize : " + map.size();
    }
}
