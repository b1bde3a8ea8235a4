/*
 * Singleton function object; calling it with no arguments returns 8.
 */
package com.nhn.android.navertv.player.controller.view

internal object TutorialMenuLimit : () -> Int {
    override fun invoke() = 8
}
