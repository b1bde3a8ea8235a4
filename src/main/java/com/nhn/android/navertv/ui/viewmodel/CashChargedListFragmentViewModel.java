/*
 * Holds the paged list of charged cash products for a list screen. init builds a page loader and a
 * paging object and publishes the paging object; observablePagedList then follows whichever paging
 * object is current. reInit detaches the current list before running init again. firstPageKey
 * records the loader's initial key so callers can recognise a first-page load.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.network.client.model.cash.charged.CashChargedProductUiModel;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.paging.NPagingBuilder;
import com.nhn.android.navertv.paging.loader.CashChargedProductPageLoader;

import d.s.PagedList;

import java.util.concurrent.atomic.AtomicInteger;

public class CashChargedListFragmentViewModel extends ViewModel {

    /**
     * Sentinel for firstPageKey before init runs; while it is set, isFirstPage returns false for
     * every key.
     */
    private static final int INVALID = -1;
    private final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();
    private final MutableLiveData<NPaging<Integer, CashChargedProductUiModel>> observablePaging = new MutableLiveData<>();
    /**
     * switchMap re-subscribes to the new paging's list LiveData whenever observablePaging changes,
     * so observers keep this one field across reInit.
     */
    private final LiveData<PagedList<CashChargedProductUiModel>> observablePagedList = Transformations.switchMap(observablePaging, NPaging::getPagedListLiveData);
    private final AtomicInteger firstPageKey = new AtomicInteger(INVALID);
    private CashChargedProductPageLoader cashChargedProductPageLoader;

    public LiveData<PagedList<CashChargedProductUiModel>> getObservablePagedList() {
        return observablePagedList;
    }

    public void init(@Nullable NPaging.PagingListener<Integer, CashChargedProductUiModel> pagingListener,
                     PagedList.BoundaryCallback<CashChargedProductUiModel> callback) {
        cashChargedProductPageLoader = new CashChargedProductPageLoader();

        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(cashChargedProductPageLoader.getPageSize())
                .setEnablePlaceholders(true)
                .build();

        NPaging<Integer, CashChargedProductUiModel> paging = new NPagingBuilder<>(config, cashChargedProductPageLoader)
                .setPagingListener(pagingListener)
                .setBoundaryCallback(callback)
                .build();

        observablePaging.setValue(paging);
        // Set after the paging is published, so an isFirstPage call in between still sees the
        // previous key, or INVALID on the first init.
        firstPageKey.set(cashChargedProductPageLoader.getInitialLoadKey());
        // Marks the screen as loaded once paging is set up, before any page data has arrived.
        setDataLoadedAtLeastOnce();
    }

    public boolean isDataLoadedAtLeastOnce() {
        return observableDataLoadedAtLeastOnce.getValue() == null ? false : observableDataLoadedAtLeastOnce.getValue();
    }

    /**
     * If the loader's initial key is 1, isFirstPage(1) is true and isFirstPage(2) is false; before
     * init, every key gives false.
     */
    public boolean isFirstPage(int pageKey) {
        int firstPageKey = this.firstPageKey.get();
        return firstPageKey != INVALID && pageKey == firstPageKey;
    }

    public void reInit(@Nullable NPaging.PagingListener<Integer, CashChargedProductUiModel> pagingListener,
                       PagedList.BoundaryCallback<CashChargedProductUiModel> callback) {
        // Detaching stops the old list from loading more pages before init replaces it; the value
        // is null before init or while nothing observes the list.
        PagedList<CashChargedProductUiModel> pagedList = observablePagedList.getValue();
        if (pagedList != null) {
            pagedList.detach();
        }

        init(pagingListener, callback);
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}
