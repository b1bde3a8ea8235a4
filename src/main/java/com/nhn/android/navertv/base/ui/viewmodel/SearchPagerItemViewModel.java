/*
 * Loads three data sets for a search pager page by media type: genre category groups, brand or
 * channel category groups, and a daily TVOD ranking list. fetchData marks the page as loaded and
 * starts the three Retrofit requests, which finish independently and in any order. Each request
 * posts to its own LiveData, with null meaning a missing result, an empty list or a failure.
 * observableDataLoadedAtLeastOnce lets the screen skip refetching once loading has started.
 */
package com.nhn.android.navertv.base.ui.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.nhn.android.navertv.base.constants.CategoryGroupType;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.constants.MorePeriodType;
import com.nhn.android.navertv.base.constants.VodType;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.client.HomeApiV2Client;
import com.nhn.android.navertv.base.network.client.RankingApiClient;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryGroupDataUiModel;
import com.nhn.android.navertv.base.network.client.model.category.group.CategoryGroupResult;
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductData;
import com.nhn.android.navertv.base.network.client.model.ranking.RankingProductDataUiModel;
import com.nhn.android.navertv.base.network.client.model.ranking.RankingResult;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerItemViewModel extends ViewModel {

    /**
     * Holds only the first category group data from the genre response, or null.
     */
    private final MutableLiveData<CategoryGroupDataUiModel> observableGenreCategoryGroupDataUiModels = new MutableLiveData<>();

    /**
     * Holds brand groups for movies and channel groups for other media types, or null.
     */
    private final MutableLiveData<CategoryGroupDataUiModel> observableBrandChannelCategoryGroupDataUiModels = new MutableLiveData<>();

    /**
     * Never holds an empty list, because empty rankings are posted as null.
     */
    private final MutableLiveData<List<RankingProductDataUiModel>> observablePopularProductResultUiModel = new MutableLiveData<>();

    /**
     * A null value counts as "not loaded", the same as false.
     */
    public final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    public SearchPagerItemViewModel() {
        // do nothing.
    }

    /**
     * MOVIE maps to BRAND, and every other media type maps to CHANNEL.
     */
    public void fetchBrandChannelCategoryList(MediaType mediaType) {
        CategoryGroupType categoryGroupType = mediaType == MediaType.MOVIE ?
                CategoryGroupType.BRAND : CategoryGroupType.CHANNEL;
        // The media type parameter is lowercased before it is sent as the category group path
        // value.
        HomeApiV2Client.INSTANCE.getApi()
                .getCategoryGroups(mediaType.getParam().toLowerCase(), CategoryGroupType.getParams(categoryGroupType))
                .enqueue(new OnRetrofitCallback<BaseModel<CategoryGroupResult>>() {
                    @Override
                    public void onResponse(@NonNull BaseModel<CategoryGroupResult> body) {
                        CategoryGroupResult result = body.getResult();
                        if (result == null) {
                            observableBrandChannelCategoryGroupDataUiModels.setValue(null);
                            return;
                        }
                        // The converted result is reduced to its first category group data, and
                        // the others are discarded.
                        observableBrandChannelCategoryGroupDataUiModels.setValue(result.toUiModel().getFirstCategoryGroupDataUiModel());
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        observableBrandChannelCategoryGroupDataUiModels.setValue(null);
                    }
                });
    }

    public void fetchData(@NonNull MediaType mediaType) {
        // The flag is set before the requests start, so it stays true even if all three fail.
        setDataLoadedAtLeastOnce();
        fetchGenreCategoryList(mediaType, CategoryGroupType.GENRE);
        fetchBrandChannelCategoryList(mediaType);
        fetchRankingList(mediaType);
    }

    /**
     * Same flow as fetchBrandChannelCategoryList, except that the group type comes from the
     * caller.
     */
    public void fetchGenreCategoryList(MediaType mediaType, CategoryGroupType categoryGroupType) {
        HomeApiV2Client.INSTANCE.getApi()
                .getCategoryGroups(mediaType.getParam().toLowerCase(), CategoryGroupType.getParams(categoryGroupType))
                .enqueue(new OnRetrofitCallback<BaseModel<CategoryGroupResult>>() {
                    @Override
                    public void onResponse(@NonNull BaseModel<CategoryGroupResult> body) {
                        CategoryGroupResult result = body.getResult();
                        if (result == null) {
                            observableGenreCategoryGroupDataUiModels.setValue(null);
                            return;
                        }
                        observableGenreCategoryGroupDataUiModels.setValue(result.toUiModel().getFirstCategoryGroupDataUiModel());
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        observableGenreCategoryGroupDataUiModels.setValue(null);
                    }
                });
    }

    public void fetchRankingList(@NonNull final MediaType mediaType) {
        // The arguments are fixed apart from the media type, and ask for the daily TVOD ranking.
        RankingApiClient.INSTANCE.getApi()
                .getRankingList(0, 20, mediaType.getParamV2(), VodType.TVOD.getParam(), MorePeriodType.DAILY.getRankingParam(), false)
                .enqueue(new OnRetrofitCallback<BaseModel<RankingResult>>() {
                    @Override
                    public void onResponse(@NonNull BaseModel<RankingResult> body) {
                        RankingResult result = body.getResult();
                        if (result == null) {
                            observablePopularProductResultUiModel.setValue(null);
                            return;
                        }
                        List<RankingProductData> products = result.getRankingProductList();
                        // An empty or null product list posts null rather than an empty list.
                        if (CollectionUtils.isEmpty(products)) {
                            observablePopularProductResultUiModel.setValue(null);
                            return;
                        }
                        List<RankingProductDataUiModel> uiModels = new ArrayList<>();
                        // Each product is converted in the order the server returned it.
                        for (RankingProductData rankingProductData : products) {
                            uiModels.add(rankingProductData.toUiModel());
                        }
                        observablePopularProductResultUiModel.setValue(uiModels);
                    }

                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        observablePopularProductResultUiModel.setValue(null);
                    }
                });
    }

    public MutableLiveData<CategoryGroupDataUiModel> getObservableBrandChannelCategoryGroupDataUiModels() {
        return observableBrandChannelCategoryGroupDataUiModels;
    }

    public MutableLiveData<CategoryGroupDataUiModel> getObservableGenreCategoryGroupDataUiModels() {
        return observableGenreCategoryGroupDataUiModels;
    }

    public MutableLiveData<List<RankingProductDataUiModel>> getObservablePopularProductResultUiModel() {
        return observablePopularProductResultUiModel;
    }

    /**
     * Reading the value twice is fine here because it is only set on the main thread.
     */
    public boolean isDataLoadedAtLeastOnce() {
        return observableDataLoadedAtLeastOnce.getValue() != null &&
                observableDataLoadedAtLeastOnce.getValue();
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }

}
