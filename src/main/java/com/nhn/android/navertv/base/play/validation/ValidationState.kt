/*
 * Models the outcome of one validation step as Fail, OnGoing or Success, each exposing a shared
 * nullable result; Fail builds its Failure from its own fields, and OnGoing names the next
 * Validation to run.
 */
package com.nhn.android.navertv.base.play.validation

import android.os.Bundle
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState

sealed class ValidationState(
    val result: ValidationResult?
) {
    data class Fail(
        val rightVerificationErrorState: RightVerificationErrorState,
        val bundle: Bundle? = null,
        val throwable: Throwable? = null
    ) : ValidationState(
        ValidationResult.Failure(
            rightVerificationErrorState,
            bundle,
            throwable
        )
    )

    /**
     * The base result stays null here when no intermediate result is passed.
     */
    data class OnGoing(
        val nextValidation: Validation,
        val validationResult: ValidationResult.Intermediate? = null
    ) : ValidationState(validationResult)

    data class Success(
        val validationResult: ValidationResult.Success
    ) : ValidationState(validationResult)
}
