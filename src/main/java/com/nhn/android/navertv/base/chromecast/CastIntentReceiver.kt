/*
 * Extends the Cast media intent receiver so that disconnect, stop casting and a custom close
 * action also stop ProxyCastManager, after the framework's own handling has run.
 */
package com.nhn.android.navertv.base.chromecast

import android.content.Context
import android.content.Intent
import com.google.android.gms.cast.framework.media.MediaIntentReceiver

class CastIntentReceiver : MediaIntentReceiver() {

    companion object {
        val TAG = CastIntentReceiver::class.java.simpleName

        /**
         * Built from the class's canonical name so the action string is tied to this receiver, and
         * senders must use this same constant.
         */
        val ACTION_CLOSE = CastIntentReceiver::class.java.canonicalName + ".action.CLOSE_CAST_PLAYER"
        const val REQ_CLOSE_CAST_PLAYER = 5004
    }

    override fun onReceive(context: Context, intent: Intent) {
        super.onReceive(context, intent)
        // A null action becomes an empty string, which matches no branch, so nothing beyond the
        // framework handling happens.
        when (intent.action ?: "") {
            MediaIntentReceiver.ACTION_DISCONNECT, MediaIntentReceiver.ACTION_STOP_CASTING, ACTION_CLOSE -> {
                ProxyCastManager.stop()
            }
        }
    }
}
