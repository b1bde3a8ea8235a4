/*
 * Item-keyed data source that delegates loading to a PageLoader and, for each loaded page, maps
 * the first item to the page's previous key and the last item to its next key, so getKey(item) can
 * answer the paging library's request for the key next to a boundary item. Every load notifies
 * start, then either failure or success, and on success records the page in the shared PageMap. A
 * loader exception, a null result or a throwing callback each produce one failure notification and
 * leave the PageMap unchanged. Loads with a null key return silently.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.navertv.utils.CollectionUtils;

import androidx.paging.ItemKeyedDataSource;

import java.util.Collections;
import java.util.List;

public class DefaultItemKeyedDataSource<K, V> extends ItemKeyedDataSource<K, V> {

    /**
     * Owned by this instance only and emptied on invalidate, so keys never carry over to the next
     * data source.
     */
    private final PageKeyMap<K, V> pageKeyMap;
    private final PageLoader<K, V> pageLoader;
    private final PageMap<K, V> pageMap;
    private final PageLoadEventDispatcher<K, V> pageLoadEventDispatcher;
    @Nullable
    private final K invalidationKey;

    DefaultItemKeyedDataSource(@NonNull PageLoader<K, V> pageLoader,
                               @NonNull PageMap<K, V> pageMap,
                               @NonNull PageLoadEventDispatcher<K, V> pageLoadEventDispatcher,
                               @Nullable K invalidationKey) {
        this.pageLoader = pageLoader;
        this.pageMap = pageMap;
        this.pageLoadEventDispatcher = pageLoadEventDispatcher;
        this.invalidationKey = invalidationKey;
        pageKeyMap = new PageKeyMap<>();
    }

    /**
     * The invalidation key takes priority, so a source created after invalidation resumes at that
     * key instead of the loader's start.
     */
    private K getLoadInitialKey() {
        return invalidationKey != null ? invalidationKey : pageLoader.getInitialLoadKey();
    }

    /**
     * Returns null after reporting failure, either for a thrown exception or a null result;
     * callers must stop on null without calling the callback.
     */
    @Nullable
    private PageLoadResult<K, V> loadInternal(@NonNull PageLoadParam<K> param) {
        PageLoadResult<K, V> pageLoadResult;

        try {
            pageLoadResult = pageLoader.loadPage(param);
        } catch (Exception exception) {
            pageLoadEventDispatcher.notifyPageLoadFailure(param.getKey(), exception);
            return null;
        }

        if (pageLoadResult == null) {
            pageLoadEventDispatcher.notifyPageLoadFailure(param.getKey(), new IllegalStateException("PageLoadResult is null"));
        }
        return pageLoadResult;
    }

    /**
     * Example: list [a, b, c] with previous key p and next key n stores a→p and c→n. For a
     * one-item list both puts hit the same item, so the next key wins; null items and empty lists
     * store nothing.
     */
    private void saveKeyInfo(@Nullable List<V> list, @Nullable K previousKey, @Nullable K nextKey) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        V firstItem = list.get(0);
        V lastItem = list.get(list.size() - 1);


        if (firstItem != null) {
            pageKeyMap.put(firstItem, previousKey);
        }
        if (lastItem != null) {
            pageKeyMap.put(lastItem, nextKey);
        }
    }

    @Override
    @Nullable
    public K getKey(@NonNull V item) {
        return pageKeyMap.getKey(item);
    }

    /**
     * Keys are cleared before the superclass marks the source invalid, so stale boundary keys are
     * not served afterwards.
     */
    @Override
    public void invalidate() {
        pageKeyMap.clear();
        super.invalidate();
    }

    @Override
    public void loadAfter(@NonNull ItemKeyedDataSource.LoadParams<K> params, @NonNull ItemKeyedDataSource.LoadCallback<V> callback) {
        loadMore(params, callback, LoadType.LOAD_AFTER);
    }

    @Override
    public void loadBefore(@NonNull ItemKeyedDataSource.LoadParams<K> params, @NonNull ItemKeyedDataSource.LoadCallback<V> callback) {
        loadMore(params, callback, LoadType.LOAD_BEFORE);
    }

    @Override
    public void loadInitial(@NonNull ItemKeyedDataSource.LoadInitialParams<K> params, @NonNull ItemKeyedDataSource.LoadInitialCallback<V> callback) {

        final K loadKey = getLoadInitialKey();

        pageLoadEventDispatcher.notifyPageLoadStart(loadKey);

        PageLoadResult<K, V> pageLoadResult = loadInternal(new PageLoadParam<>(loadKey, params.requestedLoadSize, true));
        if (pageLoadResult == null) {
            return;
        }

        List<V> list = pageLoadResult.getItemList();
        int position = pageLoadResult.getPosition();
        int totalCount = pageLoadResult.getTotalCount();

        // A null or empty result becomes an empty list so the callback always receives a non-null
        // list.
        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        saveKeyInfo(list, pageLoadResult.getPreviousKey(), pageLoadResult.getNextKey());

        try {
            // Position and total count are passed only when both are known, that is, neither is
            // -1; otherwise the list-only form is used.
            if (totalCount != -1 && position != -1) {
                callback.onResult(list, position, totalCount);
            } else {
                callback.onResult(list);
            }
        } catch (Throwable throwable) {
            pageLoadEventDispatcher.notifyPageLoadFailure(loadKey, throwable);
            return;
        }

        // The page is recorded only after the callback succeeded, keyed by the key used to load
        // it.
        Page<K, V> page = new Page<>(loadKey, list);
        pageLoadEventDispatcher.notifyPageLoadSuccess(loadKey, page);
        // Only the initial load sets the total count, which may be -1 when unknown.
        pageMap.setTotalCount(totalCount);
        pageMap.put(page);
    }

    @VisibleForTesting
    void loadMore(@NonNull ItemKeyedDataSource.LoadParams<K> params, final @NonNull ItemKeyedDataSource.LoadCallback<V> callback, @NonNull LoadType type) {
        final K key = params.key;
        // A null key ends the load with no notification and no callback.
        if (key == null) {
            return;
        }

        pageLoadEventDispatcher.notifyPageLoadStart(key);

        // The false flag marks this as a non-initial load, unlike loadInitial.
        PageLoadResult<K, V> pageLoadResult = loadInternal(new PageLoadParam<>(key, params.requestedLoadSize, false));
        if (pageLoadResult == null) {
            return;
        }

        List<V> list = pageLoadResult.getItemList();
        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        saveKeyInfo(list, pageLoadResult.getPreviousKey(), pageLoadResult.getNextKey());

        try {
            // Called before the page is recorded, so a throwing callback leaves the PageMap
            // unchanged.
            callback.onResult(list);
        } catch (Throwable throwable) {
            pageLoadEventDispatcher.notifyPageLoadFailure(key, throwable);
            return;
        }

        Page<K, V> page = new Page<>(key, list);
        pageLoadEventDispatcher.notifyPageLoadSuccess(key, page);
        pageMap.put(page);
    }
}
