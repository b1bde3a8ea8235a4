package com.nhn.android.navertv.player

import android.content.Context
import android.view.Gravity
import android.view.SurfaceView
import android.widget.FrameLayout
import com.nhn.android.navertv.player.controller.JetAspectRatioManager
import com.nhn.android.navertv.player.player.Player
import com.nhn.android.navertv.player.player.jetplayer.JetPlayer

/**
 * [Player] 인스턴스를 생성하는 클래스
 */

object PlayerFactory {

    /**
     * [SurfaceView]와 [Player]를 생성하고, 둘을 결합한 객체를 리턴한다.
     * @param context [Context]
     * @param playerView Player를 담을 View
     * @param playbackInfo JET 플레이어 전달 정보
     */

    @JvmStatic
    fun createPlayer(context: Context, playerView: PlayerView, playbackInfo: PlaybackInfo): Player {
        val surfaceView = createSurfaceView(context)
        playerView.surfaceView = surfaceView

        // JetPlayer is given the same SurfaceView that was just set on playerView, so the player
        // and the view share one surface.
        val player: Player = JetPlayer(context, playbackInfo, surfaceView)
        playerView.player = player

        // Each call creates a new manager for the video container and replaces any manager set
        // earlier.
        playerView.aspectRatioManager = JetAspectRatioManager(playerView.videoContainer)

        return player
    }

    /**
     * [SurfaceView]를 생성한다.
     * @param context [Context]
     */

    @JvmStatic
    private fun createSurfaceView(context: Context): SurfaceView {
        val view = SurfaceView(context)
        // The surface fills its FrameLayout parent and is centered within it.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        view.layoutParams = params
        return view
    }
}
