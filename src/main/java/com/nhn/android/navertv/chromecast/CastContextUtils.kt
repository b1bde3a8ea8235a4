/*
 * Wraps Cast framework calls so that failing to get the shared Cast context or to set up a media
 * route button never throws to the caller.
 */
package com.nhn.android.navertv.chromecast

import android.content.Context

import androidx.mediarouter.app.MediaRouteButton

import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.utils.extensions.ObjectExtensions

object CastContextUtils {

    /**
     * Returns null whenever the Cast framework throws any Exception, so callers must handle a
     * missing context.
     */
    @JvmStatic
    fun getSharedInstance(context: Context): CastContext? =
        try {
            CastContext.getSharedInstance(context)
        } catch (e: Exception) {
            null
        }

    @JvmStatic
    fun setUpMediaRouteButton(context: Context, mediaRouteButton: MediaRouteButton) {
        try {
            CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton)
        } catch (e: Exception) {
            // A failed setup is only logged here and not rethrown.
            NLogger.e(ObjectExtensions.getSimpleNameTag(this),"setUpMediaRouteButton","setUpMediaRouteButton failed",e)
        }
    }
}
