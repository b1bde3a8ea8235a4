package com.nhn.android.navertv.base.ui.model.play

/**
 * 재생을 위한 모델
 */
data class PlayKey(val liquidSeq: Int, val contentSeq: Int)
