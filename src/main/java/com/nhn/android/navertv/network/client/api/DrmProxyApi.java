/*
 * Declares a form-encoded POST to getContentsUrl.json that returns a UrlModel; several Java
 * arguments go out under different field names, so cardSeq is sent as seq, originalProductId as
 * vid and purchaseId as oid.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.download.UrlModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DrmProxyApi {

    @POST("getContentsUrl.json")
    @FormUrlEncoded
    Call<UrlModel> getContentsUrl(@Field("serviceId") String serviceId, @Field("seq") int cardSeq,
                                  @Field("vid") int originalProductId, @Field("mode") String mode,
                                  @Field("oid") int purchaseId, @Field("sample") int sample,
                                  @Field("eDvcKey") String eDvcKey);

}
