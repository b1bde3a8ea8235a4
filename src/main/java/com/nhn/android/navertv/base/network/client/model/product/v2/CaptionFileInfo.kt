/*
 * Describes one caption file by language (read from the "lang" key), type and URL, each nullable,
 * and is Parcelable for passing between components.
 */
package com.nhn.android.navertv.base.network.client.model.product.v2

import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class CaptionFileInfo(
    @Expose
    @SerializedName("lang")
    val language: String?,

    @Expose
    @SerializedName("type")
    val type: String?,

    @Expose
    @SerializedName("url")
    val url: String?
) : Parcelable
