/*
 * Carries one DASH file entry that Gson fills from the svcFileSeq, screenQualityCode and fileSize
 * keys.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashFileInfo(
    @SerializedName("svcFileSeq")
    @Expose
    val serviceFileSeq: Int,
    @SerializedName("screenQualityCode")
    @Expose
    val screenQualityCode: String?,
    @SerializedName("fileSize")
    @Expose
    val fileSize: Long,
): Parcelable
