/*
 * Step that waits for the user to accept or refuse mobile data use for the already selected file.
 * The answer arrives as a Boolean on a channel, so validate() stays suspended until one is sent. A
 * false answer ends the chain with USER_MOBILE_DATA_USAGE_REJECT. A true answer passes the same
 * contexts and file on to StorageSpaceValidation.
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

class UserNetworkTrafficUsageConfirmValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext,
    private val rightVerificationResult: RightVerificationResult,
    private val rightUsageResult: RightUsageResult,
    private val rightRequestContext: RightRequestContext,
    private val playableModel: MyPlayableContentModel,
    private val contentsConfigUiModel: ContentsConfigUiModel,
    private val selectedFileModel: FileModel,
    private val userConfirmed: ReceiveChannel<Boolean>
) : Validation {

    override suspend fun validate(): ValidationState {
        // Unlike UserFileSelectionValidation, this receive is not wrapped in try, so an exception
        // from a closed channel escapes validate() instead of becoming a Fail.
        val confirmResult = userConfirmed.receive()

        if (!confirmResult) {
            return ValidationState.Fail(RightVerificationErrorState.USER_MOBILE_DATA_USAGE_REJECT)
        }

        // Storage space is checked only after consent, so a refusal never reaches the storage
        // check.
        return ValidationState.OnGoing(
            nextValidation = StorageSpaceValidation(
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
