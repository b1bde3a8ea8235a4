/*
 * Fetches the home popup list through one of two GET paths that take identical platformType and
 * productType queries and parse the same BaseModel-wrapped list, so callers choose the path, not
 * the parameters.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.popup.HomePopupResult;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomePopupApi {
    @GET("homePopupList")
    Call<BaseModel<List<HomePopupResult>>> getHomePopupList(@Query("platformType") String platformType, @Query("productType") MediaType mediaType);

    @GET("home/popup/list.json")
    Call<BaseModel<List<HomePopupResult>>> getHomePopupListDevStage(@Query("platformType") String platformType, @Query("productType") MediaType mediaType);
}
