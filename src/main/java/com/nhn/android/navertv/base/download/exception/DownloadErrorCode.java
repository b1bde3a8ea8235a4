/*
 * Lists the reasons a download can fail. Each constant carries an Android string resource that
 * getUiMessage turns into the text shown to the user. Constants built with the no-argument
 * constructor share the generic download error string; only the network, storage space, file size
 * and storage access codes have their own message. The two helpers let callers branch on network
 * loss or an uninitialized NCG without comparing constants themselves.
 */
package com.nhn.android.navertv.base.download.exception;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.StringRes;

/**
 * 설명   : 다운로드 에러코드
 */
public enum DownloadErrorCode {

    INVALID_HTTP_RESPONSE,
    MPD_INFOS_EMPTY,
    MPD_URL_IS_NULL,
    SEQUENTIAL_MPD_URL_IS_NULL,
    INVALID_HTTP_CONTENT_RANGE,
    INVALID_HTTP_CONTENT_TYPE,
    INVALID_CONTENTS_URL,
    INVALID_FILE_PATH,
    INVALID_NCG_LICENSE,
    INVALID_WIDEVINE_LICENSE,
    INVALID_MPD_CONFIGURATION,
    NCG_NOT_INITIALIZED,

    DISCONNECTED_NETWORK(R.string.download_error_network), // 네트워크에 연결되어 있지 않습니다.
    USING_MOBILE_NETWORK(R.string.download_error_using_mobile_network), // 모바일 네트워크를 사용중일떄
    NOT_ENOUGH_STORAGE_SPACE(R.string.not_enough_storage_space), // 저장공간 부족

    FAILED_MAKE_PARENT_DIRECTORY,
    FAILED_REGISTER_DEVICE,
    FAILED_CREATE_VOD_FILE,
    FAILED_MAKE_DIRECTORY_VOD_FILE,

    /**
     * Shows the generic message; DownloadRetryExceedException replaces it with the last attempt's
     * message when that attempt was a DownloadException.
     */
    RETRY_EXCEED, // 최대 재시도 횟수 초과
    IO_ERROR,
    IO_ERROR_FILE_TOO_LARGE(R.string.file_too_large),

    FILE_IO_ERROR,
    HTTP_IO_ERROR,
    MPD_LOAD_FAILED,
    DOCUMENT_PARSING_ERROR,
    UNEXPECTED_ERROR,
    MPD_TRANSFORM_ERROR,
    WIDEVINE_DOWNLOAD_LICENSE_ERROR,
    EXCEPTION_IS_NULL,
    OPEN_OUTPUT_STREAM_ERROR,

    STORAGE_ACCESS_ERROR(R.string.storage_access_permission_not_exist),
    ;

    /**
     * Stores a resource id, not text; the string is looked up again on every getUiMessage call.
     */
    private final int stringRes;

    DownloadErrorCode() {
        this(R.string.download_error);
    }

    DownloadErrorCode(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }

    public String getUiMessage() {
        return ResourceUtils.getString(stringRes);
    }

    /**
     * True only for DISCONNECTED_NETWORK and USING_MOBILE_NETWORK; storage and IO codes count as
     * non-network.
     */
    public boolean isNetworkError() {
        return (this == DISCONNECTED_NETWORK) || (this == USING_MOBILE_NETWORK);
    }

    public boolean isNotInitializedNcg() {
        return (this == NCG_NOT_INITIALIZED);
    }
}
