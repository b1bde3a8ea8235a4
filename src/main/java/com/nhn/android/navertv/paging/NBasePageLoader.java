/*
 * Base for page loaders keyed by integer page index. Subclasses supply the fetch in doLoadPage,
 * and loadPage runs it. When the result reports an item position, loadPage replaces its
 * previous/next keys with page indices derived from that position and the page size. Error
 * reporting is separate: setOnErrorListener installs a callback, and checkResponseError posts a
 * Retrofit call and its response to that callback on AppExecutors.MAIN.
 */
package com.nhn.android.navertv.paging;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.asynctask.AppExecutors;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.utils.ResponseErrorManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Indexing 기반 Page 로딩
 */
public abstract class NBasePageLoader<V> implements PageLoader<Integer, V> {
    /**
     * Same value as PageLoadResult.INVALID, the default position, so results built without a
     * position keep whatever key info they already carry.
     */
    public static final int INVALID_PAGE_INDEX = -1;
    @IntRange(from = 1)
    private final int pageSize;
    @Nullable
    private OnRetrofitCallback onRetrofitCallback;

    public NBasePageLoader(@IntRange(from = 1) int pageSize) {
        this.pageSize = pageSize;
    }

    @Nullable
    @WorkerThread
    public abstract PageLoadResult<Integer, V> doLoadPage(@NonNull PageLoadParam<Integer> loadParam) throws Exception;

    /**
     * Only reached through checkResponseError, which has already null-checked the callback;
     * setOnErrorListener only ever assigns a non-null callback, so the field cannot go back to
     * null.
     */
    private void dispatchResponse(Call call, Response response) {
        onRetrofitCallback.onResponse(call, response);
    }

    /**
     * Example with pageSize 20 and initial key 1: position 40 gives page 3, previous 2, next 4;
     * position 0 gives page 1, previous null, next 2. The next key is always pageIndex + 1.
     */
    private void updatePageKeyInfo(@NonNull PageLoadResult<Integer, V> result) {
        if (result.getPosition() == INVALID_PAGE_INDEX) { // 위치 정보가 없는 경우
            return;
        }

        final int pageIndex = getPageIndex(result.getPosition());
        final Integer previousKey = pageIndex <= getInitialLoadKey() ? null : pageIndex - 1;
        final Integer nextKey = pageIndex + 1;
        result.setPageKeyInfo(new PageKeyInfo<>(previousKey, nextKey));
    }

    /**
     * Does nothing, without error, until setOnErrorListener has run or when either argument is
     * null.
     */
    protected <T extends BaseModel> void checkResponseError(@Nullable Call<T> call, @Nullable Response<T> response) {
        if (onRetrofitCallback == null || call == null || response == null) {
            return;
        }
        AppExecutors.MAIN.execute(() -> dispatchResponse(call, response));
    }

    /**
     * Integer division maps every position within a page to the same index: with size 20 and
     * initial key 1, positions 40 to 59 all give 3.
     */
    public int getPageIndex(int position) {
        return position / getPageSize() + getInitialLoadKey();
    }

    public @IntRange(from = 1) int getPageSize() {
        return pageSize;
    }

    /**
     * Treats page index 1 as the first page: index 3 with size 20 gives item 40.
     */
    public int getStartItemIndexFrom(int pageIndex) {
        return (pageIndex - 1) * getPageSize();
    }

    @Nullable
    @WorkerThread
    @Override
    public PageLoadResult<Integer, V> loadPage(@NonNull PageLoadParam<Integer> loadParam) throws Exception {
        // Exceptions from doLoadPage reach the caller unchanged, and a null result is returned
        // without key processing.
        PageLoadResult<Integer, V> result = doLoadPage(loadParam);
        if (result != null) {
            updatePageKeyInfo(result);
        }
        return result;
    }

    /**
     * Each call replaces the previous callback. A null listener still installs a callback, which
     * is handed that null.
     */
    public void setOnErrorListener(@Nullable ResponseErrorManager.OnErrorListener errorListener) {
        onRetrofitCallback = new OnRetrofitCallback(errorListener) {
            @Override
            public void onFailure(@NonNull Throwable exception) {

            }

            @Override
            public void onResponse(@NonNull BaseModel baseModel) {

            }
        };
    }
}
