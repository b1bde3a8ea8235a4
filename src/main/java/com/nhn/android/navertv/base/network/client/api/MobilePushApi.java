/*
 * Retrofit interface that reads and saves a device's mobile push settings through two GET
 * endpoints that share the same four identifying query parameters.
 */
package com.nhn.android.navertv.base.network.client.api;

import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.base.network.client.model.push.MobilePushInfo;

import androidx.annotation.NonNull;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface MobilePushApi {
    /**
     * The dvcKey argument is sent under the query name dvcKey2, and the reply is wrapped in
     * BaseModel with MobilePushInfo as its payload type.
     */
    @GET("getMobilePushInfo.json")
    Call<BaseModel<MobilePushInfo>> getMobilePushInfo(@NonNull @Query("dvcKey2") String dvcKey,
                                                      @NonNull @Query("custId") String custId,
                                                      @NonNull @Query("type") String type,
                                                      @NonNull @Query("token") String token
    );

    /**
     * Besides the four fixed parameters, each entry in options is added as an extra query
     * parameter; Retrofit throws if the map holds a null key or value.
     */
    @GET("saveMobilePushInfo.json")
    Call<BaseModel<Void>> saveMobilePushInfo(
            @NonNull @Query("dvcKey2") String dvcKey,
            @NonNull @Query("custId") String custId,
                                                     @NonNull @Query("type") String type,
                                                     @NonNull @Query("token") String token,
                                                     @NonNull @QueryMap Map<String, String> options
    );
}
