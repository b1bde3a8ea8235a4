/*
 * Loads position-based pages through a page loader whose keys are page numbers, translating the
 * library's item positions into page keys. loadInitial must run first. It stores the page size
 * that every later position-to-key conversion divides by, and it records the total count in the
 * shared page map. loadRange uses that count to reject a range that would run past the end,
 * reporting a failure and invalidating the source. Each load reports start, failure and success,
 * and a page is stored only after the callback accepts it.
 */
package com.nhn.android.navertv.base.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.paging.PositionalDataSource;

import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import java.util.Collections;
import java.util.List;

public class DefaultPositionalDataSource<V> extends PositionalDataSource<V> {
    private static final String TAG = "DefaultPositionalDataSource";

    private final PageLoader<Integer, V> pageLoader;
    private final PageMap<Integer, V> pageMap;
    private final PageLoadEventDispatcher<Integer, V> pageLoadEventDispatcher;

    // 새로운 {@link PositionalDataSource}를 생성하는 시점에 사용할 key
    // (null 이면 {@link PageLoader#getInitialLoadKey()} 사용)
    @Nullable
    private final Integer invalidationKey;
    // desired pageSize
    private int pageSize;

    DefaultPositionalDataSource(@NonNull PageLoader<Integer, V> pageLoader, @NonNull PageMap<Integer, V> pageMap,
                                @NonNull PageLoadEventDispatcher<Integer, V> pageLoadEventDispatcher, @Nullable Integer invalidationKey) {
        this.pageLoader = pageLoader;
        this.pageMap = pageMap;
        this.pageLoadEventDispatcher = pageLoadEventDispatcher;
        this.invalidationKey = invalidationKey;
    }

    /**
     * Divides a position by the page size and offsets it by the loader's initial key. With a page
     * size of 20 and an initial key of 1, position 40 gives 40 / 20 + 1 = 3.
     */
    private int getPageKey(int startPosition) {
        return startPosition / pageSize + pageLoader.getInitialLoadKey();
    }

    @Nullable
    private PageLoadResult<Integer, V> loadInternal(@NonNull PageLoadParam<Integer> pageLoadParam) {
        PageLoadResult<Integer, V> result;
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

    private void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void loadInitial(@NonNull PositionalDataSource.LoadInitialParams params, @NonNull PositionalDataSource.LoadInitialCallback<V> callback) {
        // 새로고침시 호출되는 loadInitial
        // params 내에 pageSize는 보장되지 않을 수도 있으므로 0보다 큰 값이 왔을때만 처리
        // TODO : params 내에서 pageSize 를 보장 받는 방법 확인해보기
        if (params.pageSize > 0) {
            setPageSize(params.pageSize);
        } else {
            NLogger.w(TAG, "loadInitial", "pageSize should be larger then 0");
            // Returning here leaves the callback uncalled and the page size unchanged.
            return;
        }

        // The invalidation key is used directly as a page key; otherwise loading starts from the
        // loader's initial key.
        int pageKey = invalidationKey != null ? invalidationKey : pageLoader.getInitialLoadKey();

        pageLoadEventDispatcher.notifyPageLoadStart(pageKey);
        PageLoadResult<Integer, V> result = loadInternal(new PageLoadParam<>(pageKey, params.requestedLoadSize, true));

        if (result == null) {
            return;
        }

        List<V> list = result.getItemList();
        int position = result.getPosition();
        int totalCount = result.getTotalCount();

        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        try {
            // With placeholders, the result's position and total count go to the library as they
            // are. Without them only the position is passed, clamped so that a negative value such
            // as -1 becomes 0.
            if (params.placeholdersEnabled) {
                callback.onResult(list, position, totalCount);
            } else {
                callback.onResult(list, Math.max(position, 0));
            }
        } catch (Throwable e) {
            pageLoadEventDispatcher.notifyPageLoadFailure(pageKey, e);
            return;
        }

        Page<Integer, V> page = new Page<>(pageKey, list);
        pageLoadEventDispatcher.notifyPageLoadSuccess(pageKey, page);
        // This stored count bounds later range loads through overMaxPosition.
        pageMap.setTotalCount(totalCount);
        pageMap.put(page);
    }

    /**
     * 테스트를 위해 default visibility
     */
    @VisibleForTesting
    void loadMore(@NonNull PositionalDataSource.LoadRangeParams params, @NonNull PositionalDataSource.LoadRangeCallback<V> callback, @NonNull LoadType loadType) {
        // Range loads ignore any invalidation key and derive the page from the start position
        // alone.
        int pageKey = getPageKey(params.startPosition);

        pageLoadEventDispatcher.notifyPageLoadStart(pageKey);
        PageLoadResult<Integer, V> result = loadInternal(new PageLoadParam<>(pageKey, params.loadSize, false));

        if (result == null) {
            return;
        }

        List<V> list = result.getItemList();

        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        // For example, with a stored total of 100, a range starting at 90 that returns 20 items
        // gives 90 + 20 = 110 > 100. The failure is then reported, this source is invalidated and
        // the callback is not called.
        if (overMaxPosition(pageMap.getTotalCount(), list.size(), params.startPosition)) {
            IllegalStateException exception = new IllegalStateException("appending Pages exceeds totalCount. "
                    + "{pageMap.getTotalCount : " + pageMap.getTotalCount() + ", list.size :" + list.size() + ", params.startPosition : " + params.startPosition);
            pageLoadEventDispatcher.notifyPageLoadFailure(pageKey, exception);
            this.invalidate();
            return;
        }

        try {
            callback.onResult(list);
        } catch (Throwable e) {
            pageLoadEventDispatcher.notifyPageLoadFailure(pageKey, e);
            return;
        }

        Page<Integer, V> page = new Page<>(pageKey, list);
        pageLoadEventDispatcher.notifyPageLoadSuccess(pageKey, page);
        pageMap.put(page);
    }

    @Override
    public void loadRange(@NonNull PositionalDataSource.LoadRangeParams params, @NonNull PositionalDataSource.LoadRangeCallback<V> callback) {
        loadMore(params, callback, LoadType.LOAD_RANGE);
    }

    /**
     * An unknown total count never blocks a range; otherwise a range fails when its end passes the
     * count, while ending exactly at the count is allowed.
     */
    private boolean overMaxPosition(int maxCount, int pageDataSize, int startPosition) {
        if (maxCount == PageMap.INVALID_TOTAL_COUNT) {
            return false;
        }
        return startPosition + pageDataSize > maxCount;
    }
}
