/*
 * Loads the user's favorite products for one FavoriteMetaType, one page at a time, with a blocking
 * Retrofit call. The page key times FETCH_PAGE_SIZE gives the request offset. Each FavoriteProduct
 * is wrapped in a FavoriteProductUiModel, and the list is returned with the offset and total count
 * reported by the server. A null body throws an IOException, while a null result or an empty
 * product list returns null. Keys start at INITIAL_PAGE_KEY under PAGE_KEY paging.
 */
package com.nhn.android.navertv.base.paging.loader;

import com.nhn.android.navertv.base.constants.FavoriteMetaType;
import com.nhn.android.navertv.base.network.client.FavoriteApiClient;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteProduct;
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteProductResult;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.paging.NBasePageLoader;
import com.nhn.android.navertv.base.paging.PageLoadParam;
import com.nhn.android.navertv.base.paging.PageLoadResult;
import com.nhn.android.navertv.base.paging.PagingType;
import com.nhn.android.navertv.base.ui.model.FavoriteProductUiModel;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import annotation.ExposedApi;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 즐겨찾기 페이지 로드.
 *
 * @see NBasePageLoader
 */
public class FavoriteProductPageLoader extends NBasePageLoader<FavoriteProductUiModel> {

    public static final int FETCH_PAGE_SIZE = 25;
    public static final int INITIAL_PAGE_KEY = 0;

    /**
     * Fixed for the life of the loader; its getParam() string goes with every request, so each
     * instance serves one favorite category.
     */
    private final FavoriteMetaType favoriteMetaType;

    public FavoriteProductPageLoader(FavoriteMetaType favoriteMetaType) {
        super(FETCH_PAGE_SIZE);
        this.favoriteMetaType = favoriteMetaType;
    }

    @NonNull
    private Call<BaseModel<FavoriteProductResult>> createCall(final int pageKey) {
        // The local variable shadows the field and holds only the string parameter sent to the
        // API.
        final String favoriteMetaType = this.favoriteMetaType.getParam();
        return FavoriteApiClient.INSTANCE.getApi()
                .getFavoriteProductList(pageKey * FETCH_PAGE_SIZE, FETCH_PAGE_SIZE, favoriteMetaType);
    }

    @Nullable
    @ExposedApi
    @Override
    public PageLoadResult<Integer, FavoriteProductUiModel> doLoadPage(@NonNull PageLoadParam<Integer> param) throws Exception {
        final Call<BaseModel<FavoriteProductResult>> call = createCall(param.getKey());
        final Response<BaseModel<FavoriteProductResult>> response = call.execute();
        // Checks the call and response before the body is touched, so error responses never reach
        // the parsing below.
        checkResponseError(call, response);

        final BaseModel<FavoriteProductResult> baseModel = response.body();
        if (baseModel == null) {
            // A missing body is reported as an IOException carrying RESPONSE_BODY_IS_NULL, unlike
            // a missing result, which returns null.
            throw new IOException(new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
        }

        final FavoriteProductResult result = baseModel.getResult();
        if (result == null) {
            return null;
        }

        final List<FavoriteProduct> products = result.getProductList();
        if (CollectionUtils.isEmpty(products)) {
            return null;
        }

        final List<FavoriteProductUiModel> favoriteList = new ArrayList<>();
        for (FavoriteProduct favoriteProduct : products) {
            final FavoriteProductUiModel favoriteUiModel = new FavoriteProductUiModel(favoriteProduct);
            favoriteList.add(favoriteUiModel);
        }

        final int totalCount = result.getTotalCount();
        // The offset is taken from the server's response instead of being recomputed from the page
        // key, so the value in the result follows what the server reports.
        final int prevKey = result.getOffset();

        return new PageLoadResult<>(favoriteList, prevKey, totalCount);
    }

    @NonNull
    @Override
    public PagingType getPagingType() {
        return PagingType.PAGE_KEY;
    }

    @NonNull
    @Override
    public Integer getInitialLoadKey() {
        // Keys are zero-based page indices, so the first request uses offset 0.
        return INITIAL_PAGE_KEY;
    }

    public FavoriteMetaType getFavoriteMetaType() {
        return favoriteMetaType;
    }
}
