/*
 * Holds the paged list of favorited products for a My screen, plus a load status for it. init
 * builds a FavoriteProductPageLoader and an NPaging, and posting that paging into observablePaging
 * switches observablePagedList to its PagedList stream. The paging listener and boundary callback
 * then move the status from LOADING to LOADED or EMPTY. Removing a favorite goes through the API
 * and reports a clamped position in observableFavoriteUpdateResult. invalidate, invalidateAt and
 * loadPage do nothing until init or reInit has run.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.nhn.android.navertv.base.constants.FavoriteMetaType;
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.base.network.client.FavoriteApiClient;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.favorite.FavoriteUpdateResult;
import com.nhn.android.navertv.base.paging.NPaging;
import com.nhn.android.navertv.base.paging.NPagingBuilder;
import com.nhn.android.navertv.base.paging.Page;
import com.nhn.android.navertv.base.paging.loader.FavoriteProductPageLoader;
import com.nhn.android.navertv.base.ui.model.FavoriteProductUiModel;
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.core.math.MathUtils;

public class MyFavoriteViewModel extends ViewModel {

    public static final String TAG = "MyFavoriteViewModel";

    /**
     * Starts as LOADING, and only the paging callbacks below change it, to LOADED or EMPTY.
     */
    private final MutableLiveData<MyDataLoadStatus> observableMyDataLoadStatus = new MutableLiveData<>(MyDataLoadStatus.LOADING);
    private final MutableLiveData<NPaging<Integer, FavoriteProductUiModel>> observablePaging = new MutableLiveData<>();
    /**
     * switchMap re-subscribes to the newest paging's PagedList whenever init posts a new NPaging,
     * so observers keep a single LiveData across reInit.
     */
    private final LiveData<PagedList<FavoriteProductUiModel>> observablePagedList = Transformations.switchMap(observablePaging, NPaging::getPagedListLiveData);
    private final NPaging.SimplePagingListener<Integer, FavoriteProductUiModel> pagingListener = new NPaging.SimplePagingListener<Integer, FavoriteProductUiModel>() {
        @Override
        public void onPageLoadFailure(@NonNull Integer pageKey, @NonNull Throwable throwable) {
            // Only a failure of the first page (key 0) counts as an empty screen; failures of
            // later pages leave the status unchanged.
            if(0 == pageKey) {
                MyFavoriteViewModel.this.updateMyDataLoadStatus(MyDataLoadStatus.EMPTY);
            }
        }

        @Override
        public void onPageLoadSuccess(@NonNull Integer pageKey, @NonNull Page<Integer, FavoriteProductUiModel> loadedPage) {
            // An empty successful page does not set LOADED, so the empty case is left to
            // onZeroItemsLoaded or a first-page failure.
            if(loadedPage.isNotEmpty()) {
                MyFavoriteViewModel.this.updateMyDataLoadStatus(MyDataLoadStatus.LOADED);
            }
        }
    };
    private final PagedList.BoundaryCallback<FavoriteProductUiModel> boundaryCallback = new PagedList.BoundaryCallback<FavoriteProductUiModel>() {
        // Called by the paging library when the initial load produced no items at all.
        @Override
        public void onZeroItemsLoaded() {
            MyFavoriteViewModel.this.updateMyDataLoadStatus(MyDataLoadStatus.EMPTY);
        }
    };

    /**
     * Null until init runs, which is why getFavoriteMetaType and invalidateAt check it.
     */
    @Nullable private FavoriteProductPageLoader pageLoader;

    public final AtomicBoolean favoriteMetaTypeChanged = new AtomicBoolean(false);

    /**
     * Sends an un-favorite request (false) for viewSeq with the current meta type. The outcome
     * goes to observableFavoriteUpdateResult: null on any failure, otherwise the position to
     * refresh.
     */
    public void fetchUncheckedFavoriteContents(int viewSeq, final int invalidatePosition) {
        FavoriteApiClient.INSTANCE.getApi()
                .updateFavorite(viewSeq, false, getFavoriteMetaType().getParam())
                .enqueue(new OnRetrofitCallback<BaseModel<FavoriteUpdateResult>>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        observableFavoriteUpdateResult.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<FavoriteUpdateResult> favoriteChangeResultBaseModel) {
                        FavoriteUpdateResult result = favoriteChangeResultBaseModel.getResult();

                        if(null != result && result.getSuccess()) {
                            // Clamps the last index of the new total between 0 and
                            // invalidatePosition. For example, with invalidatePosition 4,
                            // totalCount 10 gives 4, totalCount 3 gives 2, and totalCount 0 gives
                            // 0.
                            int contentRemovedPosition = MathUtils.clamp(result.getTotalCount() - 1, 0, invalidatePosition);

                            observableFavoriteUpdateResult.setValue(contentRemovedPosition);
                        } else {
                            observableFavoriteUpdateResult.setValue(null);
                        }

                    }
                });
    }

    private FavoriteMetaType getFavoriteMetaType() {
        // Falls back to ALL before init has created a loader.
        return pageLoader == null ? FavoriteMetaType.ALL : pageLoader.getFavoriteMetaType();
    }

    private void updateMyDataLoadStatus(MyDataLoadStatus myDataLoadStatus) {
        observableMyDataLoadStatus.setValue(myDataLoadStatus);
    }

    /**
     * Null means the update failed, and an integer is the content position to invalidate.
     */
    private final MutableLiveData<Integer> observableFavoriteUpdateResult = new MutableLiveData<>();

    public MutableLiveData<Integer> getObservableFavoriteUpdateResult() {
        return observableFavoriteUpdateResult;
    }

    public MutableLiveData<MyDataLoadStatus> getObservableMyDataLoadStatus() {
        return observableMyDataLoadStatus;
    }

    public LiveData<PagedList<FavoriteProductUiModel>> getObservablePagedList() {
        return observablePagedList;
    }

    /**
     * Uses setValue, so it must run on the main thread. Each call builds a fresh loader and paging
     * that replace the previous ones.
     */
    public void init(FavoriteMetaType favoriteMetaType) {
        pageLoader = new FavoriteProductPageLoader(favoriteMetaType);

        // Placeholders are enabled, and the page size is taken from the loader, so the PagedList
        // pages the same way the loader does.
        PagedList.Config config = new PagedList.Config.Builder().setEnablePlaceholders(true).setPageSize(pageLoader.getPageSize()).build();
        NPaging<Integer, FavoriteProductUiModel> paging = new NPagingBuilder<>(config, pageLoader)
                .setPagingListener(pagingListener)
                .setBoundaryCallback(boundaryCallback)
                .build();

        observablePaging.setValue(paging);
    }

    public void invalidate() {
        if(null == observablePaging.getValue()) {
            return;
        }

        // Drops all loaded pages and immediately reloads around position 0, so the list refills
        // from the top.
        observablePaging.getValue().invalidate();
        observablePaging.getValue().loadPageAround(0);
    }

    public void invalidateAt(int contentsPosition) {
        if(null == observablePaging.getValue() || !isLoaderReady()) {
            return;
        }

        // Maps an item position to the loader's page index, so only that page is reloaded rather
        // than the whole list.
        int pageIndex = pageLoader.getPageIndex(contentsPosition);
        observablePaging.getValue().invalidateAt(pageIndex);
    }

    public boolean isLoaderReady() {
        return pageLoader != null;
    }

    public void loadPage(int adapterPosition) {
        if(null == observablePaging.getValue()) {
            return;
        }

        observablePaging.getValue().loadPageAround(adapterPosition);
    }

    /**
     * Detaches the current PagedList first so it stops loading from the old loader, then init
     * posts a new paging for the new meta type.
     */
    public void reInit(FavoriteMetaType favoriteMetaType) {
        PagedList<FavoriteProductUiModel> observablePagedList = this.observablePagedList.getValue();

        if(null != observablePagedList) {
            observablePagedList.detach();
        }

        init(favoriteMetaType);
    }

}
