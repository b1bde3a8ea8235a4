/*
 * Picks the MOBILE device context that matches the requested right type and returns it as OnGoing
 * with a RightVerificationValidation for the next step. Otherwise it fails with an error chosen by
 * what was missing.
 */
package com.nhn.android.navertv.play.validation

import com.nhn.android.navertv.network.client.model.right.RightContext
import com.nhn.android.navertv.network.client.model.right.RightType
import com.nhn.android.navertv.network.client.model.right.RightVerificationErrorState

class RightDeviceContextValidation(private val validationRequest: ValidationRequest, private val rightContext: RightContext) : Validation {

    override suspend fun validate(): ValidationState {
        // A null device-context list becomes null here and is treated the same as a list with no
        // MOBILE entries.
        val rightDeviceContexts = rightContext.rightDeviceContext?.filter { it.deviceType == "MOBILE" }
        if (rightDeviceContexts.isNullOrEmpty()) {
            return ValidationState.Fail(errorState = RightVerificationErrorState.RIGHT_DEVICE_CONTEXTS_FOR_MOBILE_IS_NULL_OR_EMPTY)
        }

        val rightType = validationRequest.rightType
        // Matching compares the enum constant's name with the context's string, so
        // RightType.STREAMING matches "STREAMING"; if several entries match, the first one wins.
        val rightDeviceContextForDownload = rightDeviceContexts.firstOrNull { rightType.name == it.rightType }

        when {
            rightDeviceContextForDownload != null -> return ValidationState.OnGoing(RightVerificationValidation(validationRequest, rightContext, rightDeviceContextForDownload))
            // The error depends on the requested type: STREAMING gets the streaming error, and
            // every other type gets the download error.
            rightType == RightType.STREAMING -> return ValidationState.Fail(errorState = RightVerificationErrorState.RIGHT_DEVICE_CONTEXT_FOR_STREAMING_IS_NULL)
            else -> return ValidationState.Fail(errorState = RightVerificationErrorState.RIGHT_DEVICE_CONTEXT_FOR_DOWNLOAD_IS_NULL)
        }
    }
}
