/*
 * Waits for a yes or no answer on a channel. Refusing ends the chain with USER_CANCEL. Accepting
 * hands the request, right, device and verification contexts to RightUsageValidation, the only
 * four values this step holds.
 */
package com.nhn.android.navertv.base.play.validation

import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult

import kotlinx.coroutines.channels.ReceiveChannel

class UserOnlyOneDeviceLeftConfirmValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext,
    private val rightVerificationResult: RightVerificationResult,
    private val userConfirmed: ReceiveChannel<Boolean>
) : Validation {

    override suspend fun validate(): ValidationState {
        // Suspends until a Boolean arrives; as in the traffic step, a closed channel's exception
        // is not caught here.
        val confirmResult = userConfirmed.receive()

        if (!confirmResult) {
            return ValidationState.Fail(RightVerificationErrorState.USER_CANCEL)
        }

        // The answer itself is not passed on; only the four stored contexts are.
        return ValidationState.OnGoing(
            nextValidation = RightUsageValidation(
                validationRequest = validationRequest,
                rightContext = rightContext,
                rightDeviceContext = rightDeviceContext,
                rightVerificationResult = rightVerificationResult
            )
        )
    }

}
