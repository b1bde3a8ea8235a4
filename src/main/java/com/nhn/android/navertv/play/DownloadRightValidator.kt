/*
 * Validates playback of a downloaded file with the same step-by-step chain as
 * ContentRightValidator, starting from a DownloadedFilePlayValidation keyed by the file's play
 * key.
 */
package com.nhn.android.navertv.play

import com.nhn.android.navertv.play.validation.DownloadedFilePlayValidation
import com.nhn.android.navertv.play.validation.Validation
import com.nhn.android.navertv.play.validation.ValidationKey
import com.nhn.android.navertv.play.validation.ValidationResult
import com.nhn.android.navertv.play.validation.ValidationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadRightValidator(private val scope: CoroutineScope = GlobalScope) : Validator {

    internal fun checkRight(
        filePlayKey: ValidationKey.FilePlay,
        callback: (result: ValidationResult) -> Unit
    ) {
        // The chain runs in the injected scope so tests can supply their own, and GlobalScope is
        // the default.
        scope.launch {
            var pendingValidation: Validation? = DownloadedFilePlayValidation(filePlayKey)
            // Each pass runs one validation. Fail, Success and any state not handled here stop the
            // chain at once, and the last one stops it without a callback.
            while (pendingValidation != null) {
                when (val state = pendingValidation.validate()) {
                    is ValidationState.OnGoing -> {
                        pendingValidation = state.nextValidation
                        // A null result skips the callback, so a step may advance silently.
                        state.result?.let { callback(it) }
                    }
                    is ValidationState.Fail -> {
                        pendingValidation = null
                        state.result?.let { callback(it) }
                    }
                    is ValidationState.Success -> {
                        pendingValidation = null
                        state.result?.let { callback(it) }
                    }
                    else -> pendingValidation = null
                }
            }
        }
    }
}
