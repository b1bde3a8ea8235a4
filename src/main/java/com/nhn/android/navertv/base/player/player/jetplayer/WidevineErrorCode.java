package com.nhn.android.navertv.base.player.player.jetplayer;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.StringRes;

/**
 * Playback errors carry their own message resources. Download errors use the no-argument
 * constructor, which falls back to the generic unknown-error message.
 */
public enum WidevineErrorCode {
    // Playback error

    ALREADY_REFUNDED(R.string.refunded_or_canceled_message),
    DIFFERENT_DEVICE_ID(R.string.drm_license_different_device_key),
    UNAVAILABLE_FILE_CONTENT(R.string.widevine_unavailable_file_content),
    FILE_PLAY_BUT_EXCEEDED_DEVICES(R.string.file_play_but_exceeded_devices),

    // Download error

    /**
     * {@code DownloadEntity} 객체가 {@code null}인 경우.
     */
    DOWNLOAD_ENTITY_IS_NULL,

    /**
     * 초기화되지 않은 상태에서의 호출.
     */
    NOT_INITIALIZED,

    /**
     * Widevine 초기화 실패
     */
    INITIALIZE_FAILED,

    /**
     * 라이센스 파일을 다운로드 하기 위한 access token 정보 획득 실패
     */
    GET_TOKEN_INFORMATION_FAILED,

    /**
     * 프록시 서버를 통한 {@code DrmSessionManager} 생성 실패
     */
    CREATE_DRM_SESSION_MANAGER_BY_PROXY_FAILED,

    /**
     * 프록시 서버를 통한 라이센스 파일 다운로드 실패
     */
    DOWNLOAD_LICENSE_BY_PROXY_FAILED,

    /**
     * 프록시 서버를 통한 라이센스 파일 삭제 실패
     */
    REMOVE_LICENSE_BY_PROXY_FAILED,

    /**
     * 라이센스 DB 정리 실패
     */
    REMOVE_ALL_LICENSE_IN_DB_FAILED,

    /**
     * 쿠키 설정 실패.
     */
    SET_COOKIE_FAILED,

    /**
     * {@code UsageModel} 객체가 {@code null}인 경우.
     */
    USAGE_MODEL_IS_NULL,

    /**
     * 권한 확인 결과값이 {@code null}인 경우.
     */
    RIGHT_VERIFICATION_RESULT_IS_NULL,

    /**
     * 로그 활성화 설정 실패.
     */
    SET_ENABLE_LOG_FAILED,

    UNSPECIFIED
    ;

    @StringRes
    private final int stringRes;

    /**
     * Every constant declared without a resource gets R.string.fail_unknown_error.
     */
    WidevineErrorCode() {
        // 기본 에러 메시지 사용
        this(R.string.fail_unknown_error);
    }

    /**
     * Looks up the string on every call instead of storing it.
     */
    public String getUiMessage() {
        return ResourceUtils.getString(stringRes);
    }

    WidevineErrorCode(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }
}
