/*
 * Defines the kinds of download failure, each tied to the string resource shown to the user. Codes
 * declared without an argument go through the no-argument constructor and show the generic
 * download_error text. The resource is resolved only when getUiMessage is called. Two predicates
 * let callers treat network failures and the uninitialised NCG case apart from the rest.
 */
package com.nhn.android.navertv.download.exception;

import androidx.annotation.StringRes;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;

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
    DISCONNECTED_NETWORK(R.string.download_error_network),
    USING_MOBILE_NETWORK(R.string.download_error_using_mobile_network),
    NOT_ENOUGH_STORAGE_SPACE(R.string.not_enough_storage_space),
    FAILED_MAKE_PARENT_DIRECTORY,
    FAILED_REGISTER_DEVICE,
    FAILED_CREATE_VOD_FILE,
    FAILED_MAKE_DIRECTORY_VOD_FILE,
    RETRY_EXCEED,

    // Exception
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
    STORAGE_ACCESS_ERROR(R.string.storage_access_permission_not_exist);

    /**
     * String resource id resolved by getUiMessage, set once per constant.
     */
    private final int stringRes;

    /**
     * Fallback for every constant without an explicit resource, e.g. IO_ERROR and RETRY_EXCEED.
     */
    DownloadErrorCode() {
        this(R.string.download_error);
    }

    DownloadErrorCode(@StringRes int stringRes) {
        this.stringRes = stringRes;
    }

    /**
     * Looks the text up through ResourceUtils on each call rather than caching it.
     */
    public String getUiMessage() {
        return ResourceUtils.getString(stringRes);
    }

    /**
     * Only these two constants count; a thrown IO or HTTP error code is not treated as a network
     * error here.
     */
    public boolean isNetworkError() {
        return this == DISCONNECTED_NETWORK || this == USING_MOBILE_NETWORK;
    }

    public boolean isNotInitializedNcg() {
        return this == NCG_NOT_INITIALIZED;
    }
}
