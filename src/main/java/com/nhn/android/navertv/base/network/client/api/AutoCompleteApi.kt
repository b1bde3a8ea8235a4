/*
 * Requests search suggestions with one GET to v2/search/autocomplete.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.search.v2.AutoCompleteResult

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface AutoCompleteApi {

    /**
     * A null query is left out of the URL, while sectionType and count are always sent.
     */
    @GET("v2/search/autocomplete")
    fun getAutoComplete(
        @Query("query") query: String?,
        @Query("sectionType") sectionType: String,
        @Query("count") count: Int
    ): Call<BaseModel<AutoCompleteResult>>
}
