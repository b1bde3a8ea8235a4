/*
 * Retrofit GET for tag bundles selected by product, category and response type.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.tag.TagBundleResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TagApi {
    @GET ("v2/tags")
    /**
     * The MediaType enum goes through Retrofit's string conversion, which uses toString() when no
     * string converter is registered.
     */
    fun getTags(
        @Query("productType") mediaType: MediaType,
        @Query("categoryType") categoryType: String,
        @Query("responseType") responseType: String
    ): Call<BaseModel<List<TagBundleResult>>>

}
