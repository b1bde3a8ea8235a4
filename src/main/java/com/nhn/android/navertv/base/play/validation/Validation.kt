/*
 * Contract for one suspending check that reports its outcome as a ValidationState.
 */
package com.nhn.android.navertv.base.play.validation

interface Validation {
    suspend fun validate(): ValidationState
}
