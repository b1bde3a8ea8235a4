/*
 * Pairs a platform type with its link; ANDROID is the type value matched for this app's link.
 */
package com.nhn.android.navertv.base.network.client.model.bigbanner

import com.google.gson.annotations.SerializedName

data class BigBannerPlatform(
    @SerializedName("platformType")
    val platformType: String?,
    @SerializedName("link")
    val link: String?
) {
    companion object {
        const val ANDROID = "APP_AND"
    }
}
