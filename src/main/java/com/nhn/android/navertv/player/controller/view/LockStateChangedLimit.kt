/*
 * Singleton no-argument function object whose each invocation returns the constant 8.
 */
package com.nhn.android.navertv.player.controller.view

internal object LockStateChangedLimit : () -> Int {
    override fun invoke() = 8
}
