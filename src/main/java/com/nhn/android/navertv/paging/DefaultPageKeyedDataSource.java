/*
 * Page-keyed data source whose first page uses the invalidation key or the loader's initial key,
 * and whose every result supplies previous and next keys that the paging library passes back into
 * loadBefore and loadAfter. Each load notifies start, then failure or success, and on success
 * records the page in the shared PageMap under the key it was loaded with. Only the initial load
 * stores the total count. A null key in loadMore stops the load silently.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.navertv.utils.CollectionUtils;

import androidx.paging.PageKeyedDataSource;

import java.util.Collections;
import java.util.List;

/**
 * 페이징 진입시 key 지정되며, 그 이후 부터 key 지정된다
 * */
public class DefaultPageKeyedDataSource<K, V> extends PageKeyedDataSource<K, V> {

    private final PageLoader<K, V> pageLoader;
    private final PageMap<K, V> pageMap;
    private final PageLoadEventDispatcher<K, V> pageLoadEventDispatcher;
    @Nullable
    private final K invalidationKey;

    DefaultPageKeyedDataSource(@NonNull PageLoader<K, V> pageLoader,
                               @NonNull PageMap<K, V> pageMap,
                               @NonNull PageLoadEventDispatcher<K, V> pageLoadEventDispatcher,
                               @Nullable K invalidationKey) {
        this.pageLoader = pageLoader;
        this.pageMap = pageMap;
        this.pageLoadEventDispatcher = pageLoadEventDispatcher;
        this.invalidationKey = invalidationKey;
    }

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

    @Override
    public void loadAfter(@NonNull LoadParams<K> params, @NonNull LoadCallback<K, V> callback) {
        loadMore(params, callback, LoadType.LOAD_AFTER);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<K> params, @NonNull LoadCallback<K, V> callback) {
        loadMore(params, callback, LoadType.LOAD_BEFORE);
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<K> params, @NonNull LoadInitialCallback<K, V> callback) {
        // An invalidation key given by the factory overrides the loader's start key, so a reload
        // resumes at that page.
        K loadKey = invalidationKey != null ? invalidationKey : pageLoader.getInitialLoadKey();

        pageLoadEventDispatcher.notifyPageLoadStart(loadKey);

        PageLoadResult<K, V> pageLoadResult = loadInternal(new PageLoadParam<>(loadKey, params.requestedLoadSize, true));
        if (pageLoadResult == null) {
            return;
        }

        List<V> list = pageLoadResult.getItemList();
        K previousKey = pageLoadResult.getPreviousKey();
        K nextKey = pageLoadResult.getNextKey();
        int position = pageLoadResult.getPosition();
        int totalCount = pageLoadResult.getTotalCount();

        // Null or empty results become an empty list so the callback always gets a list.
        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        try {
            // With placeholders enabled, position and totalCount are passed when both are known,
            // that is, not -1.
            if (params.placeholdersEnabled && totalCount != -1 && position != -1) {
                callback.onResult(list, position, totalCount, previousKey, nextKey);
            } else {
                // Without placeholders the same test is applied: the counted form needs both
                // position and total count known, otherwise only the list and neighbour keys are
                // passed.
                if (totalCount != -1 && position != -1) {
                    callback.onResult(list, position, totalCount, previousKey, nextKey);
                } else {
                    // In the paging library a null previous or next key marks that direction as
                    // having no more pages.
                    callback.onResult(list, previousKey, nextKey);
                }
            }
        } catch (Throwable throwable) {
            pageLoadEventDispatcher.notifyPageLoadFailure(loadKey, throwable);
            return;
        }

        Page<K, V> page = new Page<>(loadKey, list);
        pageLoadEventDispatcher.notifyPageLoadSuccess(loadKey, page);
        pageMap.setTotalCount(totalCount);
        pageMap.put(page);
    }

    @VisibleForTesting
    void loadMore(@NonNull LoadParams<K> params, @NonNull LoadCallback<K, V> callback, @NonNull LoadType type) {
        final K key = params.key;
        if (key == null) {
            return;
        }

        pageLoadEventDispatcher.notifyPageLoadStart(key);

        PageLoadResult<K, V> pageLoadResult = loadInternal(new PageLoadParam<>(key, params.requestedLoadSize, false));
        if (pageLoadResult == null) {
            return;
        }

        List<V> list = pageLoadResult.getItemList();
        // Before-loads continue with the previous key, after-loads with the next key; example:
        // loading before page 5 with a result of previous 4 and next 6 passes 4 to the callback.
        K adjacentKey = (type == LoadType.LOAD_BEFORE ? pageLoadResult.getPreviousKey() : pageLoadResult.getNextKey());

        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        // A throwing callback is reported against the requested key and the page is not recorded.
        try {
            callback.onResult(list, adjacentKey);
        } catch (Throwable throwable) {
            pageLoadEventDispatcher.notifyPageLoadFailure(key, throwable);
            return;
        }

        Page<K, V> page = new Page<>(key, list);
        pageLoadEventDispatcher.notifyPageLoadSuccess(key, page);
        // No total count update here; it stays as the initial load set it.
        pageMap.put(page);
    }

}
