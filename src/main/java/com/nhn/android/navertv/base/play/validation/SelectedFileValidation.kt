/*
 * Checks the file chosen for download before storage space is examined. validate fails when the
 * download URL equals "-", first logging an error event built from the file and content models. It
 * also fails when the file id is not positive. Otherwise, if
 * NetworkUtils.isAvailableMobileNetworkUsing returns false, the chain pauses for user confirmation
 * through UserNetworkTrafficUsageConfirmValidation; if it returns true, it goes straight on to
 * StorageSpaceValidation. Every context object received is passed unchanged to whichever
 * validation comes next.
 */
package com.nhn.android.navertv.base.play.validation

import kotlinx.coroutines.channels.Channel
import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightUsageResult
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.StringUtils
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag

class SelectedFileValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext,
    private val rightVerificationResult: RightVerificationResult,
    private val rightUsageResult: RightUsageResult,
    private val rightRequestContext: RightRequestContext,
    private val playableModel: MyPlayableContentModel,
    private val contentsConfigUiModel: ContentsConfigUiModel,
    private val selectedFileModel: FileModel
) : Validation {

    override suspend fun validate(): ValidationState {
        // This check runs before the id check, so a file with a "-" URL fails with
        // EXTERNAL_CDN_URL_ERROR even if its id is also invalid.
        if (StringUtils.equals("-", selectedFileModel.downloadUrl)) {
            // Inside run, this is the FileModel, so downloadUrl is read directly. The tag needs
            // the this@SelectedFileValidation label to name the validation class rather than the
            // file.
            val logModel = selectedFileModel.run {
                McmsLogEvent2.newBuilder(
                    NLogLevel.ERROR,
                    "${this@SelectedFileValidation.simpleNameTag}::validate",
                    "error_log"
                )
                    .addBaseInfo("request download failed. External CDN url error. url : $downloadUrl, purchaseId : ${playableModel.purchaseId}")
                    .parseModel(selectedFileModel)
                    .parseModel(playableModel)
                    .build()
            }
            NLogger.print(logModel)

            return ValidationState.Fail(RightVerificationErrorState.EXTERNAL_CDN_URL_ERROR)
        }

        // A zero id fails here too, not only negative ones.
        if (selectedFileModel.fileId <= 0) {
            return ValidationState.Fail(RightVerificationErrorState.SELECTED_FILE_MODEL_ID_IS_NEGATIVE_VALUE)
        }

        // A false result makes the chain emit a MobileNetworkUsing intermediate result and wait
        // for the user's answer instead of checking storage right away.
        if (!NetworkUtils.isAvailableMobileNetworkUsing()) {
            // This rendezvous channel is shared between onConfirm and
            // UserNetworkTrafficUsageConfirmValidation. trySend reports false unless that
            // validation is already suspended receiving.
            val userNetworkTrafficUsageConfirmChannel = Channel<Boolean>()

            return ValidationState.OnGoing(
                nextValidation = UserNetworkTrafficUsageConfirmValidation(
                    validationRequest,
                    rightContext,
                    rightDeviceContext,
                    rightVerificationResult,
                    rightUsageResult,
                    rightRequestContext,
                    playableModel,
                    contentsConfigUiModel,
                    selectedFileModel,
                    userNetworkTrafficUsageConfirmChannel
                ),
                validationResult = ValidationResult.Intermediate.MobileNetworkUsing(
                    onConfirm = { isDone ->
                        userNetworkTrafficUsageConfirmChannel.trySend(isDone).isSuccess
                    }
                )
            )
        }

        // No intermediate result is emitted on this path, so nothing is shown to the user before
        // the storage check.
        return ValidationState.OnGoing(
            StorageSpaceValidation(
                validationRequest,
                rightContext,
                rightDeviceContext,
                rightVerificationResult,
                rightUsageResult,
                rightRequestContext,
                playableModel,
                contentsConfigUiModel,
                selectedFileModel
            )
        )
    }
}
