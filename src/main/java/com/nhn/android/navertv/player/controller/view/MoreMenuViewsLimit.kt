/*
 * Singleton function object; invoking it always yields the fixed value 8.
 */
package com.nhn.android.navertv.player.controller.view

internal object MoreMenuViewsLimit : () -> Int {
    override fun invoke() = 8
}
