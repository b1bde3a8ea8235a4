/*
 * Holds a library edit's status code and message, both nullable, and converts itself into a UI
 * model through Visual.
 */
package com.nhn.android.navertv.base.network.client.model.my

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.nhn.android.navertv.base.ui.model.Visual

data class LibraryEditStatus(
    @Expose
    @SerializedName("code")
    val code: String?,

    @Expose
    @SerializedName("message")
    val message: String?
) : Visual<LibraryEditStatusUiModel> {
    /**
     * Wraps this instance unchanged; success is judged later in the UI model.
     */
    override fun toUiModel(): LibraryEditStatusUiModel {
        return LibraryEditStatusUiModel(this)
    }
}
