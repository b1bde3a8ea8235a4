/*
 * Retrofit GET that fetches seek-preview thumbnails for one content and quality. The Kotlin
 * parameters are sent under the query keys cntsSeq, quality and custId.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.seekpreview.SeekPreviewThumbnailResult
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SeekPreviewApi {
    @GET("getThumbnails")
    fun getSeekPreviewThumbnails(
        @Query("cntsSeq") contentsId: Int,
        @Query("quality") thumbnailQuality: String,
        @Query("custId") userId: String
    ): Call<BaseModel<SeekPreviewThumbnailResult>>

}
