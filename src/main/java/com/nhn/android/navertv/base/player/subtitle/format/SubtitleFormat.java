package com.nhn.android.navertv.base.player.subtitle.format;

/**
 * 유효한 자막 종류
 */
public enum SubtitleFormat {
	/**
	 * SAMI 자막 타입
	 */
	SAMI
}
