/*
 * Applies a FragmentAnimation's four resources to the transaction, passing 0, meaning no
 * animation, for each one when the animation is null.
 */
package com.nhn.android.navertv.base.utils.extensions

import androidx.fragment.app.FragmentTransaction
import com.nhn.android.navertv.base.ui.model.FragmentAnimation

fun FragmentTransaction.setCustomAnimations(animation: FragmentAnimation?) {
    this.setCustomAnimations(
        animation?.enter ?: 0,
        animation?.exit ?: 0,
        animation?.popEnter ?: 0,
        animation?.popExit ?: 0
    )
}
