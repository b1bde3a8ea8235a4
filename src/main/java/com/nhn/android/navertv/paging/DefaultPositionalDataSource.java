/*
 * Positional data source that turns list positions into integer page keys. loadInitial must run
 * first: it stores the page size that getPageKey divides by and the total count that range loads
 * are checked against. loadRange converts a start position into a page key, loads that page, and
 * when the result would reach past the known total it reports failure and invalidates instead of
 * calling back. Each load notifies start, then failure or success, and successful pages are
 * recorded in the shared PageMap.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.utils.CollectionUtils;

import androidx.paging.PositionalDataSource;

import java.util.Collections;
import java.util.List;

/**
 * 페이징 진입 시 페이지 {@link PageLoader#getInitialLoadKey()} 값으로 지정되며, 그 이후 부터 시작 위치(position)로 페이징이 진행된다.
 * {@link PositionalDataSource#loadRange(PositionalDataSource.LoadRangeParams, PositionalDataSource.LoadRangeCallback)} 시 순차적으로 페이지를 참조하는것이 아니므로 페이지 영역에 대한 이해가 필요하다.
 * */
public class DefaultPositionalDataSource<V> extends PositionalDataSource<V> {
    private static final String TAG = "DefaultPositionalDataSource";

    private final PageLoader<Integer, V> pageLoader;
    private final PageMap<Integer, V> pageMap;
    private final PageLoadEventDispatcher<Integer, V> pageLoadEventDispatcher;
    @Nullable
    private final Integer invalidationKey;

    /**
     * Set only by loadInitial to a positive value; while it is still 0, getPageKey's integer
     * division throws ArithmeticException.
     */
    private int pageSize;

    DefaultPositionalDataSource(@NonNull PageLoader<Integer, V> pageLoader,
                                @NonNull PageMap<Integer, V> pageMap,
                                @NonNull PageLoadEventDispatcher<Integer, V> pageLoadEventDispatcher,
                                @Nullable Integer invalidationKey) {
        this.pageLoader = pageLoader;
        this.pageMap = pageMap;
        this.pageLoadEventDispatcher = pageLoadEventDispatcher;
        this.invalidationKey = invalidationKey;
    }

    /**
     * Example: page size 20, initial key 1, position 45 gives 45 / 20 = 2, plus 1 = page 3; it
     * always offsets from the loader's initial key, not the invalidation key.
     */
    private int getPageKey(int position) {
        return position / pageSize + pageLoader.getInitialLoadKey();
    }

    @Nullable
    private PageLoadResult<Integer, V> loadInternal(@NonNull PageLoadParam<Integer> param) {
        PageLoadResult<Integer, V> pageLoadResult;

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

    private void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void loadInitial(@NonNull PositionalDataSource.LoadInitialParams params, @NonNull PositionalDataSource.LoadInitialCallback<V> callback) {
        int loadInitialPageSize = params.pageSize;
        // A non-positive page size is only logged: no notification, no callback, and the page size
        // stays unset.
        if (loadInitialPageSize <= 0) {
            NLogger.w(TAG, "loadInitial", "pageSize should be larger then 0");
            return;
        }

        setPageSize(loadInitialPageSize);

        int loadKey = invalidationKey != null ? invalidationKey : pageLoader.getInitialLoadKey();

        pageLoadEventDispatcher.notifyPageLoadStart(loadKey);

        PageLoadResult<Integer, V> pageLoadResult = loadInternal(new PageLoadParam<>(loadKey, params.requestedLoadSize, true));
        if (pageLoadResult == null) {
            return;
        }

        List<V> list = pageLoadResult.getItemList();
        int position = pageLoadResult.getPosition();
        int totalCount = pageLoadResult.getTotalCount();

        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        try {
            // With placeholders, position and total count go through unchanged; without them the
            // position is clamped so an unknown -1 becomes 0.
            if (params.placeholdersEnabled) {
                callback.onResult(list, position, totalCount);
            } else {
                callback.onResult(list, Math.max(position, 0));
            }
        } catch (Throwable throwable) {
            pageLoadEventDispatcher.notifyPageLoadFailure(loadKey, throwable);
            return;
        }

        Page<Integer, V> page = new Page<>(loadKey, list);
        pageLoadEventDispatcher.notifyPageLoadSuccess(loadKey, page);
        // Stored so later range loads can be checked against it in overMaxPosition.
        pageMap.setTotalCount(totalCount);
        pageMap.put(page);
    }

    @VisibleForTesting
    void loadMore(@NonNull PositionalDataSource.LoadRangeParams params, final @NonNull PositionalDataSource.LoadRangeCallback<V> callback, @NonNull LoadType type) {
        // Example: start position 40 with page size 20 and initial key 0 loads page 2.
        final int pageKey = getPageKey(params.startPosition);

        pageLoadEventDispatcher.notifyPageLoadStart(pageKey);

        PageLoadResult<Integer, V> pageLoadResult = loadInternal(new PageLoadParam<>(pageKey, params.loadSize, false));
        if (pageLoadResult == null) {
            return;
        }

        List<V> list = pageLoadResult.getItemList();
        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }

        // Example: total count 50, start 40 and 15 items give 55 > 50, so failure is reported, the
        // source is invalidated and the callback is not called.
        if (overMaxPosition(pageMap.getTotalCount(), list.size(), params.startPosition)) {
            IllegalStateException exception = new IllegalStateException("appending Pages exceeds totalCount. {pageMap.getTotalCount : "
                    + pageMap.getTotalCount() + ", list.size :" + list.size() + ", params.startPosition : " + params.startPosition);
            pageLoadEventDispatcher.notifyPageLoadFailure(pageKey, exception);
            // Invalidation fires the factory's callback, which clears the shared PageMap.
            invalidate();
            return;
        }

        try {
            callback.onResult(list);
        } catch (Throwable throwable) {
            pageLoadEventDispatcher.notifyPageLoadFailure(pageKey, throwable);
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
     * 불러온 범위가 pageMap의 totalCount를 넘어서는지 확인한다. totalCount가 -1이면 검사하지 않는다.
     */
    private boolean overMaxPosition(int totalCount, int listSize, int startPosition) {
        // A total of -1 disables the check; reaching the total exactly is allowed, so start 40
        // plus 10 items against 50 passes.
        return totalCount == -1 ? false : ((startPosition + listSize) > totalCount);
    }
}
