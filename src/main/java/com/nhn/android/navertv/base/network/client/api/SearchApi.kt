/*
 * Retrofit GET for a paged product search.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.search.v2.SearchResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchApi {
    /**
     * Retrofit drops a null searchType, query or sortType from the URL, while offset and count are
     * always sent.
     */
    @GET ("v2/search/products")
    fun getSearchResult(
        @Query("searchProductGroupType") searchType: String?,
        @Query("query") query: String?,
        @Query("sortType") sortType: String?,
        @Query("offset") offset: Int,
        @Query("count") count: Int
    ): Call<BaseModel<SearchResult>>

}
