package com.nhn.android.navertv

import android.content.Context

import androidx.fragment.app.Fragment

import com.facebook.drawee.backends.pipeline.info.ImagePerfDataListener
import com.nhn.android.navertv.network.client.constants.Apis
import com.nhn.android.navertv.player.PlayerDebugger

import org.joda.time.DateTime

/**
 * [ 개발자 옵션 ]
 * 개발자 테스트를 위한 옵션을 정적으로 선언해두는 공간입니다
 * 옵션 이름 하단에 @DevelopersOnly 작성한 뒤 사용해주세요
 * 이름만 정적으로 사용해두고 실제 사용한 곳은 다른 것으로 대체하는 것을 권합니다 (ex. ImageLoader)
 */
object DeveloperOptions {

    /**
     * API 접속 주소 Flavor (default: REAL)
     */
    @JvmStatic
    val apiFlavor: Apis.Flavor
        /**
         * Fixed to REAL, so every caller always gets the production flavor; nothing here switches
         * it at runtime.
         */
        @DevelopersOnly get() = Apis.Flavor.REAL

    /**
     * cast tracker flavor
     */
    @JvmStatic
    val castApiFlavor: Apis.Flavor
        @DevelopersOnly get() = Apis.Flavor.REAL

    /**
     * 로드된 문서 url 전달 (동작 없음)
     */
    @JvmStatic
    @DevelopersOnly
    fun setLoadedUrl(url: String) = Unit

    /**
     * 멤버십 온보딩 실험 일자
     */
    @JvmStatic
    val limitedMembershipOnBoardingDateTime: DateTime
        /**
         * Joda parses this ISO date as midnight in the device's default time zone, so the exact
         * instant depends on the device zone.
         */
        @DevelopersOnly get() = DateTime("2022-01-01")

    /**
     * 첨부된 Player Debugger 공급
     */
    @JvmStatic
    @DevelopersOnly
    fun getPlayerDebugger(context: Context): PlayerDebugger? {
        // Always null here, so callers must handle a missing debugger.
        return null
    }

    /**
     * 개발자 모드에만 사용할 수 있는 디버거 설정 화면 (없으면 null)
     */
    @JvmStatic
    @DevelopersOnly
    fun getFragment(): Fragment? = null

    /**
     * 다운로드 에러가 날 경우 FakeDownload 사용할 수 있도록 함
     */
    @JvmStatic
    @DevelopersOnly
    fun consumeDownloadError(): Boolean {
        // Always false, so download errors are never replaced by the fake download.
        return false
    }

    /**
     * 플레이어 에러 이벤트를 소비할지 여부
     */
    @JvmStatic
    @DevelopersOnly
    fun consumePlayerErrorEvent(): Boolean {
        return false
    }

    /**
     * [ Widevine install 테스트 ]
     */
    @JvmStatic
    @DevelopersOnly
    val isOnWidevineActivation: Boolean
        get() = true

    /**
     * [ Widevine install 테스트 ]
     */
    @JvmStatic
    @DevelopersOnly
    val isOnWidevineError: Boolean
        get() = false

    /**
     * Always null, so callers must accept having no image performance listener.
     */
    @JvmStatic
    @DevelopersOnly
    fun getImagePerfDataListener(): ImagePerfDataListener? {
        return null
    }

    /**
     * 인앱 푸시 수신동의 유도용 팝업 테스트
     */
    @JvmStatic
    @DevelopersOnly
    fun isPushAgreePromotionTestActivated(): Boolean {
        return false
    }

    /**
     * 푸시 재동의 팝업 모집단 nn 개월 분리를 위한 테스트 : n개월 전 기준으로 모집단을 나누게 됨
     */
    @JvmStatic
    @DevelopersOnly
    fun getPushReAgreeTestDiffMonth(): Int {
        // Zero month offset, and isPushReAgreeTestActivated returns false, so the re-agree split
        // never applies.
        return 0
    }

    /**
     * 푸시 재동의 팝업 모집단 nn 개월 분리를 위한 테스트 : getPushReAgreeTestDiffMonth() 값만큼 테스트 기준 일시 +
     */
    @JvmStatic
    @DevelopersOnly
    fun isPushReAgreeTestActivated(): Boolean {
        return false
    }

    /**
     * 콘텐츠 보호 인페이지 테스트용
     */
    @JvmStatic
    @DevelopersOnly
    fun isSecureScreenTestActivated(): Boolean {
        return false
    }

    /**
     * DebugLeakCanary wrapper LeakCanary config 셋팅 필요시에 사용
     */
    @JvmStatic
    @DevelopersOnly
    val leakCanaryConfig: LeakCanaryConfig?
        get() = null
}
