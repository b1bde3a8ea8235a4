/*
 * Spends a content right for this device as one step of a validation chain. It calls the
 * play-context API with the device id, content sequence and right type. A non-null usage result
 * hands off to RightRequestContextValidation, while a null one ends the chain with a failure
 * state.
 */
package com.nhn.android.navertv.play.validation

import com.nhn.android.navertv.network.awaitBaseModel
import com.nhn.android.navertv.network.client.PlayContextApiClient
import com.nhn.android.navertv.network.client.model.right.RightContext
import com.nhn.android.navertv.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.network.client.model.right.RightUsageResult
import com.nhn.android.navertv.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.utils.DeviceManager
import com.nhn.android.navertv.utils.extensions.getSimpleNameTag

class RightUsageValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext,
    private val rightVerificationResult: RightVerificationResult
) : Validation {

    override suspend fun validate(): ValidationState {
        val rightUsageResult = useRightByDevice()

        // The next step gets all four constructor inputs unchanged plus the new usage result.
        return if (rightUsageResult != null) {
            ValidationState.OnGoing(
                RightRequestContextValidation(
                    validationRequest,
                    rightContext,
                    rightDeviceContext,
                    rightVerificationResult,
                    rightUsageResult
                ),
                ValidationResult.Intermediate.DataChanged
            )
        } else {
            ValidationState.Fail(RightVerificationErrorState.RIGHT_USAGE_RESULT_IS_NULL)
        }
    }

    /**
     * Any exception from the call or from awaitBaseModel is logged and yields null, the same as a
     * null result field, so validate cannot tell the two apart.
     */
    private suspend fun useRightByDevice(): RightUsageResult? = runCatching {
        PlayContextApiClient.api.useRightByDevice(
            DeviceManager.INSTANCE.deviceId,
            rightContext.contentSeq,
            validationRequest.rightType.name
        ).awaitBaseModel().result
    }.onFailure {
        NLogger.e(this.getSimpleNameTag(), "useRightByDevice", "exception occurred.", it)
    }.getOrNull()
}
