/*
 * Runs a chain of Validation steps for a streaming or download right on the supplied coroutine
 * scope and delivers results through a callback. checkRight asks getFirstValidation for the first
 * step and then keeps calling validate(). Each OnGoing state hands over the next step and may
 * carry an interim result, which is reported at once. The chain ends when a state is not OnGoing
 * or when an OnGoing state has no next step. Only a Success or Fail state reports its result at
 * the end.
 */
package com.nhn.android.navertv.base.play

import com.nhn.android.navertv.base.network.client.model.right.RightType
import com.nhn.android.navertv.base.play.validation.RightContextValidation
import com.nhn.android.navertv.base.play.validation.Validation
import com.nhn.android.navertv.base.play.validation.ValidationRequest
import com.nhn.android.navertv.base.play.validation.ValidationResult
import com.nhn.android.navertv.base.play.validation.ValidationState
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.utils.VersionUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ContentRightValidator(private val scope: CoroutineScope) : Validator {
    /**
     * The default storageType is read from the preference on every call without an explicit value,
     * not once per validator.
     */
    internal fun checkRight(
        viewSeq: Int,
        rightType: RightType,
        storageType: StorageType = DefaultPreference.INSTANCE.storageLocation,
        callback: (ValidationResult) -> Unit
    ) {
        scope.launch {
            // If no first step is produced, the coroutine ends without ever invoking callback.
            var currentValidation: Validation? =
                getFirstValidation(ValidationRequest(viewSeq, rightType, storageType), rightType) ?: return@launch
            var state = currentValidation!!.validate()

            // Follow the validation chain, reporting every intermediate result
            while (state is ValidationState.OnGoing) {
                currentValidation = state.nextValidation
                // The interim result is reported before the next step runs, so callers may get
                // several callbacks for one request.
                state.result?.let(callback)
                // A null next step breaks out with state still OnGoing, and the check below then
                // reports nothing further.
                state = currentValidation?.validate() ?: break
            }

            // Only these two terminal states report a final result; a chain cut short by the break
            // above gives no final callback.
            if (state is ValidationState.Success || state is ValidationState.Fail) {
                state?.result?.let(callback)
            }
        }
    }

    private fun getFirstValidation(validationRequest: ValidationRequest, rightType: RightType): Validation? {
        return when (rightType) {
            RightType.STREAMING -> RightContextValidation(validationRequest)
            RightType.DOWNLOAD -> {
                // On API 30 and above, a download first passes MigrationStatusValidation, which
                // hands off to RightContextValidation; on older versions the download goes
                // straight to the right-context check.
                if (VersionUtils.isAPI30OrAbove()) MigrationStatusValidation(validationRequest)
                else RightContextValidation(validationRequest)
            }
        }
    }
}
