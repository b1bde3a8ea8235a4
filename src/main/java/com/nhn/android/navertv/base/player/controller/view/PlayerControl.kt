package com.nhn.android.navertv.base.player.controller.view

import android.view.MotionEvent

import com.nhn.android.navertv.base.player.constants.FullScreenMode
import com.nhn.android.navertv.base.player.player.ReadOnlyPlayer

interface PlayerControl {

	/**
	 * Requests a control view sends to whatever hosts it, such as showing, hiding, dimming and
	 * posting actions.
	 */
	interface ControlHandler {

		fun requestLockControl()

		fun requestUnlockControl()

		fun requestShowControlLayout()

		fun requestHideControlLayout()

		/**
		 * 일정 시간 후에 컨트롤 표시를 숨기도록 요청한다.
		 */
		fun requestHideControlLayoutDelayed()

		/**
		 * 사용자 지정 시간 후에 컨트롤 표시를 숨기도록 요청한다.
		 */
		fun requestHideControlLayoutDelayed(delay: Long)

		/**
		 * Cancels a pending delayed hide.
		 */
		fun cancelHideControlLayout()

		fun requestDimmed()

		fun requestUndimmed()

		fun postAction(action: Runnable?)

		/**
		 * 사용자 지정 시간 후에 액션을 실행한다.
		 */
		fun postActionDelayed(action: Runnable?, delay: Long)

		fun removeAction(action: Runnable?)

		fun clearAllRequest()
	}

	var fullScreenMode: FullScreenMode

	var isControlVisible: Boolean

	var isDimmedVisible: Boolean

	var isControlLock: Boolean

	var controlHandler: ControlHandler

	/**
	 * Null when no player is set.
	 */
	var player: ReadOnlyPlayer?

	/**
	 * 컨트롤러 관련 터치 이벤트를 전달한다.
	 */
	fun onControlTouchEvent(event: MotionEvent): Boolean
}
