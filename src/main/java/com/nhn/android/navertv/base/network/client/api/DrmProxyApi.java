/*
 * Retrofit interface for one form-encoded POST that asks the DRM proxy for a content URL and
 * parses the reply into UrlModel.
 */
package com.nhn.android.navertv.base.network.client.api;

import com.nhn.android.navertv.base.download.UrlModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 레거시 WIDEVINE
 */
public interface DrmProxyApi {

    /**
     * Each argument becomes a form field in the request body. The int values are sent as decimal
     * text, and a null String field is left out of the body by Retrofit.
     */
    @FormUrlEncoded
    @POST("getContentsUrl.json")
    Call<UrlModel> getContentsUrl(@Field("serviceId") String serviceId,
                                  @Field("seq") int seq,
                                  @Field("vid") int vid,
                                  @Field("mode") String mode,
                                  @Field("oid") int oid,
                                  @Field("sample") int sample,
                                  @Field("eDvcKey") String eDvcKey);
}
