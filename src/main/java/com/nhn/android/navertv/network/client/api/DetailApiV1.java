/*
 * Declares two overloads of the otherProducts.json lookup, one keyed by originalProductId plus a
 * MediaType product type and one keyed by productNo alone, both returning
 * BaseModel<OtherProductResult>.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.otherproducts.OtherProductResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DetailApiV1 {

    /**
     * productType is an enum, turned into its query string by Retrofit's string converter.
     */
    @GET("otherProducts.json")
    Call<BaseModel<OtherProductResult>> getOtherProducts(@Query("originalProductId") int originalProductId,
                                                         @Query("productType") MediaType productType);

    @GET("otherProducts.json")
    Call<BaseModel<OtherProductResult>> getOtherProducts(@Query("productNo") int productNo);

}
