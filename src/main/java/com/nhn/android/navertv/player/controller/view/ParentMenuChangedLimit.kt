/*
 * Singleton no-argument function object that returns 8 on every call.
 */
package com.nhn.android.navertv.player.controller.view

internal object ParentMenuChangedLimit : () -> Int {
    override fun invoke() = 8
}
