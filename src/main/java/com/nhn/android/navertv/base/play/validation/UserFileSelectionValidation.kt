/*
 * Pipeline step that suspends until the user's chosen file arrives through a coroutine channel. It
 * then forwards every context it holds, plus that file, to a SelectedFileValidation as the next
 * step. The caller must send a FileModel on the channel or close it, or validate() stays
 * suspended. Any exception while receiving, including a closed channel, ends the chain with
 * USER_FILE_SELECTION_FAIL and keeps the exception as the throwable.
 */
package com.nhn.android.navertv.base.play.validation

import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.my.FileModel
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightUsageResult
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel

import kotlinx.coroutines.channels.ReceiveChannel

class UserFileSelectionValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext,
    private val rightVerificationResult: RightVerificationResult,
    private val rightUsageResult: RightUsageResult,
    private val rightRequestContext: RightRequestContext,
    private val playableModel: MyPlayableContentModel,
    private val contentsConfigUiModel: ContentsConfigUiModel,
    private val userSelectedFileModelChannel: ReceiveChannel<FileModel>
) : Validation {
    override suspend fun validate(): ValidationState {
        val selectedFileModel = try {
            // Takes exactly one value per validate() call; any later sends stay in the channel.
            userSelectedFileModelChannel.receive()
        } catch (e: Throwable) {
            return ValidationState.Fail(RightVerificationErrorState.USER_FILE_SELECTION_FAIL, throwable = e)
        }
        // No checks on the chosen file happen here; SelectedFileValidation receives it as
        // selectedFileModel.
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
                selectedFileModel = selectedFileModel
            )
        )
    }

}
