/*
 * Retrofit endpoint that pages through one theme bundle's detail, using the BaseModel from the
 * base model package.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.base.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.theme.detail.ThemeBundleDetailResult;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ThemeApi {

    /**
     * start and countPerPage are sent as query parameters alongside themeNo.
     */
    @GET("themeBundleDetail.json")
    Call<BaseModel<ThemeBundleDetailResult>> getThemeBundleDetail(@Query("themeNo") int themeNo, @Query("start") int start, @Query("countPerPage") int countPerPage);

}
