/*
 * Describes why an attachment was rejected: too many files, too large in total, or an unsupported
 * file.
 */
package com.nhn.android.navertv.feature.cs.model

sealed class AttachFileFailure {
    data class CountLimitExceed(val totalCount: Int) : AttachFileFailure()
    data class SizeLimitExceed(val totalSize: Long) : AttachFileFailure()
    data class ExtensionNotSupported(val notSupportableAttachedFileUiModel: AttachedFileUiModel) : AttachFileFailure()
}
