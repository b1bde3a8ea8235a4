/*
 * Checks a content right by running a chain of validations in a coroutine, starting from a
 * RightContextValidation built from the view sequence, right type and storage type. Each
 * validate() call returns a state. The state either hands over the next validation or ends the
 * chain, and any result it carries goes to the callback.
 */
package com.nhn.android.navertv.play

import com.nhn.android.navertv.network.client.model.right.RightType
import com.nhn.android.navertv.play.validation.RightContextValidation
import com.nhn.android.navertv.play.validation.Validation
import com.nhn.android.navertv.play.validation.ValidationRequest
import com.nhn.android.navertv.play.validation.ValidationResult
import com.nhn.android.navertv.play.validation.ValidationState
import com.nhn.android.navertv.preference.DefaultPreference
import com.nhn.android.navertv.storage.StorageType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ContentRightValidator(private val scope: CoroutineScope = GlobalScope) : Validator {

    internal fun checkRight(
        viewSeq: Int,
        rightType: RightType,
        storageType: StorageType = DefaultPreference.INSTANCE.storageLocation,
        callback: (result: ValidationResult) -> Unit
    ) {
        // With the default GlobalScope the check is tied to no lifecycle, and the callback runs on
        // that scope's dispatcher rather than the caller's thread.
        scope.launch {
            var pendingValidation: Validation? =
                RightContextValidation(
                    ValidationRequest(viewSeq, rightType, storageType)
                )

            // The loop stops only when a state leaves pendingValidation null. An OnGoing state
            // with a null nextValidation also ends it, after its result is delivered.
            while (pendingValidation != null) {
                when (val state = pendingValidation.validate()) {
                    is ValidationState.OnGoing -> {
                        pendingValidation = state.nextValidation
                        // Intermediate results reach the callback before the chain finishes, so
                        // one check may call it several times.
                        state.result?.let {
                            callback(it)
                        }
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
