/*
 * Checks that the usage result from the server carries a request context. Then it passes every
 * value gathered by the earlier steps on to PlayableModelValidation. The context is unwrapped
 * first, so the next step always receives it as a non-null value.
 */
package com.nhn.android.navertv.base.play.validation

import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.network.client.model.right.RightUsageResult
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult

/**
 * 재생 권한 사용 결과에 rightRequestContext 가 있는지 확인한 뒤,
 * 지금까지 모은 정보를 PlayableModelValidation 으로 넘김.
 */
class RightRequestContextValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext,
    private val rightVerificationResult: RightVerificationResult,
    private val rightUsageResult: RightUsageResult
) : Validation {

    override suspend fun validate(): ValidationState {
        // The Elvis return stops the chain with a Fail state when the context is absent, so
        // PlayableModelValidation is never built with a null rightRequestContext.
        val requestContext = rightUsageResult.rightRequestContext
            ?: return ValidationState.Fail(RightVerificationErrorState.RIGHT_REQUEST_CONTEXT_IS_NULL)

        // Only the next step is given to OnGoing here, with no intermediate result, unlike the
        // step before it.
        return ValidationState.OnGoing(
            PlayableModelValidation(
                validationRequest = validationRequest,
                rightContext = rightContext,
                rightDeviceContext = rightDeviceContext,
                rightVerificationResult = rightVerificationResult,
                rightUsageResult = rightUsageResult,
                rightRequestContext = requestContext
            )
        )
    }
}
