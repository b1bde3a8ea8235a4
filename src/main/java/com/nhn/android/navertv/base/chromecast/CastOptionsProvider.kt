/*
 * Gives the Cast framework its configuration. The receiver app ID is chosen by the
 * developer-selected API flavor. The media notification has rewind, play/pause, forward and stop
 * buttons, and MainActivity is both the notification target and the expanded controller.
 * Notification button intents go to CastIntentReceiver, which links the stop actions to
 * ProxyCastManager.
 */
package com.nhn.android.navertv.base.chromecast

import android.content.Context
import androidx.annotation.StringRes
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.MediaIntentReceiver
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.network.environment.Apis
import com.nhn.android.navertv.base.ui.MainActivity

class CastOptionsProvider : OptionsProvider {
    // Cast API 환경별 리시버 앱 ID 리소스
    private val receiverAppId: Int
        /**
         * Resolved on each access, so the flavor in effect when getCastOptions runs decides the
         * ID. The when expression has no else, so adding a flavor requires adding a branch here.
         */
        @StringRes
        get() =
            when (DeveloperOptions.castApiFlavor) {
                Apis.Flavor.DEV -> R.string.dev_cast_receiver_id
                Apis.Flavor.STAGE -> R.string.stage_cast_receiver_id
                Apis.Flavor.REAL -> R.string.real_cast_receiver_id
            }

    override fun getCastOptions(context: Context): CastOptions {
        val buttonActions = arrayListOf(
            MediaIntentReceiver.ACTION_REWIND,
            MediaIntentReceiver.ACTION_TOGGLE_PLAYBACK,
            MediaIntentReceiver.ACTION_FORWARD,
            MediaIntentReceiver.ACTION_STOP_CASTING
        )
        // Indices into buttonActions for the compact notification view: 1 is toggle playback and 3
        // is stop casting, so rewind and forward only appear in the expanded notification.
        val compatButtonActionsIndices = intArrayOf(1, 3)
        // A skip step of 30000 ms makes the rewind and forward buttons jump 30 seconds.
        val notificationOptions = NotificationOptions.Builder()
            .setActions(buttonActions, compatButtonActionsIndices)
            .setSkipStepMs(CastConstants.CAST_SKIP_STEP_MS)
            .setTargetActivityClassName(MainActivity::class.java.name)
            .build()
        val mediaOptions = CastMediaOptions.Builder()
            .setNotificationOptions(notificationOptions)
            .setExpandedControllerActivityClassName(MainActivity::class.java.name)
            .setMediaIntentReceiverClassName(CastIntentReceiver::class.java.name)
            .build()

        // Ending the session also stops the receiver application on the Cast device instead of
        // leaving it running.
        return CastOptions.Builder()
            .setReceiverApplicationId(context.getString(receiverAppId))
            .setCastMediaOptions(mediaOptions)
            .setStopReceiverApplicationWhenEndingSession(true)
            .build()
    }

    /**
     * No extra session providers are registered, so only the default Cast session is available.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider> {
        return emptyList()
    }
}
