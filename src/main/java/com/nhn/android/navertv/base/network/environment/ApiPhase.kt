package com.nhn.android.navertv.base.network.environment

/**
 * API 도메인 주소를 개발, 스테이지, 리얼 환경에 따라 제공한다.
 */
interface ApiPhase {
    /**
     * Each phase holds a full base address string; ApiUrl.get picks one.
     */
    val dev: String
    val real: String
    val stage: String
}
