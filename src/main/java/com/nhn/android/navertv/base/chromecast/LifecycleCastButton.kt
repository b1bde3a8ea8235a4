/*
 * Keeps a media route button's visibility in step with the cast state and with a flag the caller
 * controls. It listens for cast state changes only between onStart and onStop of the lifecycle it
 * observes. Each change is passed to castStateListener first; then visibility is recomputed,
 * applied to the button if it is still reachable, and reported to castButtonListener. The button
 * is held through a WeakReference, so this observer does not keep the view alive.
 */
package com.nhn.android.navertv.base.chromecast

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.mediarouter.app.MediaRouteButton
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import java.lang.ref.WeakReference

class LifecycleCastButton(context: Context, mediaRouteButton: MediaRouteButton) : DefaultLifecycleObserver {

    /**
     * When this is null, getVisibility treats the state as NO_DEVICES_AVAILABLE, so the button
     * stays hidden and no listener is ever registered.
     */
    private val castContext: CastContext? = CastContextUtils.getSharedInstance(context)
    private val castButton = WeakReference(mediaRouteButton)
    /**
     * Kept in a field so the same instance is passed to both addCastStateListener and
     * removeCastStateListener.
     */
    private val defaultCastStateListener = CastStateListener {
        castStateListener?.onCastStateChanged(it)
        updateCastButtonVisibility()
    }

    var isCastButtonVisible: Boolean = true
        set(value) {
            field = value
            updateCastButtonVisibility()
        }

    var castStateListener: CastStateListener? = null
    var castButtonListener: CastButtonListener? = null

    init {
        // Sets the button directly rather than calling updateCastButtonVisibility, because
        // castButtonListener is still null during construction.
        mediaRouteButton.visibility = getVisibility()
        mediaRouteButton.setDialogFactory(CastRouteDialogFactory())
        CastContextUtils.setUpMediaRouteButton(context, mediaRouteButton)
    }

    private fun getVisibility(): Int {
        if (!isCastButtonVisible) {
            return View.GONE
        }
        // With the flag true, NOT_CONNECTED, CONNECTING or CONNECTED all give VISIBLE; only
        // NO_DEVICES_AVAILABLE, or the flag being false, gives GONE.
        return when (castContext?.castState ?: CastState.NO_DEVICES_AVAILABLE) {
            CastState.NO_DEVICES_AVAILABLE -> View.GONE
            else -> View.VISIBLE
        }
    }

    private fun updateCastButtonVisibility() {
        val visibility = getVisibility()
        castButton.get()?.visibility = visibility
        // Called on every update, even when the visibility did not change.
        castButtonListener?.onVisibilityChanged(visibility)
    }

    override fun onPause(owner: LifecycleOwner) {
        updateCastButtonVisibility()
    }

    /**
     * Changes made while stopped are not delivered, so the button is re-synced here after onStart
     * has registered the listener again.
     */
    override fun onResume(owner: LifecycleOwner) {
        updateCastButtonVisibility()
    }

    override fun onStart(owner: LifecycleOwner) {
        castContext?.addCastStateListener(defaultCastStateListener)
    }

    override fun onStop(owner: LifecycleOwner) {
        castContext?.removeCastStateListener(defaultCastStateListener)
    }
}
