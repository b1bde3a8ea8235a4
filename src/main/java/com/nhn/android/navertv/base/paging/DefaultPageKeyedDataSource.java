/*
 * Loads page-keyed pages through a page loader, reporting each load's start, failure and success
 * to a shared dispatcher and recording successful pages in a shared page map. The initial load
 * uses the invalidation key or else the loader's initial key, and hands the library both the
 * previous and next keys from the result. Later loads take their key from the library and hand
 * back one adjacent key in the load's direction. A page is recorded only after the library
 * callback accepts it.
 */
package com.nhn.android.navertv.base.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.paging.PageKeyedDataSource;

import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;

/**
 * 기본 {@link PageKeyedDataSource} 구현체
 */
public class DefaultPageKeyedDataSource<K, V> extends PageKeyedDataSource<K, V> {

    private final PageLoader<K, V> pageLoader;
    private final PageMap<K, V> pageMap;
    private final PageLoadEventDispatcher<K, V> pageLoadEventDispatcher;

    /* 새로운 {@link PageKeyedDataSource}를 생성하는 시점에 사용할 key
     * (null 이면 {@link PageLoader#getInitialLoadKey()} 사용)
     * */
    @Nullable
    private final K invalidationKey;

    DefaultPageKeyedDataSource(@NonNull PageLoader<K, V> pageLoader, @NonNull PageMap<K, V> pageMap,
                               @NonNull PageLoadEventDispatcher<K, V> pageLoadEventDispatcher, @Nullable K invalidationKey) {
        this.pageLoader = pageLoader;
        this.pageMap = pageMap;
        this.pageLoadEventDispatcher = pageLoadEventDispatcher;
        this.invalidationKey = invalidationKey;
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

    @Override
    public void loadAfter(@NonNull PageKeyedDataSource.LoadParams<K> params, @NonNull PageKeyedDataSource.LoadCallback<K, V> callback) {
        loadMore(params, callback, LoadType.LOAD_AFTER);
    }

    @Override
    public void loadBefore(@NonNull PageKeyedDataSource.LoadParams<K> params, @NonNull PageKeyedDataSource.LoadCallback<K, V> callback) {
        loadMore(params, callback, LoadType.LOAD_BEFORE);
    }

    @Override
    public void loadInitial(@NonNull PageKeyedDataSource.LoadInitialParams<K> params, @NonNull PageKeyedDataSource.LoadInitialCallback<K, V> callback) {
        // A non-null invalidation key takes precedence over the loader's initial key; the factory
        // clears its copy after creating this source, so only this instance sees it.
        K loadInitialKey = invalidationKey;

        if (loadInitialKey == null) {
            loadInitialKey = pageLoader.getInitialLoadKey();
        }

        pageLoadEventDispatcher.notifyPageLoadStart(loadInitialKey);
        PageLoadResult<K, V> result = loadInternal(new PageLoadParam<>(loadInitialKey, params.requestedLoadSize, true));

        if (result == null) {
            return;
        }

        List<V> list = result.getItemList();
        K previousKey = result.getPreviousKey();
        K nextKey = result.getNextKey();
        int position = result.getPosition();
        int lastCount = result.getTotalCount();

        // A null or empty list is replaced by an empty list so neither the callback nor the
        // recorded page receives null.
        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        try {
            // With or without placeholders, the counted overload is used only when both position
            // and count are known (not -1).
            if (params.placeholdersEnabled && lastCount != PageLoadResult.INVALID && position != PageLoadResult.INVALID) {
                callback.onResult(list, position, lastCount, previousKey, nextKey);
            } else {
                if (lastCount != PageLoadResult.INVALID && position != PageLoadResult.INVALID) {
                    callback.onResult(list, position, lastCount, previousKey, nextKey);
                } else {
                    callback.onResult(list, previousKey, nextKey);
                }
            }
        } catch (Throwable e) {
            // An error thrown by the callback is reported as a failure, and the page is neither
            // announced as loaded nor stored.
            pageLoadEventDispatcher.notifyPageLoadFailure(loadInitialKey, e);
            return;
        }

        Page<K, V> page = new Page<>(loadInitialKey, list);
        pageLoadEventDispatcher.notifyPageLoadSuccess(loadInitialKey, page);
        // Only the initial load sets the total count; later pages are added without changing it.
        pageMap.setTotalCount(lastCount);
        pageMap.put(page);
    }

    /**
     * 테스트를 위해 default visibility
     */
    @VisibleForTesting
    void loadMore(@NonNull PageKeyedDataSource.LoadParams<K> params, @NonNull PageKeyedDataSource.LoadCallback<K, V> callback, @NonNull LoadType
            loadType) {
        K key = params.key;

        // A null key gives nothing to request, so the load ends before any start event and without
        // calling the callback.
        if (key == null) {
            return;
        }

        pageLoadEventDispatcher.notifyPageLoadStart(key);
        PageLoadResult<K, V> result = loadInternal(new PageLoadParam<>(key, params.requestedLoadSize, false));

        if (result == null) {
            return;
        }

        List<V> list = result.getItemList();
        // Loading before passes on the result's previous key, and loading after passes on its next
        // key. For example, a loader that answers key 3 with previous 2 and next 4 gives 2 to a
        // LOAD_BEFORE load and 4 to a LOAD_AFTER load.
        K pagingKey = (loadType == LoadType.LOAD_BEFORE) ? result.getPreviousKey() : result.getNextKey();

        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        try {
            callback.onResult(list, pagingKey);
        } catch (Throwable e) {
            pageLoadEventDispatcher.notifyPageLoadFailure(key, e);
            return;
        }

        // The page is stored under the key that was requested, not the adjacent key handed to the
        // library.
        Page<K, V> page = new Page<>(key, list);
        pageLoadEventDispatcher.notifyPageLoadSuccess(key, page);
        pageMap.put(page);
    }

}
