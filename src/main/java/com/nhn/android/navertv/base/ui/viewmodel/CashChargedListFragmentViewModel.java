/*
 * Builds and rebuilds a paged list of charged cash products. init creates a page loader and an
 * NPaging and publishes the paging, and switchMap exposes that paging's PagedList so observers
 * follow each new instance. It also records the loader's initial key for first-page checks and
 * marks data as loaded. A cancel-success flag is set by notifyCashItemCancelSucceed and reset by
 * initCashItemCancelState. reInit detaches the current PagedList before it builds a new one.
 */
package com.nhn.android.navertv.base.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.nhn.android.navertv.base.network.client.model.cash.charged.CashChargedProductUiModel;
import com.nhn.android.navertv.base.paging.NPaging;
import com.nhn.android.navertv.base.paging.NPagingBuilder;
import com.nhn.android.navertv.base.paging.loader.CashChargedProductPageLoader;

import annotation.NonNull;

import java.util.concurrent.atomic.AtomicInteger;

public class CashChargedListFragmentViewModel extends ViewModel {

    /**
     * Marks firstPageKey as unset before init; isFirstPage returns false while it holds this
     * value.
     */
    private static final int INVALID = -1;

    private CashChargedProductPageLoader cashChargedProductPageLoader;

    private final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();
    private final MutableLiveData<NPaging<Integer, CashChargedProductUiModel>> observablePaging = new MutableLiveData<>();
    /**
     * Switches to the new paging's LiveData each time observablePaging changes, so observers keep
     * their subscription across reInit.
     */
    private final LiveData<PagedList<CashChargedProductUiModel>> observablePagedList =
        Transformations.switchMap(observablePaging, NPaging::getPagedListLiveData);

    private final MutableLiveData<Boolean> cashItemCancelSucceed = new MutableLiveData<>(Boolean.FALSE);
    /**
     * Holds the loader's initial load key, set during init.
     */
    private final AtomicInteger firstPageKey = new AtomicInteger(INVALID);


    public LiveData<PagedList<CashChargedProductUiModel>> getObservablePagedList() {
        return observablePagedList;
    }

    /**
     * Builds a new loader on each call, with placeholders enabled and the loader's page size. The
     * paging is published before the first-page key is recorded.
     */
    public void init(@NonNull NPaging.PagingListener<Integer, CashChargedProductUiModel> pagingListener, PagedList.BoundaryCallback<CashChargedProductUiModel> boundaryCallback) {
        cashChargedProductPageLoader = new CashChargedProductPageLoader();
        PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(cashChargedProductPageLoader.getPageSize())
            .setEnablePlaceholders(true)
            .build();
        NPaging<Integer, CashChargedProductUiModel> paging = new NPagingBuilder<Integer, CashChargedProductUiModel>(config, cashChargedProductPageLoader)
            .setPagingListener(pagingListener)
            .setBoundaryCallback(boundaryCallback)
            .build();
        observablePaging.setValue(paging);
        firstPageKey.set(cashChargedProductPageLoader.getInitialLoadKey());
        setDataLoadedAtLeastOnce();
    }

    public void initCashItemCancelState() {
        cashItemCancelSucceed.setValue(false);
    }

    public boolean isDataLoadedAtLeastOnce() {
        // A value that was never set counts as false.
        return observableDataLoadedAtLeastOnce.getValue() != null && observableDataLoadedAtLeastOnce.getValue();
    }

    public boolean isFirstPage(int pageKey) {
        int firsPageKeyInt = firstPageKey.get();
        return (firsPageKeyInt != INVALID && pageKey == firsPageKeyInt);
    }

    public void notifyCashItemCancelSucceed() {
        cashItemCancelSucceed.setValue(true);
    }

    /**
     * Detaching the current list stops it from loading more pages before init replaces the paging.
     */
    public void reInit(
        @NonNull NPaging.PagingListener<Integer, CashChargedProductUiModel> pagingListener,
        PagedList.BoundaryCallback<CashChargedProductUiModel> boundaryCallback
    ) {
        PagedList<CashChargedProductUiModel> pagedList = observablePagedList.getValue();
        if (pagedList != null) {
            pagedList.detach();
        }
        init(pagingListener, boundaryCallback);
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}
