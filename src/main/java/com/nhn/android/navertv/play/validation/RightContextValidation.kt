/*
 * Starts the network side of the validation chain by fetching the right context for the request's
 * viewSeq. On success it returns OnGoing with a RightDeviceContextValidation that holds the
 * fetched context, so the caller runs that next step.
 */
package com.nhn.android.navertv.play.validation

import com.nhn.android.navertv.network.awaitBaseModel
import com.nhn.android.navertv.network.client.PlayContextApiClient
import com.nhn.android.navertv.network.client.model.right.RightContext
import com.nhn.android.navertv.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.utils.NetworkUtils
import com.nhn.android.navertv.utils.extensions.simpleNameTag

class RightContextValidation(private val validationRequest: ValidationRequest) : Validation {

    /**
     * Fetches the right context of the requested video; any failure is logged and yields null.
     */
    private suspend fun fetchRightContext(): RightContext? {
        // A thrown error and a response without a result or rightContext both produce null, so the
        // caller reports both as RIGHT_CONTEXT_IS_NULL.
        return runCatching {
            PlayContextApiClient.getApi().getRightContext(validationRequest.viewSeq)
                .awaitBaseModel()
                .result?.rightContext
        }.onFailure {
            NLogger.e(simpleNameTag, "fetchRightContext", "exception occurred.", it)
        }.getOrNull()
    }

    override suspend fun validate(): ValidationState {
        // Fails fast with NETWORK_NOT_CONNECTED, so no request is attempted without a connection.
        if (NetworkUtils.isNetworkNotConnected())
            return ValidationState.Fail(RightVerificationErrorState.NETWORK_NOT_CONNECTED)

        val rightContext = fetchRightContext()
        if (rightContext != null) return ValidationState.OnGoing(RightDeviceContextValidation(validationRequest, rightContext))
        else return ValidationState.Fail(errorState = RightVerificationErrorState.RIGHT_CONTEXT_IS_NULL)
    }
}
