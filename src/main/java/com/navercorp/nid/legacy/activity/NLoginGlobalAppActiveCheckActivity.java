/*
 * Applies the login module's display settings to an activity: it plays the back enter and exit
 * animations when the activity closes by finish or back press, and it locks screen orientation on
 * creation when configured.
 */
package com.navercorp.nid.legacy.activity;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.browser.NLoginInAppBrowserActivity;

/**
 * @brief 앱이 active 상태인지 체크하는 액티비티
 */
@Keep
public class NLoginGlobalAppActiveCheckActivity extends AppActiveCheckActivity {

    /**
	 * @brief 액티비티가 종료될 때 실행되는 메소드
	 */
	@Override
	public void finish() {
		super.finish();

		// An NLoginInAppBrowserActivity subclass follows the webview transition flag, and any
		// other activity follows the general transition flag.
		boolean isTransition = (this instanceof NLoginInAppBrowserActivity)?
				LoginDefine.IS_TRANSITION_WEBVIEW : LoginDefine.TURN_ON_TRANSITION;


		if (isTransition) {
			// This runs right after super.finish() so the platform applies these animations to the
			// closing activity.
			overridePendingTransition(LoginDefine.BACK_ENTER_ANIMATION_RES_ID, LoginDefine.BACK_EXIT_ANIMATION_RES_ID);
		}
	}

	/**
	 * @brief back key 버튼이 눌렸을시 불리우는 메소드
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();

		boolean isTransition = (this instanceof NLoginInAppBrowserActivity)?
				LoginDefine.IS_TRANSITION_WEBVIEW : LoginDefine.TURN_ON_TRANSITION;

		if (isTransition) {
			overridePendingTransition(LoginDefine.BACK_ENTER_ANIMATION_RES_ID, LoginDefine.BACK_EXIT_ANIMATION_RES_ID);
		}
	}

	/**
	 * @brief 액티비티가 생성될때 불리우는 메소드
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Orientation is fixed only when the lock flag is set; otherwise the system keeps deciding
		// it.
		if(true == LoginDefine.ORIENTATION_LOCK) {
			setRequestedOrientation(LoginDefine.ORIENTATION_LOCK_DIRECTION);
		}
	}
}
