/*
 * Runs a vertical swipe gesture that sets the screen brightness of the hosting Activity's window.
 * A touch-down records the starting brightness. Once a move passes the vertical threshold, each
 * further move turns the drag distance into a new 0.01–1.0 value. Each new value is saved to
 * PlayerPreference, applied to the window, and shown as a bar height and a percentage. Registered
 * BrightnessChangeListeners are notified only when the displayed integer percentage changes.
 * NClickImpl is one such listener: it reports the direction of the change.
 */
package com.nhn.android.navertv.base.player.controller.view

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

import androidx.core.view.ViewConfigurationCompat

import com.nhn.android.navertv.base.databinding.ViewPlayerBrightnessControlBinding
import com.nhn.android.navertv.base.listener.BaseEventDispatcher
import com.nhn.android.navertv.base.preference.PlayerPreference
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.utils.DisplayUtils

import androidx.annotation.FloatRange
import androidx.core.math.MathUtils

/**
 * @brief 밝기 조절 터치 영역을 관리한다.
 */
class PlayerBrightnessGestureControlView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : PlayerGestureControlView(context, attrs, defStyleAttr) {

	companion object {
		/**
		 * Scale for turning a 0–1 brightness into the displayed percentage, and the cap on that
		 * percentage.
		 */
		const val MAX_BRIGHTNESS_VALUE = 100
	}

	interface BrightnessChangeListener {
		fun onBrightnessChanged(prevBrightness: Float, newBrightness: Float) {
		}

		/**
		 * Sends each brightness change to every registered listener through dispatchAll.
		 */
		class EventDispatcher : BaseEventDispatcher<BrightnessChangeListener>() {
			fun dispatchBrightnessChanged(prevBrightness: Float, newBrightness: Float) =
				dispatchAll { it.onBrightnessChanged(prevBrightness, newBrightness) }
		}
	}

	private val binding =
		ViewPlayerBrightnessControlBinding.inflate(LayoutInflater.from(context), this, true)

	private val eventDispatcher = BrightnessChangeListener.EventDispatcher()

	/**
	 * Null when the context is not an Activity; the window writes below then do nothing.
	 */
	private val window = (context as? Activity)?.window

	private val params = (context as? Activity)?.window?.attributes

	/**
	 * Prefers the live window brightness, and falls back to the saved preference when there is no
	 * Activity window.
	 */
	private val currentBrightness: Float
		get() = params?.screenBrightness ?: PlayerPreference.INSTANCE.getBrightness()

