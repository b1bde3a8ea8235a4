/*
 * Builds a paged notice list for a notice type. init creates a NoticePageLoader, wraps it in
 * NPaging and posts that, and observablePagedList switches to the new paging's list, so each init
 * swaps the source that observers follow. refreshNoticeList invalidates the current paging.
 * getNewScreen maps the notice type to a statistics screen.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.nhn.android.navertv.constants.NoticeType;
import com.nhn.android.navertv.network.client.model.notice.NoticeItemUiModel;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.paging.NPagingBuilder;
import com.nhn.android.navertv.paging.loader.NoticePageLoader;
import com.nhn.android.navertv.statistics.ace.NewScreen;

public class NoticeListViewModel extends ViewModel {

    private NoticePageLoader noticePageLoader;
    private final MutableLiveData<NPaging<Integer, NoticeItemUiModel>> observableNPaging = new MutableLiveData<>();
    /**
     * switchMap stops following the old paging's list once a new NPaging is posted, and emits
     * nothing before init.
     */
    private final LiveData<PagedList<NoticeItemUiModel>> observablePagedList = Transformations.switchMap(observableNPaging, NPaging::getPagedListLiveData);
    private final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    public NoticeListViewModel() {
    }

    /**
     * Any type other than BROADCASTING_WINNER and NOTICE maps to MOVIE_EVENT; a null type throws
     * NullPointerException in the switch.
     */
    public NewScreen getNewScreen(NoticeType noticeType) {
        switch (noticeType) {
            case BROADCASTING_WINNER:
                return NewScreen.TV_EVENT;
            case NOTICE:
                return NewScreen.MY_SETTING_NOTICE;
            default:
                return NewScreen.MOVIE_EVENT;
        }
    }

    public LiveData<PagedList<NoticeItemUiModel>> getObservablePagedList() {
        return observablePagedList;
    }

    public void init(@NonNull NoticeType noticeType) {
        noticePageLoader = new NoticePageLoader(noticeType);

        // The loader's page size goes into the config, with placeholders enabled.
        PagedList.Config config = new PagedList.Config.Builder()
                .d(noticePageLoader.getPageSize())
                .setEnablePlaceholders(true)
                .build();

        NPaging<Integer, NoticeItemUiModel> noticePage = new NPagingBuilder<>(config, noticePageLoader).build();
        observableNPaging.setValue(noticePage);

        // The flag is set as soon as paging is set up, not when a page arrives.
        setDataLoadedAtLeastOnce();
    }

    public boolean isDataLoadedAtLeastOnce() {
        // An unset flag (null) reads as false.
        return observableDataLoadedAtLeastOnce.getValue() == null ? false : observableDataLoadedAtLeastOnce.getValue();
    }

    /**
     * Before init there is no paging, so this returns without doing anything.
     */
    public void refreshNoticeList() {
        NPaging<Integer, NoticeItemUiModel> noticePage = observableNPaging.getValue();
        if (noticePage == null) {
            return;
        }
        noticePage.invalidate();
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }
}
