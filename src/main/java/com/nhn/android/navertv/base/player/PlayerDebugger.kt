/*
 * Exposes a player, right-request context, view container, source type and display debug data
 * keyed by Int as writable properties, yet each read returns null whatever was assigned. It
 * registers as a lifecycle observer without overriding any callback, so lifecycle events reach
 * only the empty default methods.
 */
package com.nhn.android.navertv.base.player

import android.content.Context
import android.view.ViewGroup

import androidx.lifecycle.DefaultLifecycleObserver

import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.player.constants.SourceType
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer
import com.nhn.android.navertv.base.utils.DisplayDetector

// Setters discard the given value, so this debugger never holds any state.
class PlayerDebugger(context: Context) : DefaultLifecycleObserver {

    var player: ReadOnlyPlayer? = null
        set(value) {
            field = null
        }

    var rightRequestContext: RightRequestContext? = null
        set(value) {
            field = null
        }

    var container: ViewGroup? = null
        set(value) {
            field = null
        }

    var sourceType: SourceType? = null
        set(value) {
            field = null
        }

    var displayDebugDataMap: Map<Int, DisplayDetector.DisplayDebugData>? = null
        set(value) {
            field = null
        }

}
