/*
 * Loads the three sections of a search tab for one media type: genre categories, brand or channel
 * categories, and a popular ranking list. Each section goes into its own LiveData. fetchData sets
 * the loaded-once flag and then starts all three requests. The requests are independent, so
 * results can arrive in any order, and one failing (published as null) leaves the others intact.
 * Each fetch method can also be called alone to refresh just its section.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.constants.CategoryType;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.CategoryApiClient;
import com.nhn.android.navertv.network.client.HomeApiV1Client;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.category.CategoryResult;
import com.nhn.android.navertv.network.client.model.top10.RankingProductResult;
import com.nhn.android.navertv.ui.model.RankingProductResultUiModel;

public class SearchPagerItemViewModel extends ViewModel {
    private static final String TAG = SearchPagerItemViewModel.class.getSimpleName();

    private final MutableLiveData<CategoryResult> observableGenreCategoryResultList = new MutableLiveData<>();
    /**
     * Holds brand categories for movies and channel categories for every other media type, as
     * chosen in fetchBrandChannelCategoryList.
     */
    private final MutableLiveData<CategoryResult> observableBrandChannelCategoryResultList = new MutableLiveData<>();
    private final MutableLiveData<RankingProductResultUiModel> observablePopularProductResultUiModel = new MutableLiveData<>();
    public MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    public void fetchData(MediaType mediaType) {
        // The flag is set before any request is enqueued, so it is true even if all three requests
        // later fail.
        setDataLoadedAtLeastOnce();
        // All three calls only enqueue requests and return immediately; the order here does not
        // decide which result arrives first.
        fetchGenreCategoryList(mediaType);
        fetchBrandChannelCategoryList(mediaType);
        fetchPopularList(mediaType);
    }

    public void fetchGenreCategoryList(MediaType mediaType) {
        CategoryApiClient.INSTANCE.getApi()
                .getCategoryList(mediaType, CategoryType.GENRE)
                .enqueue(new OnRetrofitCallback<BaseModel<CategoryResult>>() {
                    @Override
                    public void onFailure(@NonNull Throwable throwable) {
                        // Null on failure tells the observer to show an error or empty state for
                        // the genre section only.
                        observableGenreCategoryResultList.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<CategoryResult> baseModel) {
                        observableGenreCategoryResultList.setValue(baseModel.getResult());
                    }
                });
    }

    public void fetchBrandChannelCategoryList(MediaType mediaType) {
        // Only MOVIE maps to BRAND; any other media type, for example BROADCASTING, maps to
        // CHANNEL.
        CategoryType categoryType = mediaType == MediaType.MOVIE ? CategoryType.BRAND : CategoryType.CHANNEL;
        CategoryApiClient.INSTANCE.getApi()
                .getCategoryList(mediaType, categoryType)
                .enqueue(new OnRetrofitCallback<BaseModel<CategoryResult>>() {
                    @Override
                    public void onFailure(@NonNull Throwable throwable) {
                        // Failure clears only this section's LiveData; the genre and popular
                        // sections keep whatever they hold.
                        observableBrandChannelCategoryResultList.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<CategoryResult> baseModel) {
                        observableBrandChannelCategoryResultList.setValue(baseModel.getResult());
                    }
                });
    }

    public void fetchPopularList(MediaType mediaType) {
        HomeApiV1Client.INSTANCE.getApi()
                .getRankingProductList(mediaType)
                .enqueue(new OnRetrofitCallback<BaseModel<RankingProductResult>>() {
                    @Override
                    public void onFailure(@NonNull Throwable throwable) {
                        observablePopularProductResultUiModel.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<RankingProductResult> baseModel) {
                        RankingProductResult rankingProductResult = baseModel.getResult();
                        // The requested mediaType is passed to toUiModel, so the UI model is built
                        // for the same media type that was fetched.
                        observablePopularProductResultUiModel.setValue(rankingProductResult.toUiModel(mediaType));
                    }
                });
    }

    public MutableLiveData<CategoryResult> getObservableGenreCategoryResultList() {
        return observableGenreCategoryResultList;
    }

    public MutableLiveData<CategoryResult> getObservableBrandChannelCategoryResultList() {
        return observableBrandChannelCategoryResultList;
    }

    public MutableLiveData<RankingProductResultUiModel> getObservablePopularProductResultUiModel() {
        return observablePopularProductResultUiModel;
    }

    /**
     * @return 최초 1회 이상 API 파라미터 세팅 완료 되었는지 확인
     */
    public boolean isDataLoadedAtLeastOnce() {
        // The flag stays false until fetchData or setDataLoadedAtLeastOnce runs; the null check
        // covers the initial empty value.
        return observableDataLoadedAtLeastOnce.getValue() != null && observableDataLoadedAtLeastOnce.getValue();
    }

    /**
     * 최초 1회 이상 API 파라미터 세팅 완료
     */
    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}
