/*
 * Retrofit declarations that register a mobile device, save its push settings and read them back.
 * All three calls identify the device by the same dvcKey2, custId, type and token query values and
 * return a BaseModel, with Void where no payload is expected.
 */
package com.nhn.android.navertv.network.client.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.push.MobilePushInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DeviceApi {

    @GET("saveMobileDevice.json")
    Call<BaseModel<Void>> saveMobileDeviceInfo(@Query("dvcKey2") @NonNull String dvcKey2,
                                               @Query("dvcModel") @NonNull String dvcModel,
                                               @Query("custId") @NonNull String custId, @Query("type") @NonNull String type,
                                               @Query("token") @NonNull String token, @Query("version") @Nullable String version);

    /**
     * Extra push settings come from map, each entry added as its own query parameter; Retrofit
     * rejects a null map or a null value in it with an IllegalArgumentException.
     */
    @GET("saveMobilePushInfo.json")
    Call<BaseModel<Void>> saveMobilePushInfo(@Query("dvcKey2") @NonNull String dvcKey2,
                                             @Query("custId") @NonNull String custId, @NonNull @Query("type") String type,
                                             @NonNull @Query("token") String token, @QueryMap @NonNull Map<String, String> map);

    @GET("getMobilePushInfo.json")
    Call<BaseModel<MobilePushInfo>> getMobilePushInfo(@Query("dvcKey2") @NonNull String dvcKey2,
                                                      @Query("custId") @NonNull String custId, @NonNull @Query("type") String type,
                                                      @NonNull @Query("token") String token);

}
