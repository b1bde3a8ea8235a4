/*
 * Both methods take a full URL through @Url, which overrides Retrofit's base URL. The first adds
 * each map entry as a query parameter, and the second sends the URL unchanged.
 */
package com.naver.gfpsdk.service;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Calls a tracking event URL, with or without extra query parameters.
 */
public interface LogApiService {
    @GET
    Call<ResponseBody> trackEvent(@Url String url, @QueryMap Map<String, String> queryMap);

    @GET
    Call<ResponseBody> trackEventWithoutQueryParam(@Url String url);
}
