/*
 * Lists the categories an MCMS log event can carry. Each constant maps to a fixed lowercase,
 * underscore-separated string, and McmsLogEvent2.newBuilder stores that string as the event's log
 * type through getValue. The constants are grouped by comments into general, player, download,
 * cast and removal categories.
 */
package com.nhn.android.navertv.base.statistics.log.mcms;

public enum McmsLogType {
    ERROR_LOG("error_log"),
    INVALID_STATE("invalid_state"),
    CODEC_INFO("codec_info"),
    MODEL_INFO("model_info"),
    TRACKS_INFO("tracks_info"),
    INFO_LOG("info_log"),
    PUSH_INFO("push_info"),
    DEVICE_INFO("device_info"),
    LICENSE_INFO("license_info"),
    STORAGE_SYNC_INFO("storage_sync_info"),
    DB_INFO("db_info"),
    VALIDATE_ERROR("validate_error"),
    VALIDATION_INFO("validation_info"),
    FILE_MIGRATION_INFO("file_migration_info"),

    // Player
    REQUEST_PLAY_FILE("request_play_file"),
    REQUEST_PLAY_STREAMING("request_play_streaming"),
    PLAYER_MANAGER_ERROR("player_manager_error"),
    FINISH_PLAYER("finish_player"),
    PLAYER_ANALYTICS("player_analytics"),
    PLAYER_RETRY("player_retry"),
    PLAYER_ERROR("player_error"),
    PLAYER_STATE_CHANGED("player_state_changed"),
    RENDERED_FIRST_FRAME("rendered_first_frame"),
    WIDEVINE_INFO("widevine_info"),
    NCG_INFO("ncg_info"),
    DISPLAY_INFO("display_info"),
    PLAY_INFO("play_info"),
    DASH_PLAY_INFO("dash_play_info"),

    // Download
    DOWNLOAD_ERROR("download_error"),
    DOWNLOAD_RETRY("download_retry"),
    DOWNLOAD_INFO("download_info"),
    DOWNLOAD_SPEED("download_speed"),

    // Cast
    CAST_PLAYER_INFO("cast_player_info"),
    CAST_PLAYER_ERROR("cast_player_error"),

    // remove
    REMOVE_ALL_LICENSE("remove_all_license"),
    REMOVE_FILE("remove_file"),
    REMOVE_DB("remove_db"),
    ;

    /**
     * The string written into events; getValue returns it, not name().
     */
    private final String value;

    /**
     * Each constant supplies its own string, e.g. PLAYER_ERROR gives "player_error".
     */
    McmsLogType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
