/*
 * Enumerates the reasons a right check, playback or download attempt can fail, and maps a name
 * received as text back to its constant.
 */
package com.nhn.android.navertv.base.network.client.model.right

enum class RightVerificationErrorState {
    RIGHT_CONTEXT_IS_NULL,
    RIGHT_DEVICE_CONTEXTS_FOR_MOBILE_IS_NULL_OR_EMPTY,
    RIGHT_DEVICE_CONTEXT_FOR_STREAMING_IS_NULL,
    RIGHT_DEVICE_CONTEXT_FOR_DOWNLOAD_IS_NULL,
    RIGHT_VERIFICATION_RESULT_IS_NULL,
    RIGHT_USAGE_RESULT_IS_NULL,
    AVAILABLE_FILE_MODEL_IS_NULL,
    USER_FILE_SELECTION_FAIL,
    EXTERNAL_CDN_URL_ERROR,
    SELECTED_FILE_MODEL_ID_IS_NEGATIVE_VALUE,
    ALREADY_DOWNLOADING,
    ALL_FILE_MODELS_ARE_NULL,
    NOT_ENOUGH_STORAGE,
    RIGHT_REQUEST_CONTEXT_IS_NULL,
    PLAYABLE_MODEL_IS_NULL,
    INACTIVE_OVER_DEVICE,
    INACTIVE_OVER_DATE,
    INACTIVE_CANCEL,
    INACTIVE_LIMIT_OVERSEA,
    INACTIVE_DUPLICATE_PLAYBACK,
    INACTIVE_LIMIT_AGE,
    DOWNLOADED_CONTENT_NOT_FOUND,
    DOWNLOAD_ENTITY_IS_NULL,
    DOWNLOAD_VIDEO_PATH_FILE_NOT_FOUND,
    NOT_CONTAINS_MOOV_HEADER,
    NOT_ENOUGH_DOWNLOADED_TO_PLAY_PROGRESSIVE,
    EMPTY_AUDIO_FILE,
    CURRENT_DOWNLOAD_ITEM_IS_NULL,
    NCG_PLAY_URL_IS_BLANK,
    NETWORK_NOT_CONNECTED,
    USER_CANCEL,
    USER_MOBILE_DATA_USAGE_REJECT,
    USER_WRITE_PERMISSION_DENIED,
    IS_MIGRATION_EXECUTING,
    SHOULD_MIGRATE,
    NEVER_MIGRATED,
    RIGHT_EXPIRED,
    UNSPECIFIED_DIRECTORY,
    L1_DRM_UNAVAILABLE_DOWNLOAD,
    L1_DRM_UNAVAILABLE_STREAMING,
    /**
     * UNKNOWN is an ordinary constant: of() returns it only for the exact text "UNKNOWN", never as
     * a fallback.
     */
    UNKNOWN;

    companion object {
        /**
         * Compares the text with each constant's name exactly, case included, and returns null
         * when nothing matches. For example, "RIGHT_EXPIRED" gives RIGHT_EXPIRED, but
         * "right_expired" gives null, so callers must handle null themselves.
         */
        fun of(errorStateName: String): RightVerificationErrorState? {
            return RightVerificationErrorState.values().firstOrNull { errorStateName == it.name }
        }
    }
}
