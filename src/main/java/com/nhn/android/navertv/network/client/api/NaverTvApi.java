/*
 * Retrofit declaration of the short-URL lookup, returning an uncalled Call that callers enqueue or
 * execute themselves.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.base.network.client.model.navertv.NstoreShortUrlResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface NaverTvApi {

    /**
     * The int product id is sent as the liqidSeq query parameter on the request.
     */
    @GET("nstoreShortUrl.json")
    Call<NstoreShortUrlResponse> getNstoreShortUrl(@Query("liqidSeq") int productId);
}
