/*
 * Loads pages of cash-charged products from the cash API. Each page key becomes an item offset,
 * doLoadPage runs the request synchronously on the calling thread, and the response is mapped to
 * UI models along with the server's start index and total count.
 */
package com.nhn.android.navertv.paging.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.w0;

import com.nhn.android.navertv.network.client.CashApiV1Client;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.cash.charged.CashChargedListResult;
import com.nhn.android.navertv.network.client.model.cash.charged.CashChargedProductUiModel;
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
import retrofit2.Response;

public class CashChargedProductPageLoader extends NBasePageLoader<CashChargedProductUiModel> {

    public static final int FETCH_PAGE_SIZE = 24;
    private static final String TAG = "CashChargedProductPageLoader";
    private static final int INITIAL_PAGE_KEY = 0;

    public CashChargedProductPageLoader() {
        super(FETCH_PAGE_SIZE);
    }

    @NonNull
    private Call<BaseModel<CashChargedListResult>> createCall(int loadingKey) {
        // Offset is key times page size: key 0 asks for items 0 to 23, key 2 starts at 48.
        return CashApiV1Client.INSTANCE
            .getApi()
            .getCashChargedList(loadingKey * FETCH_PAGE_SIZE, FETCH_PAGE_SIZE);
    }

    @Nullable
    @w0
    @Override
    public PageLoadResult<Integer, CashChargedProductUiModel> doLoadPage(
        @NonNull PageLoadParam<Integer> params
    ) throws Exception {
        Call<BaseModel<CashChargedListResult>> call = createCall(params.getKey());
        // execute() blocks the calling thread until the response arrives.
        Response<BaseModel<CashChargedListResult>> response = call.execute();
        checkResponseError(call, response);

        BaseModel<CashChargedListResult> baseModel = response.body();
        // A missing body fails the load as an IOException wrapping a ResponseException.
        if (baseModel == null) {
            throw new IOException(new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
        }

        CashChargedListResult pageResponse = baseModel.getResult();
        // A null result, like an empty product list below, returns null rather than an empty page.
        if (pageResponse == null) {
            return null;
        }

        if (CollectionUtils.isEmpty(pageResponse.getCashChargedProductList())) {
            return null;
        }

        List<CashChargedProductUiModel> dataList = pageResponse.toUiModelList();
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
