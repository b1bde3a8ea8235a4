/*
 * Loads favorite products of one FavoriteMetaType, 25 per page, from the favorite API. The meta
 * type's parameter goes with every request, doLoadPage runs the call synchronously, and each
 * returned product is wrapped in its own FavoriteProductUiModel. The result takes its start index
 * from the response's offset and its total from the response's total count.
 */
package com.nhn.android.navertv.paging.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.w0;

import com.nhn.android.navertv.constants.FavoriteMetaType;
import com.nhn.android.navertv.network.client.FavoriteApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.favorite.FavoriteProduct;
import com.nhn.android.navertv.network.client.model.favorite.FavoriteProductResult;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.paging.NBasePageLoader;
import com.nhn.android.navertv.paging.PageLoadParam;
import com.nhn.android.navertv.paging.PageLoadResult;
import com.nhn.android.navertv.paging.PagingType;
import com.nhn.android.navertv.ui.model.FavoriteProductUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class FavoriteProductPageLoader extends NBasePageLoader<FavoriteProductUiModel> {

    public static final int FETCH_PAGE_SIZE = 25;
    public static final int INITIAL_PAGE_KEY = 0;
    /**
     * Fixed at construction, so one loader always asks for one meta type; getFavoriteMetaType
     * returns it.
     */
    private final FavoriteMetaType favoriteMetaType;

    public FavoriteProductPageLoader(FavoriteMetaType favoriteMetaType) {
        super(FETCH_PAGE_SIZE);
        this.favoriteMetaType = favoriteMetaType;
    }

    @NonNull
    private Call<BaseModel<FavoriteProductResult>> createCall(int loadingKey) {
        String type = favoriteMetaType.getParam();
        // Example: key 2 asks for offset 50 and 25 products of this type.
        return FavoriteApiClient.INSTANCE
            .getApi()
            .getFavoriteProductList(loadingKey * FETCH_PAGE_SIZE, FETCH_PAGE_SIZE, type);
    }

    @Nullable
    @w0
    @Override
    public PageLoadResult<Integer, FavoriteProductUiModel> doLoadPage(
        @NonNull PageLoadParam<Integer> params
    ) throws Exception {
        Call<BaseModel<FavoriteProductResult>> call = createCall(params.getKey());
        Response<BaseModel<FavoriteProductResult>> response = call.execute();
        checkResponseError(call, response);

        BaseModel<FavoriteProductResult> baseModel = response.body();
        // A missing body fails the load as an IOException wrapping a ResponseException.
        if (baseModel == null) {
            throw new IOException(new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
        }

        FavoriteProductResult pageResponse = baseModel.getResult();
        if (pageResponse == null) {
            return null;
        }

        List<FavoriteProduct> productList = pageResponse.getProductList();
        // A null result or an empty product list returns null rather than an empty page.
        if (CollectionUtils.isEmpty(productList)) {
            return null;
        }

        List<FavoriteProductUiModel> dataList = new ArrayList<>();
        // Wraps each product one to one, keeping the server's order.
        for (FavoriteProduct product : productList) {
            FavoriteProductUiModel favoriteProductUiModel = new FavoriteProductUiModel(product);
            dataList.add(favoriteProductUiModel);
        }

        final int totalCount = pageResponse.getTotalCount();
        // The start index comes from the response's getOffset, where the other loaders here read
        // getStart.
        final int startIndex = pageResponse.getOffset();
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

    public FavoriteMetaType getFavoriteMetaType() {
        return favoriteMetaType;
    }
}
