/*
 * Describes the user's playback and download state for one content item as read by Gson. Each
 * download window arrives as both a Ymdt field and a Timestamp field, and all four are typed as
 * Joda DateTime, which Gson can only fill if a DateTime adapter is registered on it.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2.usercontext

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class PlayContext(
    /** 컨텐츠 순번 */
    @SerializedName("contentSeq")
    val contentSeq: Int,

    @SerializedName("liquidationSeq")
    val liquidSeq: Int,

    /** 재생 상태 */
    @SerializedName("playStatus")
    val playStatus: String?,

    /** 다운로드 시작 기간 */
    @SerializedName("downloadStartYmdt")
    val downloadStartDate: DateTime?,

    @SerializedName("downloadStartTimestamp")
    val downloadStartTimestamp: DateTime?,

    /** 다운로드 종료 기간 */
    @SerializedName("downloadEndYmdt")
    val downloadEndDate: DateTime?,

    @SerializedName("downloadEndTimestamp")
    val downloadEndTimestamp: DateTime?,

    @SerializedName("lastPlayTimePoint")
    val lastPlayTimePoint: Int,

    /** 다운로드 상태 */
    @SerializedName("downloadState")
    val downloadState: String?,

    @SerializedName("tempDownloadDays")
    val tempDownloadDays: Int,

    @SerializedName("tempDownloadHours")
    val tempDownloadHours: Int,

    @SerializedName("isAdditional")
    val isAdditional: Boolean
)
