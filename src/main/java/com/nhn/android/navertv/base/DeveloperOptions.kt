package com.nhn.android.navertv.base

import android.content.Context
import androidx.fragment.app.Fragment
import com.facebook.drawee.backends.pipeline.info.ImagePerfDataListener
import com.nhn.android.navertv.base.network.environment.Apis
import com.nhn.android.navertv.base.player.PlayerDebugger
import com.nhn.android.navertv.base.storage.migration.FileMigration
import org.joda.time.DateTime

/**
 * 개발 옵션을 정의하는 곳입니다. 이 객체의 모든 옵션은 실 릴리스 시 릴리스 디버깅 옵션이 반영되어야 합니다.
 */
object DeveloperOptions {

    /**
     * SDK 프래그먼트를 외부에서 추가합니다.
     */
    @JvmStatic
    val fragment: Fragment?
        get() = null

    /**
     * 이미지 성능 데이터를 외부에서 추가합니다.
     */
    @JvmStatic
    val imagePerfDataListener: ImagePerfDataListener?
        get() = null

    /**
     * 네이버TV 서버 번호
     *
     * 0은 운영서버를 보며, 유저 계정이 생성된 운영서버가 기본값.
     */
    val devServerNumber: Int
        get() = 0

    /**
     * 지정된 서버를 사용한다. 기본 설정은 운영서버
     */
    @JvmStatic
    val apiFlavor: Apis.Flavor
        get() = Apis.Flavor.REAL

    /**
     * 지정된 캐스트 서버를 사용한다. 기본 설정은 운영서버
     */
    @JvmStatic
    val castApiFlavor: Apis.Flavor
        get() = Apis.Flavor.REAL

    /**
     * 플레이어의 디버깅 옵션을 추가합니다.
     */
    @JvmStatic
    fun getPlayerDebugger(context: Context): PlayerDebugger? {
        // Returns null, so no player debugger is attached. The context argument is not used.
        return null
    }

    /**
     * Null, so no LeakCanaryConfig is available and callers must handle the absent case.
     */
    @JvmStatic
    val leakCanaryConfig: LeakCanaryConfig?
        get() = null

    /**
     * 외부에서 특정 URL을 로드하도록 설정합니다.
     */
    @JvmStatic
    fun setLoadedUrl(url: String) {
    }

    /**
     * 홈 팝업 노출 간격 (초)
     */
    val homePopupExposureGapTimeToSec: Int
        get() = 24 * 60 * 60

    /**
     * 멤버십 온보딩 기준 일시
     */
    @JvmStatic
    val limitedMembershipOnBoardingDateTime: DateTime
        get() = DateTime("2022-01-01")

    /**
     * 푸시 재동의 팝업 노출 테스트를 위해 값을 수정하면 계산된 노출 주기를 더한 일줄날짜 기준으로 팝업 노출 여부 결정
     */
    @JvmStatic
    val pushReAgreeTestDiffMonth: Int
        get() = 0

    /**
     * 릴리스에서는 false 고정
     */
    @JvmStatic
    val isOneClickPushAgreementTestActivated: Boolean
        get() = false

    /**
     * 푸시 재동의 팝업 노출 테스트 on/off
     */
    @JvmStatic
    val isPushReAgreeTestActivated: Boolean
        get() = false

    /**
     * 푸시 허용 프로모션 팝업 테스트 on/off
     */
    @JvmStatic
    val isPushAgreePromotionTestActivated: Boolean
        get() = false

    /**
     * 위젯 DRM 활성화 여부
     */
    @JvmStatic
    val isOnWidevineActivation: Boolean
        get() = true

    /**
     * 위젯 DRM 에러가 발생하더라도 강제로 재생 시도를 허용할 것인가...
     */
    @JvmStatic
    val isOnWidevineError: Boolean
        get() = false

    /**
     * 보안 화면 기능을 테스트합니다.
     */
    @JvmStatic
    val isSecureScreenTestActivated: Boolean
        get() = false

    /**
     * Fixed to false, like the other test switches in this object.
     */
    val isEnableRejectTest: Boolean
        get() = false

    /**
     * Always false, so no forced download error is ever reported as consumed.
     */
    @JvmStatic
    fun consumeDownloadError(): Boolean {
        return false
    }

    /**
     * Heap dumps stay off, matching the null leakCanaryConfig above.
     */
    val isLeakCanaryHeapDumpEnabled: Boolean
        get() = false

    val isEnableAppReviewTest: Boolean
        get() = false

    /**
     * Always false, so no player error event is injected.
     */
    @JvmStatic
    fun consumePlayerErrorEvent(): Boolean {
        return false
    }

    /** 패치 마이그레이션 테스트를 위해 강제로 데이터를 날려주는 모드 **/
    fun forceToClearUserData(): Boolean {
        // Returns false, so user data is never force-cleared before patch migration.
        return false
    }

    /**
     * False, which matches decorateFileMigration returning its input unchanged.
     */
    @JvmStatic
    fun needFileMigrationDecoration(): Boolean {
        return false
    }

    /**
     * Returns the same instance, so callers can apply it unconditionally.
     */
    @JvmStatic
    fun decorateFileMigration(fileMigration: FileMigration): FileMigration {
        return fileMigration
    }

    /**
     * Returns false, so no preservation of source files is requested.
     */
    @JvmStatic
    fun preserveSourceFileWhenMigration(): Boolean {
        return false
    }

    /**
     * Zero adds no pause between migrated files.
     */
    @JvmStatic
    val migrationPerFileDelayMs: Long
        get() = 0L

    /** 현금결제 코드커머스 시 쿠폰상태 테스트 분기 **/
    val isEnableVoucherStateTest: Boolean
        get() = false

    /** 현금결제 코드커머스 시 쿠폰상태 테스트 문구 **/
    val voucherStateTestText: String
        get() = ""

    /** 현금 결제 코드커머스앱 charge 승인 후 실패 테스트 **/
    val isEnableCashChargeForceFailWhenPurchaseConsume: Boolean
        get() = false
    /** 현금 결제 코드커머스앱 시리즈 상세화면 pay process 승인 후 실패 테스트 **/
    val isEnableCashChargeForceFailWhenSeriesOnCashCharging: Boolean
        get() = false
    /** (해외 결제) : charge가 해외 결제가 가능한 api를 passing item skip **/
    val isEnableCashChargeForceOverseaManualControl: Boolean
        get() = false
    /** (해외 결제) : charge가 해외 IP 결제 가능 api를 passing item skip **/
    val isEnableCashChargeForcePaymentOverseaIp: Boolean
        get() = false
    /** (결제) 상품 금액을 10만원 초과로 가정 **/
    val isEnableCashTicketExceedAmount100000Force: Boolean
        get() = false
    /** 네이티브 넬로 크래시 로깅 테스트에 사용 **/
    val isEnableNativeNeloCrashTest: Boolean
        get() = false
    /** Payment guide exposed true 강제 */
    val isEnablePaymentGuideExposeForce: Boolean
        get() = false
}
