/*
 * Drives a paged list of favorite products and a screen-level load status. init builds a
 * FavoriteProductPageLoader for a meta type, wraps it in an NPaging and posts it to
 * observablePaging. observablePagedList follows whichever paging was posted last, so reInit swaps
 * the whole list in place for its observers. The paging listener and boundary callback turn page
 * outcomes into LOADED or EMPTY on observableMyDataLoadStatus. fetchUncheckedFavoriteContents
 * removes a favorite on the server and publishes a position for the UI. invalidate, invalidateAt
 * and loadPage do nothing until init has run, and until then the meta type falls back to ALL.
 */
package com.nhn.android.navertv.ui.viewmodel.my;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.constants.FavoriteMetaType;
import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.FavoriteApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.favorite.FavoriteUpdateResult;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.paging.NPagingBuilder;
import com.nhn.android.navertv.paging.Page;
import com.nhn.android.navertv.paging.loader.FavoriteProductPageLoader;
import com.nhn.android.navertv.ui.model.FavoriteProductUiModel;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;

import androidx.core.math.MathUtils;
import androidx.paging.PagedList;

import java.util.concurrent.atomic.AtomicBoolean;

public class MyFavoriteViewModel extends ViewModel {
    public static final String TAG = MyFavoriteViewModel.class.getSimpleName();
    /**
     * Starts as LOADING, so the screen shows progress before any page outcome arrives.
     */
    private final MutableLiveData<MyDataLoadStatus> observableMyDataLoadStatus = new MutableLiveData<>(MyDataLoadStatus.LOADING);
    private final MutableLiveData<NPaging<Integer, FavoriteProductUiModel>> observablePaging = new MutableLiveData<>();
    /**
     * switchMap re-subscribes to each newly posted NPaging's list. Observers therefore keep a
     * single subscription across reInit.
     */
    private final LiveData<PagedList<FavoriteProductUiModel>> observablePagedList = Transformations.switchMap(observablePaging, NPaging::getPagedListLiveData);
    private final NPaging.SimplePagingListener<Integer, FavoriteProductUiModel> pagingListener = new NPaging.SimplePagingListener<Integer, FavoriteProductUiModel>() {
        @Override
        public void onPageLoadFailure(@NonNull Integer pageKey, @NonNull Throwable error) {
            // Only a failure of the first page (key 0) marks the screen EMPTY. Failures of later
            // pages leave the status and the data already shown unchanged.
            if (pageKey == 0) {
                updateMyDataLoadStatus(MyDataLoadStatus.EMPTY);
            }
        }

        @Override
        public void onPageLoadSuccess(@NonNull Integer pageKey, @NonNull Page<Integer, FavoriteProductUiModel> page) {
            // An empty page never sets LOADED. An empty first load is left to boundaryCallback to
            // report as EMPTY.
            if (page.isNotEmpty()) {
                updateMyDataLoadStatus(MyDataLoadStatus.LOADED);
            }
        }
    };

    private final PagedList.BoundaryCallback<FavoriteProductUiModel> boundaryCallback = new PagedList.BoundaryCallback<FavoriteProductUiModel>() {
        @Override
        public void onZeroItemsLoaded() {
            updateMyDataLoadStatus(MyDataLoadStatus.EMPTY);
        }
    };

    public final AtomicBoolean favoriteMetaTypeChanged = new AtomicBoolean(false);

    @Nullable
    private FavoriteProductPageLoader pageLoader;

    private final MutableLiveData<Integer> observableFavoriteUpdateResult = new MutableLiveData<>();

    private FavoriteMetaType getFavoriteMetaType() {
        // Before init has created a loader, requests use ALL.
        return pageLoader == null ? FavoriteMetaType.ALL : pageLoader.getFavoriteMetaType();
    }

    private void updateMyDataLoadStatus(MyDataLoadStatus status) {
        observableMyDataLoadStatus.setValue(status);
    }

    /**
     * removePos is the list position the caller is removing; it becomes the upper bound of the
     * published position.
     */
    public void fetchUncheckedFavoriteContents(int contentSeq, int removePos) {
        FavoriteApiClient.INSTANCE.getApi().updateFavorite(contentSeq, false, getFavoriteMetaType().getParam())
                .enqueue(new OnRetrofitCallback<BaseModel<FavoriteUpdateResult>>() {
                    @Override
                    public void onFailure(@NonNull Throwable t) {
                        observableFavoriteUpdateResult.setValue(null);
                    }

                    @Override
                    public void onResponse(@NonNull BaseModel<FavoriteUpdateResult> response) {
                        final FavoriteUpdateResult result = response.getResult();
                        // A missing result and an unsuccessful one are both published as null, the
                        // same as a network failure.
                        if (result == null || !result.getSuccess()) {
                            observableFavoriteUpdateResult.setValue(null);
                            return;
                        }

                        // The total count minus one is the last valid index for that count,
                        // clamped to the range [0, removePos]. For example, removePos 7 with
                        // totalCount 5 gives 4, removePos 2 with totalCount 5 gives 2, and
                        // totalCount 0 gives 0.
                        final int removedPosition = MathUtils.clamp(result.getTotalCount() - 1, 0, removePos);
                        observableFavoriteUpdateResult.setValue(removedPosition);
                    }
                });
    }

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
     * Each call creates a fresh loader and paging that replace the previous ones. The page size
     * comes from the loader, and placeholders let the PagedList reserve slots for items not yet
     * loaded.
     */
    public void init(FavoriteMetaType metaType) {
        pageLoader = new FavoriteProductPageLoader(metaType);

        final PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(pageLoader.getPageSize())
                .build();

        final NPaging<Integer, FavoriteProductUiModel> paging = new NPagingBuilder<>(config, pageLoader)
                .setPagingListener(pagingListener)
                .setBoundaryCallback(boundaryCallback)
                .build();

        // Posting here switches observablePagedList to the new list. setValue must run on the main
        // thread, so init and reInit must be called there.
        observablePaging.setValue(paging);
    }

    public void invalidate() {
        if (observablePaging.getValue() == null) {
            return;
        }

        observablePaging.getValue().invalidate();
    }

    public void invalidateAt(int position) {
        if (observablePaging.getValue() == null || !isLoaderReady()) {
            return;
        }

        // invalidateAt takes a page index rather than an item position, so the position is first
        // mapped to its page through the loader.
        final int firstLoadedPage = pageLoader.getPageIndex(position);
        observablePaging.getValue().invalidateAt(firstLoadedPage);
    }

    public boolean isLoaderReady() {
        return pageLoader != null;
    }

    public void loadPage(int centerPos) {
        if (observablePaging.getValue() == null) {
            return;
        }

        observablePaging.getValue().loadPageAround(centerPos);
    }

    public void reInit(FavoriteMetaType metaType) {
        // Detaching the current PagedList stops it from loading more pages before init replaces
        // the paging.
        final PagedList<FavoriteProductUiModel> pagedList = observablePagedList.getValue();
        if(pagedList != null) {
            pagedList.detach();
        }

        init(metaType);
    }
}
