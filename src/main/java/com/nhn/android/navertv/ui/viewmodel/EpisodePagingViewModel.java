/*
 * Manages the paged episode list of one season. init builds a page loader for the season and sort
 * order, wraps it in an NPaging with placeholders enabled and publishes it. observablePagedList
 * switches to that NPaging's PagedList, so each init swaps the list that observers see. Methods
 * that use the loader check isLoaderReady first, because the loader is null until init. The chosen
 * sort order is kept separately in episodeOrderByLiveData, and init takes its order as a parameter
 * instead of reading it.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.nhn.android.navertv.constants.EpisodeOrderBy;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.paging.NPagingBuilder;
import com.nhn.android.navertv.paging.PageMap;
import com.nhn.android.navertv.paging.loader.EpisodeProductAndContextPageLoader;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.ui.model.EpisodeProductAndContextUiModel;

public class EpisodePagingViewModel extends ViewModel {
    public static final String TAG = "EpisodePagingViewModel";

    private final MutableLiveData<EpisodeOrderBy> episodeOrderByLiveData = new MutableLiveData<>();

    /**
     * Null until init; replaced with a new loader on each init or reInit.
     */
    @Nullable
    private EpisodeProductAndContextPageLoader episodeProductAndContextPageLoader;

    private final MutableLiveData<NPaging<Integer, EpisodeProductAndContextUiModel>> observablePaging = new MutableLiveData<>();
    /**
     * switchMap drops the previous NPaging's list whenever a new NPaging is published.
     */
    private final LiveData<PagedList<EpisodeProductAndContextUiModel>> observablePagedList
            = Transformations.switchMap(observablePaging, NPaging::getPagedListLiveData);

    /**
     * With placeholders enabled, positions that are not loaded yet are null and skipped, so only
     * loaded episodes can match. The switchMap result only holds a value while it has an active
     * observer; without one this returns -1.
     */
    public int findEpisodeProductAndContextUiModel(int viewSeq) {
        PagedList<EpisodeProductAndContextUiModel> pagedList = getObservablePagedList().getValue();
        if (pagedList == null) {
            NLogger.e(TAG, "findEpisodeProductAndContextUiModel", "pagedList is null");
            return -1;
        }
        int pagedListSize = pagedList.size();
        for (int i = 0; i < pagedListSize; i++) {
            EpisodeProductAndContextUiModel episodeProductAndContextUiModel = pagedList.get(i);
            if (episodeProductAndContextUiModel != null) {
                if (episodeProductAndContextUiModel.getViewSeq() == viewSeq) {
                    return i;
                }
            }
        }

        NLogger.e(TAG, "findEpisodeProductAndContextUiModel", "cannot find proper episode with viewSeq : " + viewSeq);
        return -1;
    }

    /**
     * Falls back to RECENTLY until an order has been set.
     */
    public EpisodeOrderBy getEpisodeOrderBy() {
        return episodeOrderByLiveData.getValue() == null
                ? EpisodeOrderBy.RECENTLY
                : episodeOrderByLiveData.getValue();
    }

    public MutableLiveData<EpisodeOrderBy> getEpisodeOrderByLiveData() {
        return episodeOrderByLiveData;
    }

    public LiveData<PagedList<EpisodeProductAndContextUiModel>> getObservablePagedList() {
        return observablePagedList;
    }

    /**
     * {@link NPaging#getPageMap()} 를 null 체크 후 외부로 반환합니다.
     */
    @Nullable
    public PageMap<Integer, EpisodeProductAndContextUiModel> getPageMap() {
        return observablePaging.getValue() == null ? null
                : observablePaging.getValue().getPageMap();
    }

    /**
     * Each call replaces the loader and publishes a new NPaging; the page size comes from the
     * loader so PagedList pages line up with API pages.
     */
    public void init(int selectSeasonSequence,
                     EpisodeOrderBy episodeOrderBy,
                     @Nullable NPaging.PagingListener<Integer, EpisodeProductAndContextUiModel> pagingListener) {

        episodeProductAndContextPageLoader = new EpisodeProductAndContextPageLoader(selectSeasonSequence, episodeOrderBy);

        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(episodeProductAndContextPageLoader.getPageSize())
                .build();

        NPaging<Integer, EpisodeProductAndContextUiModel> nPaging = new NPagingBuilder<>(config, episodeProductAndContextPageLoader)
                .setPagingListener(pagingListener)
                .build();

        observablePaging.setValue(nPaging);
    }

    /**
     * Does nothing before init.
     */
    public void invalidate() {
        if (observablePaging.getValue() == null) {
            return;
        }

        observablePaging.getValue().invalidate();
    }

    /**
     * The view sequence is first converted to the loader's page index, since NPaging invalidates
     * by page and not by episode; does nothing before init.
     */
    public void invalidateAt(int viewSeq) {
        if (observablePaging.getValue() == null
                || isLoaderNotReady()) {
            return;
        }

        int transformedIndex = episodeProductAndContextPageLoader.getPageIndex(viewSeq);
        observablePaging.getValue().invalidateAt(transformedIndex);
    }

    /**
     * True only for the loader's initial load key; false before init.
     */
    public boolean isFirstEpisodeListPage(int index) {
        if (isLoaderNotReady()) {
            return false;
        }

        return index == episodeProductAndContextPageLoader.getInitialLoadKey();
    }

    public boolean isLoaderNotReady() {
        return !isLoaderReady();
    }

    public boolean isLoaderReady() {
        return episodeProductAndContextPageLoader != null;
    }

    public void loadAllPage(@Nullable NPaging.LoadAllPageListener loadAllPageListener) {
        if (observablePaging.getValue() == null) {
            return;
        }

        observablePaging.getValue().loadAllPage(loadAllPageListener);
    }

    /**
     * Loads the page around the given position through the current NPaging; does nothing before
     * init.
     */
    public void loadPage(final int index) {
        if (observablePaging.getValue() == null) {
            return;
        }

        observablePaging.getValue().loadPageAround(index);
    }

    /**
     * Enum identity comparison skips setting the same order again, so observers are not notified
     * of an order that did not change.
     */
    public void notifyEpisodeOrderByChanged(EpisodeOrderBy newEpisodeOrderBy) {
        if (episodeOrderByLiveData.getValue() == newEpisodeOrderBy) {
            return;
        }

        episodeOrderByLiveData.setValue(newEpisodeOrderBy);
    }

    /**
     * Detaching the old PagedList stops it from loading more pages before init publishes the
     * replacement.
     */
    public void reInit(int selectSeasonSequence,
                       EpisodeOrderBy episodeOrderBy,
                       @Nullable NPaging.PagingListener<Integer, EpisodeProductAndContextUiModel> pagingListener) {

        PagedList<EpisodeProductAndContextUiModel> episodeProductAndContextUiModels = observablePagedList.getValue();
        if (episodeProductAndContextUiModels != null) {
            episodeProductAndContextUiModels.detach();
        }

        init(selectSeasonSequence, episodeOrderBy, pagingListener);
    }

    /**
     * Ignored before init, and not carried over to the new loader created by a later init.
     */
    public void setSelectAll(boolean selectAll) {
        if (isLoaderReady()) {
            episodeProductAndContextPageLoader.setAllSelected(selectAll);
        }
    }
}
