/*
 * Describes one file variant that Gson parses and that Parcelable carries between components.
 * isValid and isInvalid flag entries missing a display name or quality code, and toUiModel reduces
 * an entry to its quality and size.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.FileInfoUiModel
import com.nhn.android.navertv.base.ui.model.Visual
import com.nhn.android.navertv.base.ui.model.my.constants.Quality
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileInfo(
    @SerializedName("screenQualityCode")
    @Expose
    val screenQualityCode: String?,
    @SerializedName("screenQuality")
    @Expose
    val screenQuality: String?,
    @SerializedName("type")
    @Expose
    val type: String?,
    @SerializedName("displayName")
    @Expose
    val displayName: String?,
    @SerializedName("width")
    @Expose
    val width: Int,
    @SerializedName("height")
    @Expose
    val height: Int,
    @SerializedName("size")
    @Expose
    val size: Long,
    @SerializedName("dashAvailable")
    @Expose
    val dashAvailable: Boolean,
    @SerializedName("isDrm")
    @Expose
    val isDrm: Boolean
) : Visual<FileInfoUiModel>, Parcelable {

    /**
     * Null, empty and whitespace-only values all count as missing, so either field in that state
     * makes the entry invalid.
     */
    fun isInvalid(): Boolean {
        return displayName.isNullOrBlank() || screenQualityCode.isNullOrBlank()
    }

    fun isValid(): Boolean {
        return !isInvalid()
    }

    /**
     * The quality code is mapped through Quality.ofMcms and size is passed as is; all other fields
     * are dropped.
     */
    override fun toUiModel(): FileInfoUiModel {
        return FileInfoUiModel(
            Quality.ofMcms(screenQualityCode),
            size
        )
    }
}
