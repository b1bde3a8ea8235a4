package com.nhn.android.navertv.base.download

/**
 * NOTE : 다운로드 파일 타입
 */
enum class DownloadType {

    /**
     * 자막 다운로드
     */
    SUBTITLE,

    /**
     * 비디오 다운로드
     */
    VIDEO
}
