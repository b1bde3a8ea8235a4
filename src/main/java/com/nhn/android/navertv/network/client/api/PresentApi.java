/*
 * Looks up present information for a product and posts an event popup number, each parsing a
 * BaseModel reply.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.my.PresentInfoResult;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PresentApi {
    @GET("presentInfo.json")
    Call<BaseModel<PresentInfoResult>> getPresentInfo(@Query("originalProductId") int originalProductId, @Query("productType") MediaType mediaType, @Query("liqidYmdt") String liqidYmdt);

    /**
     * Despite its name this is a form POST whose only field is eventPopupNo; the raw BaseModel
     * type leaves the result untyped.
     */
    @FormUrlEncoded
    @POST("registeredContactInfo.json")
    Call<BaseModel> getRegisteredContactInfo(@Field("eventPopupNo") int eventPopupNo);
}
