/*
 * Retrofit endpoint for a paged search, with results wrapped in BaseModel.
 */
package com.nhn.android.navertv.network.client.api;

import com.nhn.android.navertv.network.client.model.BaseModel;
import com.nhn.android.navertv.network.client.model.search.SearchResultList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface SearchApi {

    /**
     * Each argument becomes a query parameter of the same name; start and display select the page
     * window, and null strings are left out.
     */
    @GET("search.json")
    Call<BaseModel<SearchResultList>> getSearchResult(
        @Query("target") String target,
        @Query("query") String query,
        @Query("sortOption") String sortOption,
        @Query("start") int start,
        @Query("display") int display
    );
}
