/*
 * Asks the server whether this device may use the content's right, then turns the answer into the
 * next step of a validation chain. validate calls verifyRightByDevice, which yields null on any
 * thrown error. A null result fails, a non-playable result is mapped to a specific error state,
 * and a playable result moves on to RightUsageValidation. When the device is new and exactly one
 * device slot remains, it first hands off to UserOnlyOneDeviceLeftConfirmValidation, sharing a
 * Channel with the onConfirm callback so the user's answer reaches that next validation.
 */
package com.nhn.android.navertv.base.play.validation

import androidx.core.os.bundleOf
import kotlinx.coroutines.channels.Channel
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.PlayContextApiClient
import com.nhn.android.navertv.base.network.client.model.right.DeviceUsageState
import com.nhn.android.navertv.base.network.client.model.right.PlaybackRightState
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag

class RightVerificationValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext
) : Validation {

    companion object {
        /**
         * Bundle key under which every Fail built for a non-playable result carries the full
         * server result.
         */
        private const val EXTRA_RIGHT_VERIFICATION_RESULT = "extraRightVerificationResult"
    }

    /**
     * Picks the error for a non-playable result: the device usage state is tried first, then the
     * playback right state, each mapped by its enum name through RightVerificationErrorState.of.
     * If neither maps, it fails with UNKNOWN and an attached exception.
     */
    private fun getValidationStateWhenNotPlayable(rightVerificationResult: RightVerificationResult, deviceUsageState: DeviceUsageState, playbackRightState: PlaybackRightState): ValidationState {
        // Both states active while the server still reports not playable cannot be explained by
        // either state, so this case fails as UNKNOWN with the result in the exception message.
        return if (deviceUsageState.isActive() && playbackRightState.isActive()) {
            ValidationState.Fail(
                RightVerificationErrorState.UNKNOWN,
                bundleOf(
                    Pair(EXTRA_RIGHT_VERIFICATION_RESULT, rightVerificationResult)
                ),
                IllegalStateException("Both deviceUsageState and playbackRightState are active. but response indicates that rightVerificationResult.playable is true. rightVerificationResult:${rightVerificationResult}")
            )
        } else {
            // A null from of means the state name has no matching error state, so the lookup falls
            // through. When both names match, the device usage state wins because it returns
            // first.
            RightVerificationErrorState.of(deviceUsageState.name)?.let {
                return ValidationState.Fail(
                    it,
                    bundleOf(
                        Pair(EXTRA_RIGHT_VERIFICATION_RESULT, rightVerificationResult)
                    )
                )
            }

            RightVerificationErrorState.of(playbackRightState.name)?.let {
                return ValidationState.Fail(
                    it,
                    bundleOf(
                        Pair(EXTRA_RIGHT_VERIFICATION_RESULT, rightVerificationResult)
                    )
                )
            }

            // Reached only when neither state name matches an error state.
            return ValidationState.Fail(
                RightVerificationErrorState.UNKNOWN,
                bundleOf(
                    Pair(EXTRA_RIGHT_VERIFICATION_RESULT, rightVerificationResult)
                ),
                IllegalStateException("cannot find proper RightVerificationErrorState. rightVerificationResult:${rightVerificationResult}")
            )
        }
    }

    /**
     * Any Throwable from the request, from awaitBaseModel or from a null rightType is logged and
     * turned into null, which validate reports as RIGHT_VERIFICATION_RESULT_IS_NULL.
     */
    private suspend fun verifyRightByDevice(): RightVerificationResult? {
        return try {
            PlayContextApiClient.api.verifyRightByDevice(
                DeviceManager.INSTANCE.getDeviceId(),
                rightContext.contentSeq,
                rightDeviceContext.rightType!!
            ).awaitBaseModel().result
        } catch (e: Throwable) {
            NLogger.e(simpleNameTag, "verifyRightByDevice", "exception occurred.", e)
            null
        }
    }

    override suspend fun validate(): ValidationState {
        val rightVerificationResult = verifyRightByDevice()

        if (rightVerificationResult == null) {
            return ValidationState.Fail(RightVerificationErrorState.RIGHT_VERIFICATION_RESULT_IS_NULL)
        }

        if (!rightVerificationResult.playable) {
            return getValidationStateWhenNotPlayable(rightVerificationResult, DeviceUsageState.of(rightVerificationResult.deviceUsageState), PlaybackRightState.of(rightVerificationResult.playbackState))
        }

        rightVerificationResult.deviceUseContext?.let {
            // Example: possibleCount 3 and useCount 2 give 1, so registering this new device would
            // take the last slot.
            val availableDeviceCount = it.possibleCount - it.useCount

            if (DeviceUsageState.of(rightVerificationResult.deviceUsageState) == DeviceUsageState.ACTIVE_NEW_DEVICE && availableDeviceCount == 1) {
                // This is a rendezvous channel, so trySend in onConfirm succeeds only while
                // UserOnlyOneDeviceLeftConfirmValidation is already waiting to receive; otherwise
                // onConfirm returns false.
                val userOnlyOneDeviceLeftConfirmChannel = Channel<Boolean>()

                return ValidationState.OnGoing(
                    nextValidation = UserOnlyOneDeviceLeftConfirmValidation(
                        validationRequest,
                        rightContext,
                        rightDeviceContext,
                        rightVerificationResult,
                        userOnlyOneDeviceLeftConfirmChannel
                    ),
                    validationResult = ValidationResult.Intermediate.OnlyOneDeviceLeft(
                        it,
                        onConfirm = { isDone ->
                            userOnlyOneDeviceLeftConfirmChannel.trySend(isDone).isSuccess
                        }
                    )
                )
            }
        }

        // Reached for a playable result outside the last-slot case, including when
        // deviceUseContext is null.
        return ValidationState.OnGoing(
            nextValidation = RightUsageValidation(
                validationRequest,
                rightContext,
                rightDeviceContext,
                rightVerificationResult
            )
        )
    }
}
