package com.nhn.android.navertv.statistics.log;

/**
 * <pre>
 * 1. LOGCAT : logcat에 출력하기
 * 2. NELO : NELO에 전송하기
 * 3. MCMS : MCMS에 전송하기
 * 4. INTEGRATED : 전체 로그
 * </pre>
 */
public enum LoggerType {
	/**
	 * Each constant is a key into NLogger's logger map, and init() registers all four.
	 */
	LOGCAT,
	NELO,
	MCMS,
	INTEGRATED
}
