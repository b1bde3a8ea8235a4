/*
 * Shows video ad playback controls: a play/pause button, a buffering indicator, position and
 * duration text, and a seek bar. Setting videoPlayer registers a callback whose playback events
 * toggle the buffering view and the button's selected state. That selected state then decides
 * whether a button click is reported to every registered listener as play or pause. Setting adInfo
 * resets the display to position zero with the ad's duration, and later progress arrives through
 * updateComponents.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.neonplayer.videoadvertise.R
import com.naver.gfpsdk.neonplayer.videoadvertise.player.VideoAdPlayer
import com.naver.gfpsdk.neonplayer.videoadvertise.util.TimeStringFormatter
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastAdInfo
import java.util.concurrent.CopyOnWriteArraySet

class AdPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val timeStringFormatter = TimeStringFormatter()

    /**
     * Assigning a non-null value resets position and buffered progress to 0 and shows its
     * duration; assigning null leaves the displayed values as they are.
     */
    internal var adInfo: VastAdInfo? = null
        set(value) {
            field = value
            value?.let {
                updateComponents(0L, it.durationTime, 0L)
            }
        }

    /**
     * Registers the playback callback with each non-null player assigned.
     */
    internal var videoPlayer: VideoAdPlayer? = null
        set(value) {
            field = value
            value?.addCallback(videoPlayerCallback)
        }

    /**
     * The copy-on-write set ignores duplicate listeners and lets onClick iterate while listeners
     * are added or removed.
     */
    private val playerViewEventListeners = CopyOnWriteArraySet<AdPlayerViewEventListener>()

    /**
     * The play button's selected state means playing: onStarted and onPlay set it, onPause clears
     * it, and onBuffering shows the spinner without changing it.
     */
    private val videoPlayerCallback = object : VideoAdPlayer.VideoAdPlayerCallback {
        override fun onStarted() {
            GfpLogger.d(LOG_TAG, "onStarted")
            findViewById<LinearLayout>(R.id.bufferingView).visibility = View.GONE
            findViewById<ImageButton>(R.id.playControlButton).isSelected = true
        }

        override fun onPlay() {
            GfpLogger.d(LOG_TAG, "onPlay")
            findViewById<LinearLayout>(R.id.bufferingView).visibility = View.GONE
            findViewById<ImageButton>(R.id.playControlButton).isSelected = true
        }

        override fun onPause() {
            GfpLogger.d(LOG_TAG, "onPause")
            findViewById<LinearLayout>(R.id.bufferingView).visibility = View.GONE
            findViewById<ImageButton>(R.id.playControlButton).isSelected = false
        }

        override fun onBuffering() {
            GfpLogger.d(LOG_TAG, "onBuffering")
            findViewById<LinearLayout>(R.id.bufferingView).visibility = View.VISIBLE
        }

        override fun onResume() {
            GfpLogger.d(LOG_TAG, "onResume")
            // Resume is handled exactly like play, so the buffering view is hidden and the button
            // is selected.
            onPlay()
        }
    }

    init {
        initialize()
    }

    private fun initialize() {
        // Inflates into this layout so that the child ids used by the other methods resolve
        // through findViewById.
        LayoutInflater.from(context).inflate(R.layout.ad_player_view, this)

        findViewById<ImageButton>(R.id.playControlButton).setOnClickListener(this)
    }

    fun addPlayerEventListener(listener: AdPlayerViewEventListener) {
        playerViewEventListeners.add(listener)
    }

    fun removePlayerEventListener(listener: AdPlayerViewEventListener) {
        playerViewEventListeners.remove(listener)
    }

    override fun onClick(v: View?) {
        if (v == findViewById<ImageButton>(R.id.playControlButton)) {
            playerViewEventListeners.forEach {
                // Selected (playing) sends pause and unselected sends play; the button does not
                // change its own state here but waits for the player callback.
                if (findViewById<ImageButton>(R.id.playControlButton).isSelected) {
                    it.onClickPauseButton()
                } else {
                    it.onClickPlayButton()
                }
            }
        }
    }

    fun release() {
        playerViewEventListeners.clear()
    }

    fun updateComponents(position: Long, duration: Long, bufferedPosition: Long) {
        // Duration text is written only while it is empty, so the first call fixes it; if adInfo
        // set a duration of 15000, later calls with another duration leave the text unchanged
        // while the seek bar still receives the new duration.
        if (findViewById<TextView>(R.id.durationText).text.isNullOrEmpty()) {
            findViewById<TextView>(R.id.durationText).text = timeStringFormatter.format(duration)
        }
        findViewById<TextView>(R.id.currentPositionText).text = timeStringFormatter.format(position)
        findViewById<AdSeekBar>(R.id.adSeekBar).updateComponents(position, duration, bufferedPosition)
    }

    companion object {
        private val LOG_TAG = AdPlayerView::class.java.simpleName
    }
}
