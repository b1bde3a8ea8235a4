/*
 * Singleton function object; every call takes no arguments and returns 8.
 */
package com.nhn.android.navertv.player.controller.view

internal object ConfigurationChangedLimit : () -> Int {
    override fun invoke() = 8
}
