/*
 * Identifies what playback is being validated: streaming or download by viewSeq, or file play by
 * liquidSeq. Also flattens a key into string parameters for a play scheme.
 */
package com.nhn.android.navertv.base.play.validation

import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.storage.StorageType

sealed class ValidationKey {
    val isDownload: Boolean
        get() = this is Download
    val isFilePlay: Boolean
        get() = this is FilePlay
    val isStreaming: Boolean
        get() = this is Streaming

    /**
     * Data classes compare by value, so two keys with the same fields are equal.
     */
    data class Streaming(val viewSeq: Int) : ValidationKey()

    data class Download(val viewSeq: Int, val storageType: StorageType) : ValidationKey()

    data class FilePlay(val liquidSeq: Int, val priorityStorageType: StorageType) : ValidationKey()

    companion object {
        @JvmStatic
        fun getPlaySchemeParamMap(validationKey: ValidationKey): Map<String, String> = HashMap<String, String>().also {
            // All four entries are always present; any missing value becomes an empty string.
            it["userId"] = NidLoginManager.getNaverFullId() ?: ""
            // Only Streaming fills viewSeq, so Download's viewSeq is not passed; Streaming(42)
            // gives viewSeq "42", with contentId and storageTypeIndex empty.
            it["viewSeq"] = (validationKey as? Streaming)?.viewSeq?.toString() ?: ""
            it["contentId"] = (validationKey as? FilePlay)?.liquidSeq?.toString() ?: ""
            it["storageTypeIndex"] = (validationKey as? FilePlay)?.priorityStorageType?.index?.toString() ?: ""
        }
    }
}
