/*
 * Player event listener that adds a load-result callback with an empty default.
 */
package com.nhn.android.navertv.chromecast

import com.google.android.exoplayer2.Player
import com.google.android.gms.common.api.Status

interface CastPlayerEventListener : Player.EventListener {
    fun onLoadResult(status: Status) {}
}
