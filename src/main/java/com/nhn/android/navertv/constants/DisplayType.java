package com.nhn.android.navertv.constants;

import android.view.Display;

import com.nhn.android.navertv.utils.DisplayPropertyParser;

/** Settings > Device Preferences > Screen casting 에서 디스플레이 타입 확인*/
public enum DisplayType {
	UNKNOWN(0),
	/** dumpsys > mPhysicalBuiltInDisplayId = 0*/
	BUILT_IN(1),
	/** dumpsys > mWifiDisplayScanRequestCount = 1 */
	WIFI(2),
	/** dumpsys > mHdmiDisplayStateChangeListenerRegistered=true */
	HDMI(3),
	/** dumpsys > mOverlayDisplayDevices = size = 1 */
	OVERLAY(4),
	/** virtual display? (의심되어 지는 케이스: 동영상 화면을 녹화 후 재생 했을때?) */
	VIRTUAL(5),
	/**
	 * INVALID uses -1, outside the 0 to 5 range of the detected kinds.
	 */
	INVALID(-1);

	private final int code;

	DisplayType(int code) {
		this.code = code;
	}

	/**
	 * Detection is left to DisplayPropertyParser. The code is read only by toString.
	 */
	public static DisplayType of(Display display) {
		return DisplayPropertyParser.findDisplayType(display);
	}

	@Override
	public String toString() {
		return "{ name : " + name() + ", code : " + code + " }";
	}
}
