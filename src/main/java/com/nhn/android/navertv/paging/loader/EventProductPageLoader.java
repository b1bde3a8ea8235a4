/*
 * Loads the products of one event, picked by eventNo, 25 per page. The page key becomes an item
 * offset, doLoadPage runs the request synchronously, and the result is mapped to UI models with
 * the server's start index and total count.
 */
package com.nhn.android.navertv.paging.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.w0;

import com.nhn.android.navertv.network.client.EventApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.event.EventProductListResult;
import com.nhn.android.navertv.network.client.model.event.EventProductUiModel;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.paging.NBasePageLoader;
import com.nhn.android.navertv.paging.PageLoadParam;
import com.nhn.android.navertv.paging.PageLoadResult;
import com.nhn.android.navertv.paging.PagingType;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;

public class EventProductPageLoader extends NBasePageLoader<EventProductUiModel> {

    private static final int PAGE_SIZE = 25;
    private static final int INITIAL_PAGE_KEY = 0;
    private final int eventNo;

    public EventProductPageLoader(int eventNo) {
        super(PAGE_SIZE);
        this.eventNo = eventNo;
    }

    public Call<BaseModel<EventProductListResult>> createCall(int loadingKey) {
        // Example: key 1 asks for offset 25 and 25 products of this event.
        return EventApiClient.INSTANCE.getApi()
                .getEventProductList(eventNo, loadingKey * PAGE_SIZE, PAGE_SIZE);
    }

    @Nullable
    @w0
    @Override
    public PageLoadResult<Integer, EventProductUiModel> doLoadPage(@NonNull PageLoadParam<Integer> params) throws Exception {
        // body() is read with no checkResponseError call; a null body becomes an IOException
        // wrapping a ResponseException.
        BaseModel<EventProductListResult> baseModel = createCall(params.getKey()).execute().body();
        if (baseModel == null) {
            throw new IOException(new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
        }

        EventProductListResult pageResponse = baseModel.getResult();
        if (pageResponse == null) {
            return null;
        }

        // Emptiness is judged on getHomeProductList; an empty or null list, like a null result
        // above, returns null instead of a page.
        if (CollectionUtils.isEmpty(pageResponse.getHomeProductList())) {
            return null;
        }

        List<EventProductUiModel> dataList = pageResponse.toUiModelList();
        final int totalCount = pageResponse.getTotalCount();
        final int startIndex = pageResponse.getStart();
        // Start index and total count come from the server, not from the requested key.
        return new PageLoadResult<>(dataList, startIndex, totalCount);
    }

    @NonNull
    @Override
    public PagingType getPagingType() {
        return PagingType.PAGE_KEY;
    }

    @Override
    @NonNull
    public Integer getInitialLoadKey() {
        return INITIAL_PAGE_KEY;
    }
}
