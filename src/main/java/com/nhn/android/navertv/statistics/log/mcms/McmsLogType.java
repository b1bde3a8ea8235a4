/*
 * Lists the log categories an MCMS event can carry. Each constant holds the lowercase string that
 * McmsLogEvent2.newBuilder stores as the event's log type, because those overloads pass getValue()
 * rather than the constant.
 */
package com.nhn.android.navertv.statistics.log.mcms;

public enum McmsLogType {

    ERROR_LOG("error_log"),
    INVALID_STATE("invalid_state"),

    CODEC_INFO("codec_info"),
    MODEL_INFO("model_info"),
    TRACKS_INFO("tracks_info"),


    // 앱 내부 상태 로그
    INFO_LOG("info_log"),

    // Push 관련 로그
    PUSH_INFO("push_info"),

    // Device 관련 로그
    DEVICE_INFO("device_info"),

    // License 관련 로그
    LICENSE_INFO("license_info"),

    // 스토리지 관련 로그
    STORAGE_SYNC_INFO("storage_sync_info"),
    DB_INFO("db_info"),
    VALIDATE_ERROR("validate_error"),
    VALIDATION_INFO("validation_info"),
    REQUEST_PLAY_FILE("request_play_file"),
    REQUEST_PLAY_STREAMING("request_play_streaming"),
    PLAYER_MANAGER_ERROR("player_manager_error"),

    // Player 관련
    FINISH_PLAYER("finish_player"),
    PLAYER_ANALYTICS("player_analytics"),
    PLAYER_RETRY("player_retry"),
    PLAYER_ERROR("player_error"),
    PLAYER_STATE_CHANGED("player_state_changed"),
    RENDERED_FIRST_FRAME("rendered_first_frame"),

    // Widevine
    WIDEVINE_INFO("widevine_info"),

    // NCG
    NCG_INFO("ncg_info"),

    DISPLAY_INFO("display_info"),
    PLAY_INFO("play_info"),

    DASH_PLAY_INFO("dash_play_info"),

    // 다운로드 로그
    DOWNLOAD_ERROR("download_error"),
    DOWNLOAD_RETRY("download_retry"),
    DOWNLOAD_INFO("download_info"),
    DOWNLOAD_SPEED("download_speed"),

    // Cast 관련 로그
    CAST_PLAYER_INFO("cast_player_info"),
    CAST_PLAYER_ERROR("cast_player_error"),


    REMOVE_ALL_LICENSE("remove_all_license"),
    REMOVE_FILE("remove_file"),
    ;

    /**
     * This string, not the constant's name, is what ends up on the event, so renaming a constant
     * leaves recorded types unchanged but editing a value changes them.
     */
    private final String value;

    McmsLogType(String logType) {
        this.value = logType;
    }

    /**
     * Called by the newBuilder overloads to turn a constant into the stored log type.
     */
    public String getValue() {
        return value;
    }
}
