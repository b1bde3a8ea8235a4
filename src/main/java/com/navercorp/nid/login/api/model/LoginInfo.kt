package com.navercorp.nid.login.api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Data class representing the login information.
 * It includes the issue date type, code, text, title, and timestamp.
 *
 * @property issueDatetype The issue date type.
 * @property code The code of the login information.
 * @property text The text of the login information.
 * @property title The title of the login information.
 * @property timestamp The timestamp of the login information.
 */
@Keep
data class LoginInfo(
    @SerializedName("issueDatetype")
    val issueDatetype: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("timestamp")
    val timestamp: Long
)
