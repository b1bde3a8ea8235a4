/*
 * Models the outcome of play validation as a closed set of cases: a terminal Success holding what
 * playback needs, a terminal Failure holding the error state, or an Intermediate step that needs
 * input before validation can go on. Intermediate cases carry callbacks through which whoever
 * handles them returns the answer. Every case is McmsParsable, since the sealed root implements
 * it.
 */
package com.nhn.android.navertv.base.play.validation

import android.content.IntentSender
import android.os.Bundle

import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PermissionType
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.right.DeviceUseContext
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.player.EpisodeConfiguration
import com.nhn.android.navertv.base.statistics.log.mcms.McmsParsable
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel

sealed class ValidationResult : McmsParsable {

    companion object {
        const val EXTRA_RIGHT_VERIFICATION_RESULT = "extraRightVerificationResult"
        const val EXTRA_REQUIRED_DOWNLOAD_SIZE = "extraRequiredDownloadSize"
    }

    /**
     * viewSeq defaults to 0 and episodeConfiguration to null, so callers may omit both.
     */
    data class Success(
        val playableContentModel: MyPlayableContentModel,
        val rightRequestContext: RightRequestContext,
        val contentsConfigUiModel: ContentsConfigUiModel,
        val viewSeq: Int = 0,
        val episodeConfiguration: EpisodeConfiguration? = null
    ) : ValidationResult() {

        // Downloaded content is validated without a right request or contents config
        val validatedOnDownloadedContent: Boolean
            get() = rightRequestContext == RightRequestContext.EMPTY &&
                contentsConfigUiModel == ContentsConfigUiModel.DEFAULT
    }

    /**
     * Only the error state is required; bundle and throwable default to null when there is no
     * extra data or cause.
     */
    data class Failure(
        val rightVerificationErrorState: RightVerificationErrorState,
        val bundle: Bundle? = null,
        val throwable: Throwable? = null
    ) : ValidationResult()

    /**
     * These cases are data classes holding lambdas, so their equals and hashCode compare the
     * function objects by reference; two instances with separately created callbacks are never
     * equal.
     */
    sealed class Intermediate : ValidationResult() {

        /**
         * A singleton with no payload, so handlers can match it with `is` or `==`.
         */
        object DataChanged : Intermediate()

        data class MobileNetworkUsing(
            val onConfirm: (isUsing: Boolean) -> Unit
        ) : Intermediate()

        /**
         * The handler reports a choice through onFileSelected or a dismissal through
         * onSelectCancel.
         */
        data class SelectFile(
            val mediaType: MediaType,
            val files: List<FileModel>,
            val onFileSelected: (FileModel) -> Unit,
            val onSelectCancel: () -> Unit
        ) : Intermediate()

        /**
         * The IntentSender is meant to be launched with an Android intent-sender call; the grant
         * callback accepts a nullable PermissionType.
         */
        data class RequestWritePermission(
            val intentSender: IntentSender,
            val onPermissionGranted: (permissionType: PermissionType?) -> Unit
        ) : Intermediate()

        /**
         * Has the same confirm-callback shape as MobileNetworkUsing, plus the DeviceUseContext to
         * show.
         */
        data class OnlyOneDeviceLeft(
            val deviceUseContext: DeviceUseContext,
            val onConfirm: (isUsing: Boolean) -> Unit
        ) : Intermediate()
    }
}
