package com.nhn.android.navertv.base.utils

import androidx.fragment.app.FragmentManager
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * Same test as [FragmentManagerUtils.isValid], as an extension: true only for a non-null, not
 * destroyed manager, so a true result smart-casts the receiver to non-null.
 */
@OptIn(ExperimentalContracts::class)
fun FragmentManager?.isValid(): Boolean {
    contract { returns(true) implies (this@isValid != null) }
    return this != null && !isDestroyed
}
