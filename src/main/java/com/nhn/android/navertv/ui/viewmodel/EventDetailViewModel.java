/*
 * Loads one event's detail and pages through its products. fetchEventDetail publishes the detail
 * UI model, or null on failure or a null result. initPaging builds a product loader and an NPaging
 * with placeholders enabled and an optional boundary callback, then publishes it.
 * observablePagedList switches to that NPaging's list. initPaging also records the loader's
 * initial key so isFirstEventProductListPage can answer; before that the INVALID sentinel makes it
 * return false.
 */
package com.nhn.android.navertv.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.paging.PagedList;

import com.nhn.android.navertv.network.callback.OnRetrofitCallback;
import com.nhn.android.navertv.network.client.EventApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.event.EventDetailResult;
import com.nhn.android.navertv.network.client.model.event.EventDetailUiModel;
import com.nhn.android.navertv.network.client.model.event.EventProductUiModel;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.paging.NPaging;
import com.nhn.android.navertv.paging.NPagingBuilder;
import com.nhn.android.navertv.paging.loader.EventProductPageLoader;

import java.util.concurrent.atomic.AtomicInteger;

public class EventDetailViewModel extends ViewModel {

    @NonNull
    private final MutableLiveData<EventDetailUiModel> observableEventDetailUiModel = new MutableLiveData<>();

    private final MutableLiveData<NPaging<Integer, EventProductUiModel>> observableNPaging = new MutableLiveData<>();

    private final LiveData<PagedList<EventProductUiModel>> observablePagedList
            = Transformations.switchMap(observableNPaging, NPaging::getPagedListLiveData);

    private EventProductPageLoader eventProductPageLoader;

    /**
     * Can use INVALID although it is declared at the end, because static constants are set before
     * any instance field initializer runs.
     */
    private final AtomicInteger firstPageKey = new AtomicInteger(INVALID);

    public MutableLiveData<EventDetailUiModel> getObservableEventDetailUiModel() {
        return observableEventDetailUiModel;
    }

    public LiveData<PagedList<EventProductUiModel>> getObservablePagedList() {
        return observablePagedList;
    }

    public void fetchEventDetail(int detailId) {
        EventApiClient.INSTANCE.getApi().getEventDetail(detailId)
                .enqueue(new OnRetrofitCallback<BaseModel<EventDetailResult>>() {
            @Override
            public void onFailure(@NonNull Throwable t) {
                observableEventDetailUiModel.setValue(null);
            }

            @Override
            public void onResponse(@NonNull BaseModel<EventDetailResult> baseModel) {
                EventDetailResult eventDetailResult = baseModel.getResult();

                if (eventDetailResult == null) {
                    // Sends a null result through the same failure path, so observers see null in
                    // both cases.
                    onFailure(new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL));
                    return;
                }

                observableEventDetailUiModel.setValue(eventDetailResult.toUiModel());
            }
        });
    }

    public void initPaging(int eventSequence,
                           @Nullable NPaging.PagingListener<Integer, EventProductUiModel> pagingListener,
                           @Nullable PagedList.BoundaryCallback<EventProductUiModel> boundaryCallback) {

        eventProductPageLoader = new EventProductPageLoader(eventSequence);

        PagedList.Config config = new PagedList.Config.Builder()
                .setPageSize(eventProductPageLoader.getPageSize())
                .setEnablePlaceholders(true)
                .build();

        // Rebuilt on each initPaging call; switchMap then drops the list from the previous
        // NPaging.
        NPaging<Integer, EventProductUiModel> nPaging = new NPagingBuilder<>(config, eventProductPageLoader)
                .setPagingListener(pagingListener)
                .setBoundaryCallback(boundaryCallback)
                .build();

        observableNPaging.setValue(nPaging);

        // Set after publishing, from the same loader, so it always matches the current paging.
        firstPageKey.set(eventProductPageLoader.getInitialLoadKey());
    }

    public boolean isFirstEventProductListPage(final int itemPosition) {
        final int eventProductListFirstItemPosition = firstPageKey.get();
        // Before initPaging every position counts as not first.
        if (eventProductListFirstItemPosition == INVALID) {
            return false;
        }

        return itemPosition == eventProductListFirstItemPosition;
    }

    private static final int INVALID = -1;
}
