/*
 * Calls the server to use the requested right on this device for this content. The response is
 * then wrapped as the input of RightRequestContextValidation. It is the only step in these files
 * that makes a network call. Any failure, whether the call throws or returns no result, becomes a
 * single Fail state, RIGHT_USAGE_RESULT_IS_NULL.
 */
package com.nhn.android.navertv.base.play.validation

import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.PlayContextApiClient
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.network.client.model.right.RightUsageResult
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag

/**
 * Validation에서 사용할 데이터를 만들기 위해, 서버에 요청하는 과정을 가짐.
 */
class RightUsageValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext,
    private val rightVerificationResult: RightVerificationResult,
) : Validation {

    override suspend fun validate(): ValidationState {
        // Both a thrown exception and a null result field arrive here as null, so the two cases
        // cannot be told apart past this point.
        val useRightByDevice = useRightByDevice()
            ?: return ValidationState.Fail(RightVerificationErrorState.RIGHT_USAGE_RESULT_IS_NULL)

        // Along with the next step, this OnGoing also carries Intermediate.DataChanged. It is the
        // only intermediate result passed by the steps in these files.
        return ValidationState.OnGoing(
            RightRequestContextValidation(
                validationRequest = validationRequest,
                rightContext = rightContext,
                rightDeviceContext = rightDeviceContext,
                rightVerificationResult = rightVerificationResult,
                rightUsageResult = useRightByDevice
            ),
            ValidationResult.Intermediate.DataChanged
        )
    }

    private suspend fun useRightByDevice(): RightUsageResult? {
        return runCatching {
            // The device id comes from DeviceManager and contentSeq from the right context. The
            // right type is sent as its enum name, for example "STREAMING". awaitBaseModel
            // suspends until the response arrives, and its result may still be null.
            PlayContextApiClient.api.useRightByDevice(
                deviceId = DeviceManager.INSTANCE.getDeviceId(),
                contentSeq = rightContext.contentSeq,
                rightType = validationRequest.rightType.name
            ).awaitBaseModel().result
        }.onFailure {
            // The failure is only logged with the class tag and method name. The caller then
            // receives null from getOrNull.
            NLogger.e(simpleNameTag, "useRightByDevice", "exception occurred.", it)
        }.getOrNull()
    }
}
