/*
 * Wraps two Google Cast framework calls so that their exceptions do not reach callers. Looking up
 * the shared CastContext yields null on failure, and setting up a route button logs the error and
 * leaves the button unconfigured. Callers must handle a null context rather than catch exceptions.
 */
package com.nhn.android.navertv.base.chromecast

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastButtonFactory
import com.google.android.gms.cast.framework.CastContext
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import kotlin.jvm.JvmStatic

object CastContextUtils {

    /**
     * @see CastContext.getSharedInstance
     *
     * CastContext의 getSharedInstance메소드로 부터 context를 가져오는 동시에, 오류 발생시 null로 리턴하도록 변경할 함수를 제공합니다.
     */
    @JvmStatic
    fun getSharedInstance(context: Context): CastContext? {
        // Only Exception is caught, so Errors still propagate; any failure inside
        // getSharedInstance becomes a null result.
        return try {
            CastContext.getSharedInstance(context)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * [CastButtonFactory.setUpMediaRouteButton]에서 발생 오류 방지
     */
    @JvmStatic
    fun setUpMediaRouteButton(context: Context, mediaRouteButton: MediaRouteButton) {
        try {
            CastButtonFactory.setUpMediaRouteButton(context, mediaRouteButton)
        } catch (e: Exception) {
            // The failure is only logged, so the caller is not told that the button was never
            // wired to the Cast framework.
            NLogger.e(
                ObjectExtensions.getSimpleNameTag(this), "setUpMediaRouteButton",
                "setUpMediaRouteButton failed", e
            )
        }
    }
}
