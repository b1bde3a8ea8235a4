/*
 * UI wrapper around an edit status that reports success only on an exact code match.
 */
package com.nhn.android.navertv.base.network.client.model.my

import com.nhn.android.navertv.base.ui.model.UiModel

data class LibraryEditStatusUiModel(
    val status: LibraryEditStatus
) : UiModel {

    fun isSuccess(): Boolean {
        // Case-sensitive comparison; a null code gives false.
        return status.code == CODE_SUCCESS
    }

    companion object {
        const val CODE_SUCCESS = "SUCCESS"
    }
}
