package com.nhn.android.navertv.network.client.model.config

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.BuildConfig

// 업데이트 관련 정보
data class UpdateInfo(
    @SerializedName("fromAppVersionCode")
    val fromAppVersionCode: Int,                // 업데이트 대상 버전 코드 시작
    @SerializedName("toAppVersionCode")
    val toAppVersionCode: Int,                  // 업데이트 대상 버전 코드 끝
    @SerializedName("fromAndroidApiLevel")
    val fromAndroidApiLevel: Int,               // 업대이트 대상 안드로이드 API 레벨 시작
    @SerializedName("toAndroidApiLevel")
    val toAndroidApiLevel: Int,                 // 업대이트 대상 안드로이드 API 레벨 끝
    @SerializedName("enable")
    val enable: Boolean,                        // 활성화 여부
    @SerializedName("title")
    val title: String,                          // 제목
    @SerializedName("description")
    val description: String,                    // 내용
    @SerializedName("periodDay")
    val periodDay: Int,                         // 잠금 기간
) {
    private fun inRangeAppVersionCode(): Boolean {
        // 현재 앱 버전 코드
        return fromAppVersionCode <= BuildConfig.VERSION_CODE && BuildConfig.VERSION_CODE <= toAppVersionCode
    }

    private fun inRangeAndroidApiLevel(): Boolean {
        // Both bounds are inclusive, so equal from and to values match exactly one API level.
        return fromAndroidApiLevel <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= toAndroidApiLevel
    }

    private fun availableUpdate(): Boolean {
        return enable && inRangeAppVersionCode() && inRangeAndroidApiLevel()
    }

    fun availableUpdate(elapsedDay: Int): Boolean {
        // A negative periodDay never allows the update; otherwise elapsedDay must reach it, e.g.
        // periodDay 3 needs elapsedDay 3 or more, and 0 allows it at once.
        return ((periodDay >= 0 && elapsedDay >= periodDay) && availableUpdate())
    }
}
