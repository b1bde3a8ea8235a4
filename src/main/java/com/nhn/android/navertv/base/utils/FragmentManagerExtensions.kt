/*
 * Adds a Kotlin contract to FragmentManagerUtils.isValid, so callers can use the manager without a
 * non-null assertion after a true check.
 */
package com.nhn.android.navertv.base.utils

import androidx.fragment.app.FragmentManager
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * [FragmentManagerUtils.isValid] as an extension: a true result smart-casts the receiver to non-null.
 */
@OptIn(ExperimentalContracts::class)
fun FragmentManager?.isValid(): Boolean {
    contract { returns(true) implies (this@isValid != null) }
    return FragmentManagerUtils.isValid(this)
}
