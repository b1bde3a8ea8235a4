/*
 * Loads pages of events for one media type, 25 per page. Instead of a total count, each result
 * carries explicit previous and next keys built from the requested key. A null result or an empty
 * event list returns null, and the events that are returned first go through EventItemValidator.
 */
package com.nhn.android.navertv.paging.loader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.w0;

import com.nhn.android.navertv.constants.EventThumbnailType;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.EventApiClient;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.event.EventItemUiModel;
import com.nhn.android.navertv.network.client.model.event.EventListResult;
import com.nhn.android.navertv.network.exception.ResponseCode;
import com.nhn.android.navertv.network.exception.ResponseException;
import com.nhn.android.navertv.paging.NBasePageLoader;
import com.nhn.android.navertv.paging.PageKeyInfo;
import com.nhn.android.navertv.paging.PageLoadParam;
import com.nhn.android.navertv.paging.PageLoadResult;
import com.nhn.android.navertv.paging.PagingType;
import com.nhn.android.navertv.utils.CollectionUtils;
import com.nhn.android.navertv.utils.EventItemValidator;

import java.util.List;

import retrofit2.Call;

public class EventPageLoader extends NBasePageLoader<EventItemUiModel> {

    private static final int PAGE_SIZE = 25;
    private static final int INITIAL_PAGE_KEY = 0;
    private final MediaType mediaType;

    public EventPageLoader(@NonNull MediaType mediaType) {
        super(PAGE_SIZE);
        this.mediaType = mediaType;
    }

    private Integer getNextKey(@NonNull PageLoadParam<Integer> params) {
        // Always one past the requested key; no upper bound is checked here, so only a null result
        // from doLoadPage ends the run of pages.
        return params.getKey() + 1;
    }

    @Nullable
    private Integer getPreviousKey(@NonNull PageLoadParam<Integer> params) {
        // The initial load has no earlier page, so its previous key is null; a later load at key k
        // gets k - 1.
        if (params.isInitialPageLoadParam()) {
            return null;
        }

        return params.getKey() - 1;
    }

    private String getProductTypeCode() {
        // BROADCASTING maps to "BROAD"; MOVIE and every other media type end up as "MOVIE".
        switch (mediaType) {
            case MOVIE:
                return "MOVIE";

            case BROADCASTING:
                return "BROAD";
        }

        return "MOVIE";
    }

    @NonNull
    public Call<BaseModel<EventListResult>> createCall(int loadingKey) {
        // Example: key 2 asks for offset 50 and 25 events, filtered by the product type code and
        // the mobile list thumbnail type.
        return EventApiClient.INSTANCE.getApi()
                .getEventList(
                    loadingKey * PAGE_SIZE,
                    PAGE_SIZE,
                    getProductTypeCode(),
                    EventThumbnailType.MOBILE_LIST.getParameterName());
    }

    @Nullable
    @w0
    @Override
    public PageLoadResult<Integer, EventItemUiModel> doLoadPage(@NonNull PageLoadParam<Integer> params) throws Exception {
        // body() is read with no checkResponseError call, and a null body throws ResponseException
        // itself rather than wrapped in an IOException.
        BaseModel<EventListResult> baseModel = createCall(params.getKey()).execute().body();
        if (baseModel == null) {
            throw new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL);
        }

        EventListResult pageResponse = baseModel.getResult();
        if (pageResponse == null) {
            return null;
        }

        if (CollectionUtils.isEmpty(pageResponse.getEventItemList())) {
            return null;
        }

        // The emptiness check above was made on the raw list; the list returned is the one
        // EventItemValidator.getValidatedList gives back.
        List<EventItemUiModel> dataList = EventItemValidator.getValidatedList(pageResponse.toUiModelList());
        // Example: an initial load at key 0 yields previous null and next 1.
        PageKeyInfo<Integer> pageKeyInfo = new PageKeyInfo<>(getPreviousKey(params), getNextKey(params));
        return new PageLoadResult<>(dataList, pageKeyInfo);
    }

    @NonNull
    @Override
    public PagingType getPagingType() {
        return PagingType.PAGE_KEY;
    }

    @Override
    @NonNull
    public Integer getInitialLoadKey() {
        return INITIAL_PAGE_KEY;
    }
}
