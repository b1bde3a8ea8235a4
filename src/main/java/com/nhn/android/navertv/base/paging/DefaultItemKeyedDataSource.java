/*
 * Loads item-keyed pages through a page loader and reports each load's start, failure and success
 * to a dispatcher. The initial load uses the invalidation key or else the loader's initial key.
 * Later loads use keys the paging library obtains through getKey, which this class answers from
 * keys saved on the first and last item of each loaded page. A loader exception or null result is
 * reported and the callback is not called. A callback error is reported and keeps the page out of
 * the shared map.
 */
package com.nhn.android.navertv.base.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.paging.ItemKeyedDataSource;

import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;

/**
 * 기본 {@link ItemKeyedDataSource} 구현체
 */
public class DefaultItemKeyedDataSource<K, V> extends ItemKeyedDataSource<K, V> {

    private final PageLoader<K, V> pageLoader;
    private final PageMap<K, V> pageMap;
    private final PageLoadEventDispatcher<K, V> pageLoadEventDispatcher;

    /* 새로운 인스턴스를 생성하는 시점에 사용할 key
     * (null 이면 {@link PageLoader#getInitialLoadKey()} 사용)
     * */
    @Nullable
    private final K invalidationKey;

    /**
     * Maps a page's boundary items to the keys for loading before its first item and after its
     * last; it is cleared on invalidate.
     */
    private final PageKeyMap<K, V> pageKeyMap;

    DefaultItemKeyedDataSource(@NonNull PageLoader<K, V> pageLoader, @NonNull PageMap<K, V> pageMap,
                               @NonNull PageLoadEventDispatcher<K, V> pageLoadEventDispatcher, @Nullable K invalidationKey) {
        this.pageLoader = pageLoader;
        this.pageMap = pageMap;
        this.pageLoadEventDispatcher = pageLoadEventDispatcher;
        this.invalidationKey = invalidationKey;
        this.pageKeyMap = new PageKeyMap<>();
    }

    private K getLoadInitialKey() {
        K key = invalidationKey;

        if (key == null) {
            key = pageLoader.getInitialLoadKey();
        }
        return key;
    }

    @Nullable
    private PageLoadResult<K, V> loadInternal(@NonNull PageLoadParam<K> pageLoadParam) {
        PageLoadResult<K, V> result;
        try {
            result = pageLoader.loadPage(pageLoadParam);
        } catch (Exception e) {
            pageLoadEventDispatcher.notifyPageLoadFailure(pageLoadParam.getKey(), e);
            return null;
        }

        if (result == null) {
            pageLoadEventDispatcher.notifyPageLoadFailure(pageLoadParam.getKey(), new IllegalStateException("PageLoadResult is null"));
        }

        return result;
    }

    /**
     * Stores the previous key under the first item and the next key under the last. For a one-item
     * page both keys go to the same item and the next key is written last. Null items and empty or
     * null lists store nothing.
     */
    private void saveKeyInfo(@Nullable List<V> list, @Nullable K previousKey, @Nullable K nextKey) {
        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        V start = list.get(0);
        V end = list.get(list.size() - 1);

        if (start != null) {
            pageKeyMap.put(start, previousKey);
        }

        if (end != null) {
            pageKeyMap.put(end, nextKey);
        }
    }

    @Override
    @Nullable
    public K getKey(@NonNull V item) {
        return pageKeyMap.getKey(item);
    }

    @Override
    public void invalidate() {
        // Cleared before super.invalidate(), which runs the invalidated callbacks such as the
        // factory's page map clearing.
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
        K loadInitialKey = getLoadInitialKey();

        pageLoadEventDispatcher.notifyPageLoadStart(loadInitialKey);
        PageLoadResult<K, V> result = loadInternal(new PageLoadParam<>(loadInitialKey, params.requestedLoadSize, true));

        if (result == null) {
            return;
        }

        List<V> list = result.getItemList();
        int position = result.getPosition();
        int totalCount = result.getTotalCount();

        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        saveKeyInfo(list, result.getPreviousKey(), result.getNextKey());

        try {
            // The counted overload is used only when both the position and the total count are
            // known; otherwise only the list is passed.
            if (totalCount != PageLoadResult.INVALID && position != PageLoadResult.INVALID) {
                callback.onResult(list, position, totalCount);
            } else {
                callback.onResult(list);
            }
        } catch (Throwable e) {
            pageLoadEventDispatcher.notifyPageLoadFailure(loadInitialKey, e);
            return;
        }

        // Pages are filed under the key used to request them, so this one is keyed by the initial
        // key and not by any item.
        Page<K, V> page = new Page<>(loadInitialKey, list);
        pageLoadEventDispatcher.notifyPageLoadSuccess(loadInitialKey, page);
        pageMap.setTotalCount(totalCount);
        pageMap.put(page);
    }

    /**
     * 테스트를 위해 default visibility
     */
    @VisibleForTesting
    void loadMore(@NonNull ItemKeyedDataSource.LoadParams<K> params, @NonNull ItemKeyedDataSource.LoadCallback<V> callback,
                  @NonNull LoadType loadType) {
        K key = params.key;

        // getKey had no key for the boundary item, so no start event is sent and the callback is
        // not called.
        if (key == null) {
            return;
        }

        pageLoadEventDispatcher.notifyPageLoadStart(key);
        PageLoadResult<K, V> result = loadInternal(new PageLoadParam<>(key, params.requestedLoadSize, false));

        if (result == null) {
            return;
        }

        List<V> list = result.getItemList();

        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        // Keys are saved before the callback so that the library's next getKey call on these
        // boundary items can find them.
        saveKeyInfo(list, result.getPreviousKey(), result.getNextKey());

        try {
            callback.onResult(list);
        } catch (Throwable e) {
            pageLoadEventDispatcher.notifyPageLoadFailure(key, e);
            return;
        }

        Page<K, V> page = new Page<>(key, list);
        pageLoadEventDispatcher.notifyPageLoadSuccess(key, page);
        pageMap.put(page);
    }
}
