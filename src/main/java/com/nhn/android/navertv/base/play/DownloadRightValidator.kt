/*
 * Checks whether an already downloaded file may be played, using the same chain-following loop as
 * ContentRightValidator on the given scope. Every chain starts at DownloadedFilePlayValidation for
 * the given key. Interim results of OnGoing states are reported as they occur, and a final result
 * is reported only for Success or Fail.
 */
package com.nhn.android.navertv.base.play

import com.nhn.android.navertv.base.play.validation.DownloadedFilePlayValidation
import com.nhn.android.navertv.base.play.validation.Validation
import com.nhn.android.navertv.base.play.validation.ValidationKey
import com.nhn.android.navertv.base.play.validation.ValidationResult
import com.nhn.android.navertv.base.play.validation.ValidationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DownloadRightValidator(private val scope: CoroutineScope) : Validator {
    internal fun checkRight(
        filePlayKey: ValidationKey.FilePlay,
        callback: (ValidationResult) -> Unit
    ) {
        scope.launch {
            // The first step is fixed and never null, so the chain always runs at least one
            // validate() call.
            var currentValidation: Validation? = DownloadedFilePlayValidation(filePlayKey)
            var state = currentValidation!!.validate()

            // Follow the validation chain, reporting every intermediate result
            while (state is ValidationState.OnGoing) {
                currentValidation = state.nextValidation
                state.result?.let(callback)
                // A missing next step stops the loop with state still OnGoing, so no final result
                // follows.
                state = currentValidation?.validate() ?: break
            }

            if (state is ValidationState.Success || state is ValidationState.Fail) {
                state?.result?.let(callback)
            }
        }
    }
}
