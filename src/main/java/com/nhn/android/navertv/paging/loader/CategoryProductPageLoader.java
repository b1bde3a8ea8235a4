/*
 * Loads pages of products for one category, 24 per page, choosing among several category API
 * endpoints by the kind of category and, for ordinary categories, by its media type. The filter
 * supplies order and sorting for every endpoint, plus price or free-or-paid values for some.
 * createCall picks the endpoint and turns the page key into an offset; doLoadPage runs it
 * synchronously and maps the result to UI models with the server's start index and total count.
 */
package com.nhn.android.navertv.paging.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.w0;

import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.CategoryApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.category.CategoryProductResult;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.paging.NBasePageLoader;
import com.nhn.android.navertv.paging.PageLoadParam;
import com.nhn.android.navertv.paging.PageLoadResult;
import com.nhn.android.navertv.paging.PagingType;
import com.nhn.android.navertv.ui.model.CategoryProductUiModel;
import com.nhn.android.navertv.utils.CollectionUtils;

import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryProductPageLoader extends NBasePageLoader<CategoryProductUiModel> {
    public static final int FETCH_PAGE_SIZE = 24;
    private static final int INITIAL_PAGE_KEY = 0;
    private static final String FETCH_PARAM_SLIM_YN = "N";

    /**
     * Not final, because createCall writes back the type it resolves; the field therefore holds
     * the last resolved type, starting from the constructor's value.
     */
    private MediaType mediaType;
    private final CategoryUiModel categoryUiModel;
    private final CategoryFilter categoryFilter;

    public CategoryProductPageLoader(CategoryUiModel categoryUiModel, CategoryFilter categoryFilter, MediaType mediaType) {
        super(FETCH_PAGE_SIZE);

        this.categoryUiModel = categoryUiModel;
        this.categoryFilter = categoryFilter;
        this.mediaType = mediaType;
    }

    // Special categories keep the current media type; others take it from the category's product type.
    private MediaType checkMediaTypeChanged(MediaType currentType, @Nullable CategoryUiModel categoryUiModel) {
        // With no category there is nothing to derive a type from, so the current one is kept.
        if (categoryUiModel == null) {
            return currentType;
        }

        if (categoryUiModel.isAdultCategory()
                || categoryUiModel.isRecentlyCategory()
                || categoryUiModel.isEnSubCategory()
                || categoryUiModel.isMovieDiscountCategory()
                || categoryUiModel.isChinaDramaCategory()
                || categoryUiModel.isForeignDramaCategory()
                || categoryUiModel.isAllForeignDramaCategory()
                || categoryUiModel.isAmericaDramaCategory()
                || categoryUiModel.isJapanDramaCategory()) {
            return currentType;
        }

        // Every other category takes its type from its product type through MediaType.of.
        return MediaType.of(categoryUiModel.getProductType());
    }

    @NonNull
    private Call<BaseModel<CategoryProductResult>> createCall(int loadingKey) {
        // The three special listings are tested in this order before any media type logic, so a
        // category matching more than one takes the first branch; none of them sends the category
        // code.
        if (categoryUiModel.isLuxuryCategory()) {
            // The price type is sent as returned, while order and sorting go through getParam.
            // Example: key 3 asks for offset 72 and 24 items.
            return CategoryApiClient.INSTANCE
                .getApi()
                .getMovieMasterPieceProductList(
                    categoryFilter.getOrderType().getParam(),
                    categoryFilter.getSortingType().getParam(),
                    categoryFilter.getPriceType(),
                    loadingKey * FETCH_PAGE_SIZE,
                    FETCH_PAGE_SIZE
                );
        }

        if (categoryUiModel.isBroadcastDiscountCategory()) {
            return CategoryApiClient.INSTANCE
                .getApi()
                .getBroadcastDiscountProductList(
                    categoryFilter.getOrderType().getParam(),
                    categoryFilter.getSortingType().getParam(),
                    loadingKey * FETCH_PAGE_SIZE,
                    FETCH_PAGE_SIZE
                );
        }

        // Only this list takes the free-or-paid filter.
        if (categoryUiModel.isFreeBroadcastCategory()) {
            return CategoryApiClient.INSTANCE
                    .getApi()
                    .getBroadcastFreeProductList(
                            categoryFilter.getOrderType().getParam(),
                            categoryFilter.getSortingType().getParam(),
                            loadingKey * FETCH_PAGE_SIZE,
                            FETCH_PAGE_SIZE,
                            categoryFilter.getFreeYnType().getParam()
                    );
        }

        // Written back to the field, so a special category listed in checkMediaTypeChanged keeps
        // whatever type the constructor or an earlier call left there.
        mediaType = checkMediaTypeChanged(mediaType, categoryUiModel);
        if (mediaType == MediaType.MOVIE) {
            // Tag categories add the tag code and the slim flag "N"; the plain movie list takes
            // neither.
            if (categoryUiModel.isTagCategory()) {
                return CategoryApiClient.INSTANCE
                    .getApi()
                    .getMovieCategoryProductListWithTag(
                        categoryUiModel.getCategoryCode(),
                        categoryUiModel.getTagCode(),
                        categoryFilter.getOrderType().getParam(),
                        categoryFilter.getSortingType().getParam(),
                        loadingKey * FETCH_PAGE_SIZE,
                        FETCH_PAGE_SIZE,
                        FETCH_PARAM_SLIM_YN
                    );
            }

            return CategoryApiClient.INSTANCE
                    .getApi()
                    .getMovieCategoryProductList(
                            categoryUiModel.getCategoryCode(),
                            categoryFilter.getOrderType().getParam(),
                            categoryFilter.getSortingType().getParam(),
                            loadingKey * FETCH_PAGE_SIZE,
                            FETCH_PAGE_SIZE
                    );
        }

        // Every media type other than MOVIE reaches the broadcast lists, which also send the
        // category's on-air value; only the tag variant adds the slim flag.
        if (categoryUiModel.isTagCategory()) {
            return CategoryApiClient.INSTANCE
                .getApi()
                .getBroadcastCategoryProductListWithTag(
                    categoryUiModel.getCategoryCode(),
                    categoryUiModel.getTagCode(),
                    categoryFilter.getOrderType().getParam(),
                    categoryFilter.getSortingType().getParam(),
                    loadingKey * FETCH_PAGE_SIZE,
                    FETCH_PAGE_SIZE,
                    categoryUiModel.getOnAir(),
                    FETCH_PARAM_SLIM_YN
                );
        }

        return CategoryApiClient.INSTANCE
                .getApi()
                .getBroadcastCategoryProductList(
                        categoryUiModel.getCategoryCode(),
                        categoryFilter.getOrderType().getParam(),
                        categoryFilter.getSortingType().getParam(),
                        loadingKey * FETCH_PAGE_SIZE,
                        FETCH_PAGE_SIZE,
                        categoryUiModel.getOnAir()
                );
    }

    @Nullable
    @w0
    @Override
    public PageLoadResult<Integer, CategoryProductUiModel> doLoadPage(
        @NonNull PageLoadParam<Integer> params
    ) throws Exception {
        Call<BaseModel<CategoryProductResult>> call = createCall(params.getKey());
        Response<BaseModel<CategoryProductResult>> response = call.execute();
        checkResponseError(call, response);
        BaseModel<CategoryProductResult> baseModel = response.body();
        if (baseModel == null) {
            // A missing body fails the load as an IOException wrapping a ResponseException.
            throw new IOException(new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
        }

        CategoryProductResult pageResponse = baseModel.getResult();
        if (pageResponse == null) {
            // A null result or an empty product list returns null rather than an empty page.
            return null;
        }

        if (CollectionUtils.isEmpty(pageResponse.getCategoryProductList())) {
            return null;
        }

        List<CategoryProductUiModel> dataList = pageResponse.toUiModelList();
        final int totalCount = pageResponse.getTotalCount();
        final int startIndex = pageResponse.getStart();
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
