/*
 * Turns a vertical drag on the touch layer into a new music-stream volume, shown as a bar and a
 * number. onGestureTouchEvent records the volume on ACTION_DOWN and ignores moves until the
 * vertical distance exceeds a scaled threshold. After that it maps each move to a target level,
 * which invalidateVolume writes to AudioManager and the binding. The bound volumeValue also serves
 * as the last shown level, so listeners hear only real changes.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.content.Context
import android.graphics.PointF
import android.media.AudioManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.view.ViewConfigurationCompat
import com.nhn.android.navertv.base.databinding.ViewPlayerVolumeControlBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import kotlin.jvm.JvmOverloads
import kotlin.math.roundToInt
import androidx.core.math.MathUtils

class PlayerVolumeGestureControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerGestureControlView(context, attrs, defStyleAttr) {

    interface VolumeChangeListener {
        fun onVolumeChanged(oldVolume: Int, newVolume: Int) {}

        class EventDispatcher : BaseEventDispatcher<VolumeChangeListener>() {

            fun dispatchVolumeChanged(oldVolume: Int, newVolume: Int) {
                dispatchAll { it.onVolumeChanged(oldVolume, newVolume) }
            }
        }
    }

    class NClickImpl : VolumeChangeListener {

        /**
         * Reports UP when the volume rose and DOWN otherwise. Calls from invalidateVolume always
         * have different old and new values, so DOWN there means a decrease.
         */
        override fun onVolumeChanged(oldVolume: Int, newVolume: Int) {
            AceClientManager.INSTANCE.sendNClick(
                NewScreen.PLAYER,
                NewCategory.GESTURE_VOLUME,
                if (oldVolume < newVolume) NewAction.UP else NewAction.DOWN
            )
        }
    }

    private val binding = ViewPlayerVolumeControlBinding.inflate(LayoutInflater.from(context), this, true)

    private val eventDispatcher = VolumeChangeListener.EventDispatcher()
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * The vertical distance a drag must exceed before detection starts;
     * onInvalidateGestureConfiguration recomputes it.
     */
    private var verticalScrollFactor = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(context), context)
    private val maxVolume by lazy { audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) }
    private val currentVolume get() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    /**
     * The volume at ACTION_DOWN. Each move adds its delta to this snapshot, so the level follows
     * the total drag instead of piling up per event.
     */
    private var volumeOnGestureStart = 0f

    init {
        val volume = currentVolume
        binding.maxVolumeValue = maxVolume
        setVolumeBar(volume)
        setVolumeText(volume)
    }

    override val boundTouchView get() = binding.volumeTouchLayer

    override fun onCreateGestureHideAction(): Runnable =
        Runnable {
            binding.volumeBar.visibility = View.INVISIBLE
            binding.volumeDescriptionLayer.visibility = View.INVISIBLE
        }

    override fun onCreateGestureShowAction(): Runnable =
        Runnable {
            binding.volumeBar.visibility = View.VISIBLE
            binding.volumeDescriptionLayer.visibility = View.VISIBLE
        }

    override fun onGestureTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                volumeOnGestureStart = currentVolume.toFloat()
            }
            MotionEvent.ACTION_MOVE -> {
                val currentPointF = pointOf(event)
                // Relies on gestureStartPointF being set before a move arrives; the !! throws if
                // it is null.
                val gestureStartPointF = gestureStartPointF!!
                val pointDistance = absDistancePointBetween(gestureStartPointF, currentPointF)

                // Before detection starts, a move within the threshold is left unconsumed. Once
                // the state is DETECTING, every move is applied, even if the finger drifts back
                // near the start.
                if (!(pointDistance.y > verticalScrollFactor) && !isGestureDetecting()) {
                    return false
                } else {
                    if (isGestureIdle()) {
                        gestureState = GestureState.DETECTING
                    }
                }
                handleGestureDetected(this.gestureStartPointF!!, currentPointF)
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                gestureState = GestureState.IDLE
            }
        }
        return false
    }

    // Dragging upward raises the volume in proportion to the height of the touch layer.
    private fun handleGestureDetected(gestureStartPointF: PointF, currentPointF: PointF) {
        // Example: with a 1000 px layer, maxVolume 15 and start 7, a 200 px upward drag gives
        // -200/1000 * -1 * 15 = 3, so the volume becomes 10. From start 10, an 800 px downward
        // drag gives -12, which is clamped to 0.
        val delta = (((currentPointF.y - gestureStartPointF.y) / binding.volumeTouchLayer.height) * -1f * maxVolume).roundToInt()
        invalidateVolume(MathUtils.clamp((volumeOnGestureStart + delta).toInt(), 0, maxVolume))
    }

    override fun onInvalidateGestureConfiguration() {
        verticalScrollFactor = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(context), context)
    }

    private fun invalidateVolume(volume: Int) {
        // The previous value is the last one this view displayed, set in init and by each call
        // here, not a fresh read of the stream.
        val cachedVolume = binding.volumeValue
        setVolume(volume)
        setVolumeBar(volume)
        setVolumeText(volume)
        // Moves that round to the same level dispatch nothing.
        if (cachedVolume != volume) {
            eventDispatcher.dispatchVolumeChanged(cachedVolume, volume)
        }
    }

    private fun setVolume(volume: Int) {
        // The flags are 1 when a wired headset is reported and 0 otherwise.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, if (audioManager.isWiredHeadsetOn) 1 else 0)
    }

    private fun setVolumeBar(volume: Int) {
        val volumeBar = binding.volumeBar
        with(volumeBar.layoutParams) {
            // Multiplying before the integer division keeps precision: volume 10, a 1000 px layer
            // and max 15 give 10000 / 15 = 666 px.
            height = ((volume * binding.volumeTouchLayer.height / maxVolume).toFloat() * 1F).toInt()
            volumeBar.layoutParams = this
        }
    }

    private fun setVolumeText(volume: Int) {
        binding.volumeValue = volume
    }

    fun addVolumeChangeListener(volumeChangeListener: VolumeChangeListener) {
        eventDispatcher.addListener(volumeChangeListener)
    }

    fun removeVolumeChangeListener(volumeChangeListener: VolumeChangeListener) {
        eventDispatcher.removeListener(volumeChangeListener)
    }
}
