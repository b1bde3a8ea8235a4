package com.nhn.android.navertv.player.controller.view

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.FloatRange
import androidx.core.math.MathUtils
import androidx.core.view.ViewConfigurationCompat
import com.nhn.android.navertv.databinding.ViewPlayerBrightnessControlBinding
import com.nhn.android.navertv.player.controller.BaseEventDispatcher
import com.nhn.android.navertv.preference.PlayerPreference
import com.nhn.android.navertv.statistics.AceClientManager
import com.nhn.android.navertv.statistics.ace.NewAction
import com.nhn.android.navertv.statistics.ace.NewCategory
import com.nhn.android.navertv.statistics.ace.NewScreen
import com.nhn.android.navertv.utils.DisplayUtils
import kotlin.jvm.JvmOverloads

/**
 * 현재 화면 밝기를 조작할 수 있는 밝기 컨트롤 레이아웃.
 */
class PlayerBrightnessGestureControlView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : PlayerGestureControlView(context, attrs, defStyleAttr) {

	/**
	 * 밝기 이벤트 발송 객체.
	 */
	private val eventDispatcher = BrightnessChangeListener.EventDispatcher()

	/**
	 * 화면 밝기를 조작하는 윈도우.
	 */
	private val window: Window? = if (context is Activity) context.window else null

	/**
	 * 화면 밝기를 조작하는 윈도우의 파라미터
	 */
	private val params: WindowManager.LayoutParams? = (context as? Activity)?.window?.attributes

	private val binding = ViewPlayerBrightnessControlBinding.inflate(LayoutInflater.from(context), this, true)

