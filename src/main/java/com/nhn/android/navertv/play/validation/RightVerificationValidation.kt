/*
 * Asks the server whether this device may play a piece of content, and turns the answer into the
 * next validation step. validate calls verifyRightByDevice, which queries PlayContextApiClient
 * with the device id, content sequence and right type, and returns null on any failure. A null
 * result ends in Fail, and an unplayable result is mapped to an error state by
 * getValidationStateWhenNotPlayable. A playable result goes on to RightUsageValidation, or first
 * to UserOnlyOneDeviceLeftConfirmValidation when a new device would take the last slot. The user's
 * answer reaches that confirmation step through a Channel shared between it and the callback in
 * the intermediate result.
 */
package com.nhn.android.navertv.play.validation

import androidx.core.os.bundleOf
import com.nhn.android.navertv.network.client.PlayContextApiClient
import com.nhn.android.navertv.network.client.model.right.DeviceUsageState
import com.nhn.android.navertv.network.client.model.right.PlaybackRightState
import com.nhn.android.navertv.network.client.model.right.RightContext
import com.nhn.android.navertv.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.utils.DeviceManager
import com.nhn.android.navertv.utils.extensions.getSimpleNameTag
import kotlinx.coroutines.channels.Channel
import com.nhn.android.navertv.network.awaitBaseModel

class RightVerificationValidation (
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext
): Validation {

    override suspend fun validate(): ValidationState {
        val result = verifyRightByDevice()
        val validationState = if (result != null) {
            if (!result.playable) {
                getValidationStateWhenNotPlayable(
                    result,
                    DeviceUsageState.of(result.deviceUsageState),
                    PlaybackRightState.of(result.playbackState)
                )
            } else {
                val deviceUseContext = result.deviceUseContext

                // Missing device-use data counts as zero here, but the confirmation branch also
                // requires deviceUseContext to be non-null, so a null context always goes to
                // RightUsageValidation. Example: possibleCount 3 and useCount 2 give 3 - 2 = 1, so
                // a new device is asked to confirm; with useCount 1 two slots remain and there is
                // no prompt.
                val possibleCount = deviceUseContext?.possibleCount ?: 0
                val useCount = deviceUseContext?.useCount ?: 0
                val deviceUsageState = DeviceUsageState.of(result.deviceUsageState)

                // A new device that would take the last free slot needs the user's confirmation first
                if (deviceUseContext != null && deviceUsageState == DeviceUsageState.ACTIVE_NEW_DEVICE && possibleCount - useCount == 1) {
                    // The same channel instance goes to the confirmation validation and is
                    // captured by the OnlyOneDeviceLeft callback, which sends the user's choice
                    // with offer and does not suspend.
                    val userConfirmedChannel = Channel<Boolean>()

                    ValidationState.OnGoing(
                        UserOnlyOneDeviceLeftConfirmValidation(
                            validationRequest,
                            rightContext,
                            rightDeviceContext,
                            result,
                            userConfirmedChannel
                        ),
                        ValidationResult.Intermediate.OnlyOneDeviceLeft(
                            deviceUseContext
                        ) { userConfirmed ->
                            userConfirmedChannel.offer(userConfirmed)
                        }
                    )
                } else {
                    // Every other playable result ends up here, including an active new device
                    // with two or more free slots and any existing device.
                    ValidationState.OnGoing(
                        RightUsageValidation(
                            validationRequest,
                            rightContext,
                            rightDeviceContext,
                            result
                        )
                    )
                }
            }
        } else {
            // Covers both a null result in the server response and any exception that
            // verifyRightByDevice caught.
            ValidationState.Fail(RightVerificationErrorState.RIGHT_VERIFICATION_RESULT_IS_NULL)
        }

        return validationState
    }

    /**
     * Always returns Fail and attaches the whole result under "extraRightVerificationResult". When
     * either state is inactive, the device-usage state's name is looked up first, so it takes
     * precedence over the playback state's name. If neither name maps to a
     * RightVerificationErrorState, UNKNOWN is returned with an exception that describes the
     * result.
     */
    private fun getValidationStateWhenNotPlayable(
        rightVerificationResult: RightVerificationResult,
        deviceUsageState: DeviceUsageState,
        playbackRightState: PlaybackRightState
    ): ValidationState {
        return if (!(deviceUsageState.isActive && playbackRightState.isActive)) {
            val extras = bundleOf(
                "extraRightVerificationResult" to rightVerificationResult
            )
            val rightVerificationErrorState =
                RightVerificationErrorState.of(deviceUsageState.name)
            if (rightVerificationErrorState != null) {
                ValidationState.Fail(rightVerificationErrorState, extras)
            } else {
                val rightVerificationErrorState2 =
                    RightVerificationErrorState.of(playbackRightState.name)
                if (rightVerificationErrorState2 != null) {
                    ValidationState.Fail(rightVerificationErrorState2, extras)
                } else {
                    ValidationState.Fail(
                        RightVerificationErrorState.UNKNOWN,
                        extras,
                        IllegalStateException("cannot find proper RightVerificationErrorState. rightVerificationResult:$rightVerificationResult")
                    )
                }
            }
        } else {
            // Reached when the server reports the content as not playable even though both states
            // are active; this contradiction is reported as UNKNOWN.
            ValidationState.Fail(
                RightVerificationErrorState.UNKNOWN,
                bundleOf(
                    "extraRightVerificationResult" to rightVerificationResult
                ),
                IllegalStateException("Both deviceUsageState and playbackRightState are active. but response indicates that rightVerificationResult.playable is true. rightVerificationResult:$rightVerificationResult")
            )
        }
    }

    /**
     * Returns the result field of the awaited base-model response. runCatching turns any exception
     * from the request, the await or the rightType!! assertion into null, after logging it.
     */
    private suspend fun verifyRightByDevice(): RightVerificationResult? {
        return runCatching {
            PlayContextApiClient.api
                .verifyRightByDevice(
                    DeviceManager.INSTANCE.deviceId,
                    rightContext.contentSeq,
                    rightDeviceContext.rightType!!
                ).awaitBaseModel().result
        }.onFailure {
            NLogger.e(
                getSimpleNameTag(),
                "verifyRightByDevice",
                "exception occurred.",
                it
            )
        }.getOrNull()
    }
}
