/*
 * Builds a paged list of theme bundle products for one bundle id and exposes it through a LiveData
 * that follows the latest paging object. init creates a ThemeProductPageLoader, a PagedList config
 * with placeholders enabled, and an NPaging, then publishes the NPaging. switchMap moves
 * observablePagedList onto that paging's list, so calling init again swaps the list without
 * re-observing. The two helpers map a catalogue type to a layout manager choice.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.nhn.android.navertv.base.constants.ThemeCatalogueType;
import com.nhn.android.navertv.network.client.model.theme.detail.ThemeBundleDetailUiModel;
import com.nhn.android.navertv.base.paging.NBasePageLoader;
import com.nhn.android.navertv.base.paging.NPaging;
import com.nhn.android.navertv.base.paging.NPagingBuilder;
import com.nhn.android.navertv.base.paging.loader.ThemeProductPageLoader;

import androidx.paging.PagedList;

public class ThemeProductListFragmentViewModel extends ViewModel {

    private final MutableLiveData<NPaging<Integer, ThemeBundleDetailUiModel>> observablePaging = new MutableLiveData<>();
    private final LiveData<PagedList<ThemeBundleDetailUiModel>> observablePagedList =
            Transformations.switchMap(observablePaging, NPaging::getPagedListLiveData);

    public LiveData<PagedList<ThemeBundleDetailUiModel>> getObservablePagedList() {
        return observablePagedList;
    }

    /**
     * pagingListener may be null and is passed to the builder as is.
     */
    public void init(int themeBundleId, @Nullable NPaging.PagingListener<Integer, ThemeBundleDetailUiModel> pagingListener) {
        NBasePageLoader themeProductLoader = new ThemeProductPageLoader(themeBundleId);

        // 로더의 페이지 크기로 페이징 설정 생성
        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(themeProductLoader.getPageSize())
                .setEnablePlaceholders(true)
                .build();

        NPaging<Integer, ThemeBundleDetailUiModel> paging = new NPagingBuilder<>(config, themeProductLoader)
                .setPagingListener(pagingListener)
                .build();

        // Publishing the paging is what makes switchMap move observablePagedList onto the new
        // list.
        observablePaging.setValue(paging);
    }

    /**
     * Only THUMBNAIL needs a grid and only LIST needs a linear layout. Any other type, or null,
     * returns false from both helpers, so callers need a fallback.
     */
    public boolean needGridLayoutManager(ThemeCatalogueType themeCatalogueType) {
        return themeCatalogueType == ThemeCatalogueType.THUMBNAIL;
    }

    public boolean needLinearLayoutManager(ThemeCatalogueType themeCatalogueType) {
        return themeCatalogueType == ThemeCatalogueType.LIST;
    }
}
