/*
 * Keeps loaded pages by page key with a server-reported total item count, and tells registered
 * listeners about changes. put, clear and setTotalCount change state at once but post their
 * listener callbacks through AppExecutors.MAIN, so listeners run after the calling method has
 * returned. isAllPageLoaded compares the total with the summed page sizes. The map and listener
 * list are concurrent collections, so writers and listeners need no shared lock.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.d0;
import androidx.annotation.d_2;

import com.nhn.android.navertv.asynctask.AppExecutors;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class PageMap<K, V> {

    /**
     * Marks the total as unknown; isAllPageLoaded returns false while the count holds it.
     */
    public static final int INVALID_TOTAL_COUNT = -1;
    private final AtomicInteger totalCount = new AtomicInteger(INVALID_TOTAL_COUNT);
    private final Map<K, Page<K, V>> map = new ConcurrentHashMap<>();
    private final List<Listener<K, V>> listenerList = new CopyOnWriteArrayList<>();

    private void dispatchMapCleared() {
        for (Listener<K, V> listener : listenerList) {
            listener.onMapCleared();
        }
    }

    private void dispatchPagePut(Page<K, V> page, boolean mapWasEmpty) {
        for (Listener<K, V> listener : listenerList) {
            listener.onPagePut(page, mapWasEmpty);
            // Checked when the task runs and once per listener, so it also counts pages put after
            // this dispatch was posted.
            if (isAllPageLoaded() && page.isNotEmpty()) {
                listener.onAllPagePut();
            }
        }
    }

    private void dispatchTotalCount() {
        for (Listener<K, V> listener : listenerList) {
            listener.onTotalCount(totalCount.get());
        }
    }

    private void notifyMapClear() {
        if (CollectionUtils.isEmpty(listenerList)) {
            return;
        }

        AppExecutors.MAIN.execute(this::dispatchMapCleared);
    }

    private void notifyPagePut(@NonNull Page<K, V> page, boolean mapWasEmpty) {
        if (CollectionUtils.isEmpty(listenerList)) {
            return;
        }

        // Empty pages are still stored by put but announce nothing, so they can never trigger
        // onAllPagePut.
        if (page.isEmpty()) {
            return;
        }

        AppExecutors.MAIN.execute(() -> dispatchPagePut(page, mapWasEmpty));
    }

    /**
     * Null and already registered listeners are ignored, so each listener gets an event at most
     * once.
     */
    void addListener(@Nullable Listener<K, V> listener) {
        if (listener != null && !listenerList.contains(listener)) {
            listenerList.add(listener);
        }
    }

    /**
     * Only pages are dropped; the total count keeps its value.
     */
    void clear() {
        map.clear();
        notifyMapClear();
    }

    public int getLoadedItemSize() {
        if (CollectionUtils.isEmpty(map)) {
            return 0;
        }

        // Example: pages of 24 and 10 items give 34.
        int loadedItemSize = 0;
        for (Page<K, V> page : map.values()) {
            loadedItemSize += page.size();
        }

        return loadedItemSize;
    }

    @Nullable
    public Page<K, V> getPage(@Nullable K key) {
        if (key == null) {
            return null;
        }
        return map.get(key);
    }

    @Nullable
    public K getPageKey(@Nullable V value) {
        if (value == null || CollectionUtils.isEmpty(map)) {
            return null;
        }

        // Returns the key of the first page found holding the value; ConcurrentHashMap has no
        // fixed iteration order, so if equal values sit in several pages, which key comes back is
        // not fixed.
        for (Page<K, V> page : map.values()) {
            if (page.contains(value)) {
                return page.getKey();
            }
        }
        return null;
    }

    public int getTotalCount() {
        return totalCount.get();
    }

    public boolean isAllPageLoaded() {
        // Example: a total of 34 with pages of 24 and 10 gives true.
        return totalCount.get() == INVALID_TOTAL_COUNT ? false : totalCount.get() == getLoadedItemSize();
    }

    void put(@NonNull Page<K, V> page) {
        // Sampled before the insert so listeners can tell the first page from later ones; a page
        // whose key is already present replaces the old page.
        boolean mapWasEmpty = CollectionUtils.isEmpty(map);
        map.put(page.getKey(), page);
        notifyPagePut(page, mapWasEmpty);
    }

    void removeListener(@Nullable Listener<K, V> listener) {
        if (listener == null) {
            return;
        }

        listenerList.remove(listener);
    }

    @d_2
    void setTotalCount(int totalCount) {
        this.totalCount.set(totalCount);
        // Posts even with no listener registered; the count is read when the task runs, so two
        // quick sets can both report the later value.
        AppExecutors.MAIN.execute(this::dispatchTotalCount);
    }

    @Override
    public String toString() {
        return "[" + super.toString() + "] loadedItemSize : " + getLoadedItemSize()
                + " mapSize : " + map.size();
    }

    interface Listener<K, V> {
        @d0
        void onTotalCount(int totalCount);

        @d0
        void onPagePut(Page<K, V> page, boolean mapWasEmpty);

        @d0
        void onAllPagePut();

        @d0
        void onMapCleared();
    }

    /**
     * No-op callbacks, so a subclass overrides only the ones it needs.
     */
    public static class SimpleListener<K, V> implements Listener<K, V> {

        @Override
        public void onTotalCount(int totalCount) {

        }

        @Override
        public void onPagePut(Page<K, V> page, boolean mapWasEmpty) {

        }

        @Override
        public void onAllPagePut() {

        }

        @Override
        public void onMapCleared() {

        }
    }
}
