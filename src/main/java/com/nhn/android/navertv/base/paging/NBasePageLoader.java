package com.nhn.android.navertv.base.paging;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.nhn.android.navertv.base.asynctask.AppExecutors;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.utils.ResponseErrorManager;

import retrofit2.Call;
import retrofit2.Response;

/**
 * position 기반 페이징 로딩에서 사용할 {@link PageLoader} 의 기본 구현체로서 페이징 정보를 포함한 {@link PageLoadResult} 처리를 수행합니다.
 */
public abstract class NBasePageLoader<V> implements PageLoader<Integer, V> {
    /**
     * {@link PageLoadResult#setPosition(int)} 에서 페이지 정보를 인지하지 못하는 경우 설정되는 값으로 예외처리를 위해 사용합니다.
     */
    public static final int INVALID_PAGE_INDEX = -1;

    /**
     * Must be at least 1, because getPageIndex divides by it.
     */
    @IntRange(from = 1)
    private final int pageSize;
    /**
     * Stays null until setOnErrorListener is called; until then checkResponseError does nothing.
     */
    @Nullable
    private OnRetrofitCallback onRetrofitCallback;

    public NBasePageLoader(@IntRange(from = 1) int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * {@link PageLoader#loadPage(PageLoadParam)} 에서 {@link PageLoadResult#setPageKeyInfo(PageKeyInfo)} 설정을 수행합니다. <br/>
     * 내부적으로 {@link PageLoadResult#getPosition()}, {@link NBasePageLoader#getPageIndex(int)} 를 이용하여 객체를 설정합니다.
     */
    private void updatePageKeyInfo(@NonNull PageLoadResult<Integer, V> pageLoadResult) {
        // With an unknown position, no key info is set on the result.
        if (pageLoadResult.getPosition() == INVALID_PAGE_INDEX) {
            return;
        }

        // Example: size 20, initial key 1, position 40 → page 3, previous key 2, next key 4. On
        // the initial page, the previous key is null. The next key is always set here.
        final int pageKey = getPageIndex(pageLoadResult.getPosition());

        Integer previousKey = pageKey <= getInitialLoadKey() ? null : pageKey - 1;
        Integer nextKey = pageKey + 1;

        pageLoadResult.setPageKeyInfo(new PageKeyInfo<>(previousKey, nextKey));
    }

    /**
     * {@link OnRetrofitCallback} 에 정의된 {@link OnRetrofitCallback#onResponse(BaseModel)} 에서 전달되는 데이터 에러 체크를 수행합니다.<br/>
     * 에러 발생시, {@link ResponseErrorManager.OnErrorListener} 로 설정된 대상에서 에러 처리가 처리됩니다.
     *
     * @param call     {@link OnRetrofitCallback} 에 전달할 call 객체
     * @param response 에러 체크를 수행할 response 데이터
     * @param <T>      {@link BaseModel} 을 extends 한 반환 데이터 타입
     */
    protected <T extends BaseModel> void checkResponseError(@Nullable final Call<T> call, @Nullable final Response<T> response) {
        if (onRetrofitCallback != null && call != null && response != null) {
            // The callback is posted to the main executor, while loads run on a worker thread.
            AppExecutors.MAIN.execute(() -> onRetrofitCallback.onResponse(call, response));
        }
    }

    /**
     * 전달 해당 index 값이 포함된 페이지 index 반환한다. 내부적으로 {@link NBasePageLoader#getInitialLoadKey()} 가 사용됩니다. <br/>
     * 주의) 정수 나눗셈으로 계산되므로 음수 index(예: -1)와 첫 페이지의 index가 같은 pageKey 로 계산될 수 있습니다.
     *
     * @return 해당 index 값이 포함된 페이지 index
     */
    public int getPageIndex(int itemIndex) {
        return itemIndex / getPageSize() + getInitialLoadKey();
    }

    /**
     * {@link ResponseErrorManager}의 에러 코드를 리스닝한다. ( 에러 발생시 처리는 해당 리스너에서 일임한다. )
     *
     * @param listener 에러가 발생되었을때 호출되는 리스너 콜백
     */
    public void setOnErrorListener(@Nullable ResponseErrorManager.OnErrorListener listener) {
        // Each call replaces any earlier callback. A callback is created even for a null listener,
        // and both overridden methods are empty.
        this.onRetrofitCallback = new OnRetrofitCallback(listener) {
            @Override
            public void onResponse(@NonNull BaseModel response) {
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
            }
        };
    }

    /**
     * 해당 페이지의 페이지 크기를 반환한다
     *
     * @return 해당 페이지의 아이템 개수
     */
    @IntRange(from = 1)
    public int getPageSize() {
        return pageSize;
    }

    /**
     * @return 특정 페이지 index 값의 시작 {@link androidx.paging.PositionalDataSource.LoadRangeParams#startPosition} (index) 값을 반환한다.
     */
    public int getStartItemIndexFrom(int pageIndex) {
        // This uses a fixed 1-based index and does not use getInitialLoadKey. Example: page 3,
        // size 20 → 40.
        return (pageIndex - 1) * getPageSize();
    }

    /**
     * 페이징 로드 처리를 수행합니다. 현재 페이지에 대한 {@link PageLoadResult} 를 생성하고 {@link PageKeyInfo} 설정이 수행됩니다.
     *
     * @param param 페이징 로드 실행에 대한 정보를 담고 있습니다.
     * @return 해당 클라이언트에서 생성된 {@link PageLoadResult}
     * @throws Exception {@link #doLoadPage(PageLoadParam)} 또는 {@link #updatePageKeyInfo(PageLoadResult)} 수행시 발생하는 예외
     */
    @WorkerThread
    @Nullable
    @Override
    public PageLoadResult<Integer, V> loadPage(@NonNull PageLoadParam<Integer> param) throws Exception {
        // Exceptions from doLoadPage propagate to the data source, which reports them as a load
        // failure.
        PageLoadResult<Integer, V> pageLoadResult = doLoadPage(param);

        if (pageLoadResult != null) {
            updatePageKeyInfo(pageLoadResult);
        }

        return pageLoadResult;
    }

    /**
     * 각각 클라이언트 별 실제 페이징 로드 처리를 수행합니다. <br/>
     * {@link PageLoadParam} 파라미터를 기반으로 {@link PageLoadResult} 를 생성하여 반환합니다.
     *
     * @param param 페이징 로드 실행에 대한 정보를 담고 있습니다.
     * @return 해당 클라이언트에서 생성된 {@link PageLoadResult}
     * @throws Exception 페이징 로딩시 발생하는 예외
     */
    @WorkerThread
    @Nullable
    public abstract PageLoadResult<Integer, V> doLoadPage(@NonNull PageLoadParam<Integer> param) throws Exception;
}
