/*
 * Two Retrofit GETs for notices: a paged list filtered by type, platform and exposure status, and
 * one notice's detail looked up by its number.
 */
package com.nhn.android.navertv.base.network.client.api

import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.notice.NoticeDetailApiModel
import com.nhn.android.navertv.base.network.client.model.notice.NoticeListApiModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface NoticeApi {
    /**
     * Retrofit omits a query parameter whose value is null, so a null noticeType or platformType
     * leaves that filter off the request.
     */
    @GET ("v1/notices")
    fun getNoticeList(
        @Query("offset") offset: Int,
        @Query("count") count: Int,
        @Query("noticeType") noticeType: String?,
        @Query("platformTypes") platformType: String?,
        @Query("exposureStatus") exposureStatus: String
    ): Call<BaseModel<NoticeListApiModel>>


    @GET ("v1/notices/{noticeNo}")
    fun getNoticeDetail(
        @Path("noticeNo") noticeNo: Int
    ): Call<BaseModel<NoticeDetailApiModel>>
}
