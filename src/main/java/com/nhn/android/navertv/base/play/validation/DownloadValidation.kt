/*
 * Starts the download-right flow for one playable model and picks the next validation step.
 * validate() rejects requests whose rightType is not DOWNLOAD and items that DownloadManager
 * already reports as downloading, then sorts the available files. With no earlier partial
 * download, it preselects a default file and hands over to UserFileSelectionValidation. That step
 * shares a rendezvous channel with a SelectFile intermediate result, whose callbacks feed the
 * user's choice or cancellation into it. With an earlier partial download, it continues with
 * SelectedFileValidation using that file, without prompting the user.
 */
package com.nhn.android.navertv.base.play.validation

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.download.DownloadManager
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightType
import com.nhn.android.navertv.base.network.client.model.right.RightUsageResult
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import java.util.Collections
import kotlinx.coroutines.channels.Channel

/**
 * user 가 직접 video quality 를 선택 해야하는 경우 및 이미 video quality 정보를 가지고 있는 경우, 이어받기 케이스를 처리 하는 class
 */
internal class DownloadValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext,
    private val rightVerificationResult: RightVerificationResult,
    private val rightUsageResult: RightUsageResult,
    private val rightRequestContext: RightRequestContext,
    private val playableModel: MyPlayableContentModel,
    private val contentsConfigUiModel: ContentsConfigUiModel,
) : Validation {

    /**
     * Builds the UI-facing file-selection step, whose callbacks write to the channel that
     * UserFileSelectionValidation is given.
     */
    private fun createSelectFileIntermediateResult(channel: Channel<FileModel>): ValidationResult.Intermediate.SelectFile {
        // Selection uses trySend on a rendezvous channel, so it throws unless a receiver is
        // already suspended. Cancelling closes the channel with an IllegalArgumentException, which
        // a pending or later receive rethrows.
        return ValidationResult.Intermediate.SelectFile(
            mediaType = MediaType.of(playableModel),
            files = playableModel.availableFileModels,
            onFileSelected = { channel.trySend(it).getOrThrow() },
            onSelectCancel = {
                channel.close(IllegalArgumentException("user cancels selecting file to download"))
            }
        )
    }

    /**
     * Returns either Fail or OnGoing with the next validation; it never returns Success itself.
     */
    override suspend fun validate(): ValidationState {
        // A request of another right type is a caller error. It is reported as UNKNOWN with an
        // exception naming the actual type.
        if (validationRequest.rightType != RightType.DOWNLOAD) {
            return ValidationState.Fail(
                rightVerificationErrorState = RightVerificationErrorState.UNKNOWN,
                throwable = IllegalStateException(
                    "DownloadValidation.validate() called. but rightType is not correct. " +
                            "validationRequest.rightType:${validationRequest.rightType}"
                )
            )
        }
        // This check runs before any prompt, so an item that DownloadManager reports as
        // downloading never reaches file selection. It is logged as an error and fails with
        // ALREADY_DOWNLOADING.
        if (DownloadManager.INSTANCE.isDownloading(playableModel.toDownloadItem())) {
            NLogger.print(
                McmsLogEvent2
                    .newBuilder(
                        NLogLevel.ERROR,
                        "${this.simpleNameTag}::validate",
                        "error_log"
                    )
                    .addBaseInfo("Failed to select DownloadFileModel. already downloading")
                    .parseModel(playableModel)
                    .build()
            )
            return ValidationState.Fail(rightVerificationErrorState = RightVerificationErrorState.ALREADY_DOWNLOADING)
        }

        val availableFileModels = playableModel.availableFileModels
            .apply {
                // Sorts in place using FileModel's natural ordering, so getDefaultFileModel below
                // works on an ordered list.
                Collections.sort(this)
            }

        // A non-null downloadedFileModel decides the branch: it fixes the quality, so the user is
        // not asked again.
        val downloadedFileModel = playableModel.downloadedFileModel
        if (downloadedFileModel == null) {
            // 이어받기가 없는 경우 유저 선택으로 보냄
            val channel: Channel<FileModel> = Channel()
            // Preselects a default from the sorted list, so the model already holds a file while
            // the selection prompt is open.
            playableModel.setSelectedFileModel(FileModel.getDefaultFileModel(availableFileModels))

            // The next validation and the intermediate result receive the same channel instance.
            // This links the user's answer in the SelectFile result to
            // UserFileSelectionValidation.
            return ValidationState.OnGoing(
                nextValidation = UserFileSelectionValidation(
                    validationRequest = validationRequest,
                    rightContext = rightContext,
                    rightDeviceContext = rightDeviceContext,
                    rightVerificationResult = rightVerificationResult,
                    rightUsageResult = rightUsageResult,
                    rightRequestContext = rightRequestContext,
                    playableModel = playableModel,
                    contentsConfigUiModel = contentsConfigUiModel,
                    userSelectedFileModelChannel = channel,
                ),
                validationResult = createSelectFileIntermediateResult(channel)
            )
        }

        // 이어받기정보 있는 경우 이어받기 했던 화질로 획득
        return ValidationState.OnGoing(
            nextValidation = SelectedFileValidation(
                validationRequest = validationRequest,
                rightContext = rightContext,
                rightDeviceContext = rightDeviceContext,
                rightVerificationResult = rightVerificationResult,
                rightUsageResult = rightUsageResult,
                rightRequestContext = rightRequestContext,
                playableModel = playableModel,
                contentsConfigUiModel = contentsConfigUiModel,
                selectedFileModel = downloadedFileModel
            )
        )
    }
}
