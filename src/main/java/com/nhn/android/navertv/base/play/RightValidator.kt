/*
 * Public entry point that logs each validation request and routes it by ValidationKey subtype.
 * Streaming and download keys go to ContentRightValidator, and file-play keys go to
 * DownloadRightValidator. Both delegates share the scope given here, so cancelling that scope
 * stops every chain in progress. checkValidation returns at once, and results arrive later through
 * the callback, possibly more than once per request.
 */
package com.nhn.android.navertv.base.play

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.network.client.model.right.RightType
import com.nhn.android.navertv.base.play.validation.ValidationKey
import com.nhn.android.navertv.base.play.validation.ValidationResult
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import kotlinx.coroutines.CoroutineScope

class RightValidator(scope: CoroutineScope) : Validator {
    private val contentRightValidator = ContentRightValidator(scope)
    private val downloadRightValidator = DownloadRightValidator(scope)

    fun checkValidation(validationKey: ValidationKey, callback: (ValidationResult) -> Unit) {
        // Logging happens before dispatch, so every request is recorded even if its chain reports
        // no result.
        NLogger.print(
            McmsLogEvent2.newBuilder(NLogLevel.INFO, ObjectExtensions.getSimpleNameTag(this), McmsLogType.VALIDATION_INFO)
                .addBaseInfo("validation requested. validationKey:" + validationKey)
                .build()
        )
        when (validationKey) {
            is ValidationKey.Streaming -> {
                // Streaming always uses the current storage-location preference, read at the
                // moment of this call.
                contentRightValidator.checkRight(
                    validationKey.viewSeq,
                    RightType.STREAMING,
                    storageType = DefaultPreference.INSTANCE.storageLocation,
                    callback = callback
                )
            }
            is ValidationKey.Download -> {
                // Downloads use the storage type carried in the key instead of the preference.
                contentRightValidator.checkRight(
                    validationKey.viewSeq,
                    RightType.DOWNLOAD,
                    storageType = validationKey.storageType,
                    callback = callback
                )
            }
            is ValidationKey.FilePlay -> {
                // File-play keys skip the right-type and storage handling and go straight to the
                // downloaded-file chain.
                downloadRightValidator.checkRight(validationKey, callback = callback)
            }
        }
    }
}
