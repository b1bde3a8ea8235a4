/*
 * Builds a paged product list for a category, filter and media type. init creates a
 * CategoryProductPageLoader with the caller's error listener, wraps it in NPaging and posts that.
 * observablePagedList switches to each new paging's list. reInit handles the current PagedList and
 * then runs init again with new arguments. A flag records that init has run.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.model.category.CategoryUiModel;
import com.nhn.android.navertv.paging.NBasePageLoader;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.paging.NPagingBuilder;
import com.nhn.android.navertv.paging.loader.CategoryProductPageLoader;
import com.nhn.android.navertv.ui.model.CategoryProductUiModel;
import com.nhn.android.navertv.utils.ResponseErrorManager;

public class ProductListFragmentViewModel extends ViewModel {

    private final MutableLiveData<NPaging<Integer, CategoryProductUiModel>> observablePaging = new MutableLiveData<>();
    /**
     * Follows the most recently posted NPaging; it emits nothing before init.
     */
    private final LiveData<PagedList<CategoryProductUiModel>> observablePagedList = Transformations.switchMap(observablePaging,
            NPaging::getPagedListLiveData);
    private final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    public ProductListFragmentViewModel() {
    }

    public LiveData<PagedList<CategoryProductUiModel>> getObservablePagedList() {
        return observablePagedList;
    }

    /**
     * The error listener is attached before the paging is built, and placeholders are enabled with
     * the loader's page size.
     */
    public void init(MediaType mediaType, CategoryUiModel uiModel, CategoryFilter filter,
            ResponseErrorManager.OnErrorListener onErrorListener) {
        NBasePageLoader pageLoader = new CategoryProductPageLoader(uiModel, filter, mediaType);
        pageLoader.setOnErrorListener(onErrorListener);

        PagedList.Config config = new PagedList.Config.Builder()
                .d(pageLoader.getPageSize())
                .setEnablePlaceholders(true)
                .build();

        NPaging<Integer, CategoryProductUiModel> productPage = new NPagingBuilder<>(config, pageLoader).build();
        observablePaging.setValue(productPage);

        // Set right after paging is set up, before any page has arrived.
        setDataLoadedAtLeastOnce();
    }

    public boolean isDataLoadedAtLeastOnce() {
        // An unset flag (null) reads as false.
        return observableDataLoadedAtLeastOnce.getValue() == null ? false : observableDataLoadedAtLeastOnce.getValue();
    }

    /**
     * The current PagedList is only present if observablePagedList has been observed, since a
     * switchMap result updates only while active. It is passed to w() when present, then init
     * builds fresh paging from the new arguments.
     */
    public void reInit(MediaType mediaType, CategoryUiModel uiModel, CategoryFilter filter,
                       ResponseErrorManager.OnErrorListener onErrorListener) {
        PagedList<CategoryProductUiModel> pagedList = observablePagedList.getValue();
        if (pagedList != null) {
            pagedList.w();
        }

        init(mediaType, uiModel, filter, onErrorListener);
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}
