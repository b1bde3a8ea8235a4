/*
 * Singleton function object; each invocation takes no input and returns 8.
 */
package com.nhn.android.navertv.player.controller.view

internal object PopupPlayerButtonLimit : () -> Int {
    override fun invoke() = 8
}
