/*
 * Adds a load-result callback to the ExoPlayer event listener, with a default that passes the
 * status to CastStatusHandler.handleStatusDefault.
 */
package com.nhn.android.navertv.base.chromecast

import com.google.android.exoplayer2.Player
import com.google.android.gms.common.api.Status

/**
 * <pre>
 * Description : CastPlayerManager의 Event Listener
 * ==============================================
 * </pre>
 */
interface CastPlayerEventListener :
    Player.EventListener {

    fun onLoadResult(status: Status) {
        return CastStatusHandler.handleStatusDefault(this, status)
    }
}
