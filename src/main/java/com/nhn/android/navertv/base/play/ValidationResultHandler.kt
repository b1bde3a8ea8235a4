/*
 * Declares a handler that consumes one ValidationResult and answers with a Boolean.
 */
package com.nhn.android.navertv.base.play

import com.nhn.android.navertv.base.play.validation.ValidationResult

interface ValidationResultHandler {
    fun handle(validationResult: ValidationResult): Boolean
}
