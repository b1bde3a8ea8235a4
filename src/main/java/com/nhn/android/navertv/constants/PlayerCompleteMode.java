package com.nhn.android.navertv.constants;

/**
 * Chooses what the player does when playback ends.
 */
public enum PlayerCompleteMode {
    /** 아무 동작도 하지 않는다 */
    NOT_COMPLETE,
    /** 플레이어가 exit 인텐트를 받았을 때의 처리와 동일하게 처리한다. */
    COMPLETION,
}
