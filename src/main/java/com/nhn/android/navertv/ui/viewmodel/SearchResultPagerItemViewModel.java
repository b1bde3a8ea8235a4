/*
 * Drives one search result page: a paged product list for a search type, text and order, the total
 * count set through the page loader, and popular ranking lists shown alongside. initPaging builds
 * a new SearchResultPageLoader and NPaging and pushes the NPaging into observableNPaging.
 * switchMap then moves observablePagedList onto that paging's list, so observers keep the same
 * LiveData across re-searches. reInitPaging calls w() on the current list before rebuilding.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.constants.SearchOrderBy;
import com.nhn.android.navertv.constants.SearchType;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.HomeApiV1Client;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.top10.RankingProductResult;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.paging.NPagingBuilder;
import com.nhn.android.navertv.paging.loader.SearchResultPageLoader;
import com.nhn.android.navertv.ui.model.RankingProductResultUiModel;
import com.nhn.android.navertv.ui.model.SearchProductUiModel;

import d.s.j_2;

public class SearchResultPagerItemViewModel extends ViewModel {
    /**
     * This loader is replaced on every initPaging call; only the latest one is kept.
     */
    private SearchResultPageLoader searchResultPageLoader;

    private final MutableLiveData<RankingProductResultUiModel> observablePopularProductResult = new MutableLiveData<>();
    private final MutableLiveData<NPaging<Integer, SearchProductUiModel>> observableNPaging = new MutableLiveData<>();

    /**
     * Each new value in observableNPaging makes switchMap drop the previous paging's LiveData and
     * follow the new one.
     */
    private final LiveData<j_2<SearchProductUiModel>> observablePagedList = Transformations.switchMap(observableNPaging, NPaging::getPagedListLiveData);

    /**
     * This LiveData is handed to each SearchResultPageLoader, so the count observers see is
     * whatever that loader sets on it.
     */
    private final MutableLiveData<Integer> observableTotalCount = new MutableLiveData<>();


    /**
     * 인기 검색어 정보 조회
     * @param searchType 전체 / 영화 / 방송
     */
    public void fetchPopularList(@NonNull SearchType searchType){
        // MOVIE and BROADCASTING fetch one list each; any other type, such as ALL, fetches both.
        if(searchType == SearchType.MOVIE) {
            fetchTop10List(MediaType.MOVIE);
        } else if(searchType == SearchType.BROADCASTING) {
            fetchTop10List(MediaType.BROADCASTING);
        } else {
            fetchTop10List(MediaType.MOVIE);
            // Both requests write to the same LiveData, so observers get up to two values in the
            // order the responses arrive. The later response replaces the earlier one.
            fetchTop10List(MediaType.BROADCASTING);
        }
    }

    /**
     * 인기검색어 목록 조회
     * @param mediaType 조회하려는 목록 영화/방송
     */
    private void fetchTop10List(@NonNull MediaType mediaType) {
        HomeApiV1Client.INSTANCE.getApi()
                .getRankingProductList(mediaType)
                .enqueue(new OnRetrofitCallback<BaseModel<RankingProductResult>>() {
                    @Override
                    public void onFailure(@NonNull Throwable throwable) {
                        // A failure publishes null even if the other media type's request already
                        // succeeded, and it replaces that earlier value.
                        observablePopularProductResult.setValue(null);
                    }
                    @Override
                    public void onResponse(@NonNull BaseModel<RankingProductResult> baseModel) {
                        RankingProductResult rankingProductResult = baseModel.getResult();
                        // The requested mediaType goes into toUiModel so each value says which
                        // list it came from.
                        observablePopularProductResult.setValue(rankingProductResult.toUiModel(mediaType));
                    }
                });
    }

    /**
     * 검색어, 검색 타입, 정렬 기준을 이용한 상품 리스트 paging 처리
     */
    public void initPaging(@NonNull SearchType searchType, @NonNull String searchText, @NonNull SearchOrderBy orderBy, @Nullable j_2.c_2<SearchProductUiModel> boundaryCallback) {
        // The shared observableTotalCount is passed in, so the count survives loader replacement
        // on re-search.
        searchResultPageLoader = new SearchResultPageLoader(searchType, searchText, orderBy, observableTotalCount);

        // 로더의 페이지 크기로 페이징 설정 생성
        j_2.f_2 config = new j_2.f_2.a()
                .d(searchResultPageLoader.getPageSize())
                .b(false)
                .a();

        // boundaryCallback may be null and is handed to the builder unchanged.
        NPaging<Integer, SearchProductUiModel> nPaging =
                new NPagingBuilder<Integer, SearchProductUiModel>(config, searchResultPageLoader)
                        .setBoundaryCallback(boundaryCallback)
                        .build();

        // Setting the new paging is what makes switchMap move observablePagedList onto the new
        // list.
        observableNPaging.setValue(nPaging);
    }

    /**
     * 기존 초기화 및 재 초기화를 작업을 하는 함수
     */
    public void reInitPaging(@NonNull SearchType searchType, @NonNull String searchText, @NonNull SearchOrderBy orderBy, @Nullable j_2.c_2<SearchProductUiModel> boundaryCallback) {
        // Reads the list built by the previous initPaging call. On the first call it is null, and
        // this method behaves exactly like initPaging.
        j_2<SearchProductUiModel> pagedList = observablePagedList.getValue();
        if (pagedList != null) {
            pagedList.w();
        }

        initPaging(searchType, searchText, orderBy, boundaryCallback);
    }

    public LiveData<j_2<SearchProductUiModel>> getObservablePagedList() { return observablePagedList; }

    public MutableLiveData<RankingProductResultUiModel> getObservablePopularProductResult() {
        return observablePopularProductResult;
    }

    public MutableLiveData<Integer> getObservableTotalCount() { return observableTotalCount; }
}
