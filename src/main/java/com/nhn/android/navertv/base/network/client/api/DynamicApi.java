/*
 * Retrofit interface for requests whose target is only known at run time.
 */
package com.nhn.android.navertv.base.network.client.api;

import com.nhn.android.navertv.base.network.client.model.my.CaptionUrlResponse;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface DynamicApi {
    /**
     * With encoded = true, fullPath is inserted unescaped, so any slashes in it stay path
     * separators; each options entry becomes a query parameter.
     */
    @GET("{fullPath}")
    Call<ResponseBody> send(@Path(value = "fullPath", encoded = true)String fullPath, @QueryMap Map<String, String> options);

    @GET
    Call<CaptionUrlResponse> getCaptionUrl(@Url String url);
}
