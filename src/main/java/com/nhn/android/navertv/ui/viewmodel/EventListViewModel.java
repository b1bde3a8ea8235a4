/*
 * Sets up paging of events for one media type, with placeholders disabled. observablePagedList
 * switches to the list of each newly published NPaging. init sets the loaded-at-least-once flag
 * right after publishing, before any page has actually loaded. The spacing and column fields are
 * set in the constructor, but the getters return the same resource ids directly.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.BoolRes;
import androidx.annotation.DimenRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.model.event.EventItemUiModel;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.paging.NPagingBuilder;
import com.nhn.android.navertv.paging.loader.EventPageLoader;

public class EventListViewModel extends ViewModel {

    private EventPageLoader eventPageLoader;

    /**
     * Never set to false here; null, before init or setDataLoadedAtLeastOnce, is read as false.
     */
    private final MutableLiveData<Boolean> observableDataLoadedAtLeastOnce = new MutableLiveData<>();

    private final MutableLiveData<NPaging<Integer, EventItemUiModel>> observableNPaging = new MutableLiveData<>();

    private final LiveData<PagedList<EventItemUiModel>> observablePagedList
            = Transformations.switchMap(observableNPaging, NPaging::getPagedListLiveData);

    @DimenRes
    private final int spacing;

    @BoolRes
    private final int doubleColumn;

    public EventListViewModel() {
        spacing = R.dimen.event_list_vertical_edge_spacing;
        doubleColumn = R.bool.event_banner_double_column;
    }

    public LiveData<PagedList<EventItemUiModel>> getObservablePagedList() {
        return observablePagedList;
    }

    /**
     * Each call replaces the loader and the NPaging, and the page size comes from the loader.
     */
    public void init(MediaType mediaType) {
        eventPageLoader = new EventPageLoader(mediaType);

        PagedList.Config config = new PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(eventPageLoader.getPageSize())
                .build();

        NPaging<Integer, EventItemUiModel> nPaging = new NPagingBuilder<>(config, eventPageLoader)
                .build();
        observableNPaging.setValue(nPaging);

        setDataLoadedAtLeastOnce();
    }

    public boolean isDataLoadedAtLeastOnce() {
        // Null is treated as false, so the flag is true only after init or an explicit set.
        return observableDataLoadedAtLeastOnce.getValue() == null ? false
                : observableDataLoadedAtLeastOnce.getValue();
    }

    /**
     * Does nothing before init; otherwise the current NPaging reloads from scratch.
     */
    public void refreshEventList() {
        NPaging<Integer, EventItemUiModel> nPaging = observableNPaging.getValue();
        if (nPaging == null) {
            return;
        }

        nPaging.invalidate();
    }

    public void setDataLoadedAtLeastOnce() {
        observableDataLoadedAtLeastOnce.setValue(true);
    }

    @DimenRes
    public int getItemSpacingRes() {
        return R.dimen.event_list_vertical_edge_spacing;
    }

    @BoolRes
    public int getDoubleColumnBoolRes() {
        return R.bool.event_banner_double_column;
    }
}
