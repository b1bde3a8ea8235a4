/*
 * Retrofit GET that returns a short URL as a String for one product, built from a content-type
 * path segment and a content number.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface ShortUrlApi {

    @GET ("v2/shorturl/products/{contentTypePath}/{contentSeq}")
    fun getShortUrl(
        @Path("contentTypePath") contentTypePathName: String?,
        @Path("contentSeq") contentSeq: Int,
    ): Call<BaseModel<String>>

}
