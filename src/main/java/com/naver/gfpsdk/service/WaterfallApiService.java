/*
 * Every map entry becomes a query parameter of GET waterfall. Retrofit rejects null keys or values
 * in this map, and QueryMap's builder already leaves those out.
 */
package com.naver.gfpsdk.service;

import com.naver.gfpsdk.WaterfallResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Asks the ad server for the ads (in waterfall order) of an ad request.
 */
public interface WaterfallApiService {
    @GET("waterfall")
    Call<WaterfallResponse> getWaterfall(@QueryMap Map<String, String> queryMap);
}
