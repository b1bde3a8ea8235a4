package com.nhn.android.navertv.base.network.client.model.my

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 감상목록에 대한 응답 데이터 모델 클래스.
 * */
data class LibraryGroupResult(
    @Expose @SerializedName("offset") val offset: Int,
    @Expose @SerializedName("count") val count: Int,
    @Expose @SerializedName("totalCount") val totalCount: Int,
    @Expose @SerializedName(value = "libraryGroups", alternate = ["libraryItems"]) val libraryItems: List<LibraryGroup>?
)