	/**
	 * Minimum vertical travel, in pixels, before a move counts as a brightness gesture.
	 */
	private var verticalScrollFactor =
		ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(context), context)

	@FloatRange(from = 0.0, to = 255.0)
	private var brightnessOnGestureStart = loadBrightness()

	/**
	 * Applies the loaded brightness at construction, so the window, bar and text start out
	 * matching.
	 */
	init {
		setScreenBrightness(brightnessOnGestureStart)
		setScreenBrightnessBar(brightnessOnGestureStart)
		setScreenBrightnessText(brightnessOnGestureStart)
	}

	override val boundTouchView: View get() {
		return binding.brightnessTouchLayer
	}

	override fun onCreateGestureShowAction(): Runnable {
		return Runnable {
			binding.brightnessBar.visibility = View.VISIBLE
			binding.brightnessDescriptionLayer.visibility = View.VISIBLE
		}
	}

	override fun onCreateGestureHideAction(): Runnable {
		return Runnable {
			binding.brightnessBar.visibility = View.INVISIBLE
			binding.brightnessDescriptionLayer.visibility = View.INVISIBLE
		}
	}

	override fun onGestureTouchEvent(event: MotionEvent): Boolean {
		when (event.actionMasked) {
			// Records the baseline so the whole drag is measured against the brightness at
			// touch-down, not against the last move.
			MotionEvent.ACTION_DOWN -> {
				brightnessOnGestureStart = currentBrightness
			}

			MotionEvent.ACTION_UP,
			MotionEvent.ACTION_CANCEL -> {
				gestureState = GestureState.IDLE
			}

			// gestureStartPointF must be non-null here, or the !! throws. Once the state is
			// DETECTING, every later move is handled even if the finger drifts back under the
			// threshold.
			MotionEvent.ACTION_MOVE -> {
				val pointOnGestureDetected = pointOf(event)
				if (absDistancePointBetween(gestureStartPointF!!, pointOnGestureDetected).y > verticalScrollFactor ||
					isGestureDetecting()
				) {
					if (isGestureIdle()) {
						gestureState = GestureState.DETECTING
					}
					handleGestureDetected(gestureStartPointF!!, pointOnGestureDetected)
					return true
				}
			}
		}
		return false
	}

	override fun onInvalidateGestureConfiguration() {
		verticalScrollFactor =
			ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(context), context)
	}

	private fun handleGestureDetected(start: PointF, current: PointF) {
		// Screen y grows downward, so the sign is flipped and dragging up brightens. For example,
		// a 300px upward drag on a 600px layer gives +0.5, so a start of 0.4 becomes 0.9; the
		// result is clamped to 0.01–1.0.
		val distance = (current.y - start.y) / binding.brightnessTouchLayer.height * -1
		invalidateBrightness(MathUtils.clamp(brightnessOnGestureStart + distance, 0.01f, 1.0f))
	}

	private fun invalidateBrightness(brightness: Float) {
		// Keeps the previously displayed percentage so listeners hear only about visible changes.
		val prevBrightnessValue = binding.brightnessValue

		PlayerPreference.INSTANCE.setBrightness(brightness)

		binding.brightnessValue = brightness.toInt()

		setScreenBrightness(brightness)
		setScreenBrightnessBar(brightness)
		setScreenBrightnessText(brightness)

		// After setScreenBrightnessText, brightnessValue holds the new percentage. Small moves
		// within the same integer percent, such as 0.451 to 0.457 (both 45), dispatch nothing.
		if (prevBrightnessValue == binding.brightnessValue) {
			return
		}
		// The previous value is rebuilt from the percentage, for example 45 becomes 0.45, while
		// the new value is the raw float.
		eventDispatcher.dispatchBrightnessChanged(
			prevBrightnessValue.toFloat() / MAX_BRIGHTNESS_VALUE,
			brightness
		)
	}

	@FloatRange(from = 0.0, to = 255.0)
	private fun loadBrightness(): Float {
		// Uses the saved preference when it is zero or more; a negative saved value falls back to
		// the system brightness.
		return loadSettingBrightness().takeIf { it >= 0.0f } ?: loadSystemBrightness()
	}

	private fun loadSettingBrightness(): Float {
		return PlayerPreference.INSTANCE.getBrightness()
	}

	private fun loadSystemBrightness(): Float {
		val brightness = loadSettingBrightness()
		// The system brightness is clamped to 76–255 and scaled to 0–1, so the result is at least
		// about 0.298. For example, a system value of 50 gives 76/255 ≈ 0.298.
		val systemBrightness = MathUtils.clamp(DisplayUtils.loadSystemBrightness(), 76.0f, 255.0f) / 255.0f
		// Saves the system-derived value only when it exceeds the stored one; the larger of the
		// two is returned.
		if (systemBrightness > brightness) {
			PlayerPreference.INSTANCE.setBrightness(systemBrightness)
		}
		return maxOf(brightness, systemBrightness)
	}

	private fun setScreenBrightness(screenBrightness: Float) {
		params?.screenBrightness = screenBrightness
		// Assigns the attributes back to the window, because changing the params object alone does
		// not make the window apply the new brightness.
		window?.attributes = params
	}

	private fun setScreenBrightnessBar(brightness: Float) {
		val brightnessBarView = binding.brightnessBar
		val brightnessBarViewLp = brightnessBarView.layoutParams
		// The bar height is proportional to the touch layer. For example, 0.5 on a 600px layer
		// gives 300px.
		brightnessBarViewLp.height = (binding.brightnessTouchLayer.height * brightness).toInt()
		brightnessBarView.layoutParams = brightnessBarViewLp
	}

	private fun setScreenBrightnessText(brightness: Float) {
		// Truncates the value, so 0.457 shows as 45; the result is capped at 100.
		binding.brightnessValue = (brightness * MAX_BRIGHTNESS_VALUE).toInt()
			.coerceAtMost(MAX_BRIGHTNESS_VALUE)
	}

	fun addBrightnessChangeListener(brightnessChangeListener: BrightnessChangeListener) {
		eventDispatcher.addListener(brightnessChangeListener)
	}

	fun removeBrightnessChangeListener(brightnessChangeListener: BrightnessChangeListener) {
		eventDispatcher.removeListener(brightnessChangeListener)
	}

	class NClickImpl : BrightnessChangeListener {
		/**
		 * Reports UP when the brightness rose and DOWN otherwise, including when the two values
		 * are equal.
		 */
		override fun onBrightnessChanged(prevBrightness: Float, newBrightness: Float) {
			AceClientManager.INSTANCE.sendNClick(
				NewScreen.PLAYER,
				NewCategory.GESTURE_BRIGHTNESS,
				if (prevBrightness < newBrightness) {
					NewAction.UP
				} else {
					NewAction.DOWN
				}
			)
		}
	}
}