	/**
	 * 세로 스크롤의 기준값.
	 */
	private var verticalScrollFactor = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(context), context)

	/**
	 * 제스쳐 처리 시 기준이 되는 밝기 값
	 */
	@FloatRange(from = 0.0, to = 255.0)
	private var brightnessOnGestureStart: Float = loadBrightness()

	/**
	 * Applies the restored brightness to the window as soon as the view is built.
	 */
	init {
		// setup UI
		setScreenBrightness(brightnessOnGestureStart)
		setScreenBrightnessBar(brightnessOnGestureStart)
		setScreenBrightnessText(brightnessOnGestureStart)
	}

	override fun onCreateGestureShowAction(): Runnable = Runnable {
		binding.brightnessBar.visibility = View.VISIBLE
		binding.brightnessDescriptionLayer.visibility = View.VISIBLE
	}

	override fun onCreateGestureHideAction(): Runnable = Runnable {
		binding.brightnessBar.visibility = View.INVISIBLE
		binding.brightnessDescriptionLayer.visibility = View.INVISIBLE
	}

	override fun onGestureTouchEvent(event: MotionEvent): Boolean {
		when (event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				// The base is captured on press, so each move is measured from the brightness at
				// gesture start rather than adding up from move to move.
				brightnessOnGestureStart = getCurrentBrightness()
			}
			MotionEvent.ACTION_MOVE -> {
				val newGesturePoint = event.pointOf()

				// The vertical travel must exceed verticalScrollFactor before the gesture starts.
				// Once it is detecting, every later move is handled regardless of distance.
				if ((gestureStartPointF!!.absDistancePointBetween(newGesturePoint).y > verticalScrollFactor)
					|| isGestureDetecting) {
					if (isGestureIdle) {
						gestureState = PlayerGestureControlView.GestureState.DETECTING
					}

					// 현재 레이아웃의 높이 대비 이동 거리의 비율을 기준 밝기에 더해 새 밝기를 계산합니다.
					handleGestureDetected(gestureStartPointF!!, newGesturePoint)
					return true
				}
			}
			// Resetting to idle means the next gesture must pass the threshold again.
			MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
				gestureState = PlayerGestureControlView.GestureState.IDLE
			}
		}
		return false
	}

	override fun onInvalidateGestureConfiguration() {
		verticalScrollFactor = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(context), context)
	}

	private fun handleGestureDetected(startGesturePoint: PointF, newGesturePoint: PointF) {
		val distance = (newGesturePoint.y - startGesturePoint.y)
			.times(-1f)

		// Screen y grows downward, so an upward drag gives a positive distance and raises
		// brightness. For example, a 250 px upward drag on a 1000 px touch layer adds 0.25, taking
		// a start of 0.5 to 0.75.
		val percentage = distance / binding.brightnessTouchLayer.height
		// The result is clamped to 0.01..1, so a long drag cannot push it out of range.
		val newBrightness = MathUtils.clamp(brightnessOnGestureStart + percentage, 0.01f, 1f)

		invalidateBrightness(newBrightness)
	}

	/**
	 * 현재 화면 밝기 갱신.
	 */
	private fun invalidateBrightness(newBrightness: Float) {
		// Read before brightnessValue is overwritten below.
		val oldScreenBrightness = binding.brightnessValue
		PlayerPreference.brightness = newBrightness

		binding.brightnessValue = (newBrightness * MAX_BRIGHTNESS_VALUE).toInt()
		setScreenBrightness(newBrightness)
		setScreenBrightnessBar(newBrightness)
		setScreenBrightnessText(newBrightness)

		// 밝기가 달라진 경우에만 밝기 변경 이벤트 발송
		if (oldScreenBrightness != (newBrightness * MAX_BRIGHTNESS_VALUE).toInt()) {
			eventDispatcher.dispatchBrightnessChanged(oldScreenBrightness.toFloat() / MAX_BRIGHTNESS_VALUE, newBrightness)
		}
	}

	/**
	 * 처음 초기화 작업 수행 시 기본이 되는 밝기 값.
	 *
	 * 기본 밝기 값 가져오는 순서
	 *  1. 앱에 저장된 밝기 값 (0 이상일 때)
	 *  2. 없으면 시스템 밝기 값
	 */
	@FloatRange(from = 0.0, to = 255.0)
	private fun loadBrightness(): Float {
		val settingBrightness = loadSettingBrightness()
		// A negative stored value falls through to the system brightness.
		if (settingBrightness >= 0) {
			return settingBrightness
		}

		return loadSystemBrightness()
	}

	/**
	 * 사용자가 설정한 앱 밝기 가져옴.
	 */
	private fun loadSettingBrightness(): Float {
		return PlayerPreference.brightness
	}

	/**
	 * 현재 시스템 밝기 값 가져옴.
	 *
	 * 기기 밝기(76~255)를 0~1 비율로 환산하고, 저장된 밝기보다 클 때만 저장함.
	 */
	private fun loadSystemBrightness(): Float {
		// The system value is clamped to 76..255 and divided by 255. For example, 30 becomes
		// 76/255 ≈ 0.30 and 200 becomes ≈ 0.78. The preference is only ever raised here, never
		// lowered.
		val currentBrightness = PlayerPreference.brightness
		// 0:어둡게 ~ 76:낮음 ~ 255:밝게
		val systemBrightness = MathUtils.clamp(DisplayUtils.loadSystemBrightness().toFloat(), 76F, 255F) / 255F

		// 기기값이 현재값보다 클 때만 수정하는 조건
		if (systemBrightness > currentBrightness)
			PlayerPreference.brightness = systemBrightness

		return kotlin.math.max(currentBrightness, systemBrightness)
	}

	private fun setScreenBrightness(value: Float) {
		params?.screenBrightness = value

		// Assigning the attributes back to the window is what applies the new screen brightness.
		// Changing params alone does not.
		window?.attributes = params
	}

	private fun setScreenBrightnessBar(value: Float) {
		binding.brightnessBar.run {
			val layoutParams = layoutParams as ViewGroup.LayoutParams
			// The height is 0 before layout, so a bar set during construction has zero height.
			layoutParams.height = (binding.brightnessTouchLayer.height * value).toInt()
			this.layoutParams = layoutParams
		}
	}

	private fun setScreenBrightnessText(value: Float) {
		(value * 100).toInt().run {
			// This is shown as a percentage capped at 100. For example, 0.456 shows as 45.
			binding.brightnessValue = 100.coerceAtMost(this)
		}
	}

	override fun getBoundTouchView(): View = binding.brightnessTouchLayer

	/**
	 * 현재 화면 밝기 가져옴.
	 */
	private fun getCurrentBrightness(): Float {
		// Without an activity window, this falls back to the stored preference.
		return (params?.screenBrightness ?: PlayerPreference.brightness)
	}

	/**
	 * 밝기 정보를 수신 가능한 listener 를 추가한다.
	 */
	fun addBrightnessChangeListener(brightnessChangeListener: BrightnessChangeListener) {
		eventDispatcher.addListener(brightnessChangeListener)
	}

	/**
	 * 밝기 정보를 수신 가능한 listener 를 삭제한다.
	 */
	fun removeBrightnessChangeListener(brightnessChangeListener: BrightnessChangeListener) {
		eventDispatcher.removeListener(brightnessChangeListener)
	}

	/**
	 * 밝기 이벤트 리스너 정의.
	 */
	interface BrightnessChangeListener {

		/**
		 * 사용자의 제스쳐에 의해 밝기가 `from` 에서 `to`로 이동됨.
		 */
		fun onBrightnessChanged(fromBrightness: Float, toBrightness: Float) {}

		/**
		 * event 전달용 디스패처.
		 */
		class EventDispatcher : BaseEventDispatcher<BrightnessChangeListener>() {
			fun dispatchBrightnessChanged(fromBrightness: Float, toBrightness: Float) {
				dispatchAll { it.onBrightnessChanged(fromBrightness, toBrightness) }
			}
		}
	}

	/**
	 * 밝기 변경 로그를 작성. `from` & `to` 값을 비교해서 증가/감소 양쪽 다 가능
	 */
	class NClickImpl : BrightnessChangeListener {
		override fun onBrightnessChanged(fromBrightness: Float, toBrightness: Float) {
			// Equal values are reported as DOWN.
			AceClientManager.sendNClick(
				screen = NewScreen.PLAYER,
				category = NewCategory.GESTURE_BRIGHTNESS,
				action = if (fromBrightness < toBrightness) NewAction.UP else NewAction.DOWN
			)
		}
	}

	companion object {
		/**
		 * 밝기의 최대값.
		 */
		const val MAX_BRIGHTNESS_VALUE = 100
	}
}
