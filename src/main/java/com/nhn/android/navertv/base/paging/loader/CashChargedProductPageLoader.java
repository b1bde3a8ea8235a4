/*
 * Loads the user's purchased cash tickets one page at a time with a blocking Retrofit call and
 * converts each ticket into a CashChargedProductUiModel. The integer page key is turned into a
 * start offset, and the request always asks for FETCH_PAGE_SIZE items. The result is a
 * PageLoadResult holding the converted list, that offset and the server's total count. A missing
 * response body raises an IOException, while a missing result or an empty list yields null.
 */
package com.nhn.android.navertv.base.paging.loader;

import com.nhn.android.navertv.base.billing.model.PurchasedCashTicket;
import com.nhn.android.navertv.base.billing.model.PurchasedCashTicketResult;
import com.nhn.android.navertv.base.network.client.CashApiV2Client;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.cash.charged.CashChargedProductUiModel;
import com.nhn.android.navertv.base.network.exception.ResponseCode;
import com.nhn.android.navertv.base.network.exception.ResponseException;
import com.nhn.android.navertv.base.paging.NBasePageLoader;
import com.nhn.android.navertv.base.paging.PageLoadParam;
import com.nhn.android.navertv.base.paging.PageLoadResult;
import com.nhn.android.navertv.base.paging.PagingType;
import com.nhn.android.navertv.base.utils.CollectionUtils;

import annotation.ExposedApi;
import annotation.NonNull;
import annotation.Nullable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Cash 충전 목록용 PageLoader
 * - {@link CashChargedProductUiModel}로 변환하여 반환
 *
 * @see NBasePageLoader
 * @see CashChargedProductUiModel
 */
public class CashChargedProductPageLoader extends NBasePageLoader<CashChargedProductUiModel> {
    /**
     * Passed to the base class and also used both as the request size and as the multiplier that
     * turns page keys into offsets.
     */
    public static final int FETCH_PAGE_SIZE = 24;
    private static final int INITIAL_PAGE_KEY = 0;

    private static final String TAG = "CashChargedProductPageLoader";

    public CashChargedProductPageLoader() {
        super(FETCH_PAGE_SIZE);
    }

    @NonNull
    @Override
    public PagingType getPagingType() {
        return PagingType.PAGE_KEY;
    }

    @NonNull
    @Override
    public Integer getInitialLoadKey() {
        return INITIAL_PAGE_KEY;
    }

    @NonNull
    private Call<BaseModel<PurchasedCashTicketResult>> createCall(final int startPosition) {
        return CashApiV2Client.INSTANCE.getApi()
                .getPurchasedCashTickets(startPosition, FETCH_PAGE_SIZE);
    }

    private int getStartPosition(PageLoadParam<Integer> param) {
        final int pageKey = param.getKey();
        // Key 0 gives offset 0 and key 2 gives 2 * 24 = 48; the zero branch gives the same value
        // the multiplication would.
        return pageKey == INITIAL_PAGE_KEY ? 0 : pageKey * FETCH_PAGE_SIZE;
    }

    @Nullable
    @ExposedApi
    @Override
    public PageLoadResult<Integer, CashChargedProductUiModel> doLoadPage(@NonNull PageLoadParam<Integer> params) throws Exception {
        final int startPosition = getStartPosition(params);
        final Call<BaseModel<PurchasedCashTicketResult>> call = createCall(startPosition);
        // execute() is synchronous and blocks the calling thread until the response arrives or an
        // exception is thrown.
        final Response<BaseModel<PurchasedCashTicketResult>> response = call.execute();
        // The base class's error check runs before the body is read, so a failed response is
        // handled before any parsing.
        checkResponseError(call, response);

        final BaseModel<PurchasedCashTicketResult> baseModel = response.body();
        if (baseModel == null) {
            // The ResponseException is wrapped in an IOException so it travels through the
            // declared checked path, and the params are added to the message for diagnosis.
            throw new IOException(new ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL,
                    "PurchasedCashTicketResult is null. param: " + params));
        }

        final PurchasedCashTicketResult purchasedCashTicketResult = baseModel.getResult();
        if (purchasedCashTicketResult == null) {
            // A response without a result is treated as "no page", not as an error.
            return null;
        }

        final List<PurchasedCashTicket> resultList = purchasedCashTicketResult.getResults();
        if (CollectionUtils.isEmpty(resultList)) {
            return null;
        }

        final List<CashChargedProductUiModel> cashChargedProducts = new ArrayList<>();
        for (PurchasedCashTicket product : resultList) {
            cashChargedProducts.add(product.toCashChargedProductUiModel());
        }

        // The second argument is the offset computed here, not the page key, and the total comes
        // from the server's count.
        return new PageLoadResult<>(cashChargedProducts, startPosition, purchasedCashTicketResult.getTotalCount());
    }

}
