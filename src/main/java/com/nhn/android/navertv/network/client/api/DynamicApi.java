/*
 * Declares calls whose target is chosen at run time: send takes a path and a query map, and
 * getCaptionUrl takes a whole URL.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.my.CaptionUrlResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface DynamicApi {

    /**
     * encoded = true keeps slashes in fullPath, so a multi-segment path resolves against the base
     * URL intact.
     */
    @GET("{fullPath}")
    Call<ResponseBody> send(@Path(value = "fullPath", encoded = true) String fullPath, @QueryMap Map<String, String> map);

    @GET
    Call<CaptionUrlResponse> getCaptionUrl(@Url String url);
}
