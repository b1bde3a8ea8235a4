/*
 * Builds a JetPlayer wired to a PlayerView: a full-size centered SurfaceView is created and handed
 * to the view, then the player is created on that same surface and registered with the view along
 * with an aspect-ratio manager for the view's video container.
 */
package com.nhn.android.navertv.base.player

import android.content.Context
import android.view.Gravity
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout

import com.nhn.android.navertv.base.player.controller.JetAspectRatioManager
import com.nhn.android.navertv.base.player.player.Player
import com.nhn.android.navertv.base.player.player.jetplayer.JetPlayer

import kotlin.jvm.JvmStatic

object PlayerFactory {

    @JvmStatic
    @Throws(IllegalStateException::class)
    fun createPlayer(context: Context, playerView: PlayerView, playbackInfo: PlaybackInfo): Player {
        val surfaceView = createSurfaceView(context)
        // The surface is attached to playerView before the player exists, so the view already
        // holds it when setPlayer runs.
        playerView.setSurfaceView(surfaceView)
        return JetPlayer(context, playbackInfo, surfaceView).apply {
            playerView.setPlayer(this)
            playerView.setAspectRatioManager(JetAspectRatioManager(playerView.videoContainer))
        }
    }

    @JvmStatic
    private fun createSurfaceView(context: Context): SurfaceView =
        SurfaceView(context).apply {
            // MATCH_PARENT in both directions fills the parent; CENTER gravity applies when the
            // parent honours FrameLayout gravity.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply { gravity = Gravity.CENTER }
        }

}
