/*
 * Lists the click action codes sent as the action part of an nclick event. Each constant carries
 * the string that `getCode` returns, and that string is what `AceClientManager` puts into the
 * "screen.area.action" trail entry. Most codes are full values, but `SELECT_LANG` is a prefix that
 * is completed with a language code.
 */
package com.nhn.android.navertv.base.statistics.ace;

public enum NewAction {
    LOGIN("login"),
    CLICK("click"),

    INTERNAL("internal"),
    EXTERNAL("external"),

    ON("on"),
    OFF("off"),

    OK("ok"),
    ALWAYS_OK("always_ok"),
    CANCEL("cancel"),
    BACK("back"),

    SPREAD("spread"),
    FOLD("fold"),
    PLAY("play"),
    BUY("buy"),
    SORT("sort"),

    SELECT_ALL("select_all"),
    BUY_SELECTED("buy_selected"),
    BUY_ALL("buy_all"),
    RENTAL("rental"),
    RENTAL_SELECTED("rental_selected"),
    RENTAL_ALL("rental_all"),
    DELETE("delete"),
    SELECT("select"),
    DESELECT("deselect"),

    DELETE_SELECTED("delete_selected"),

    DOWNLOAD_PAUSE("download_pause"),
    DOWNLOAD_CANCEL("download_cancel"),
    STREAMING_PLAY("streaming_play"),
    DOWNLOAD("download"),

    /**
     * Quality codes selected by `NClickDataParser.actionOfVideoQuality`.
     */
    SELECT_AUTO("select_auto"),
    SELECT_1080P("select_1080p"),
    SELECT_720P("select_720p"),
    SELECT_480P("select_480p"),
    SELECT_360P("select_360p"),
    SELECT_270P("select_270p"),

    FILE_PLAY("file_play"),
    FILE_DELETE("file_delete"),

    ADD("add"),
    PAUSE("pause"),
    FAST_FORWARD("fast_forward"),
    REWIND("rewind"),
    LANDSCAPE("landscape"),
    PORTRAIT("portrait"),
    LOCK("lock"),
    UNLOCK("unlock"),
    POPUP_PLAYER("popup_player"),
    SELECT_ORIGINAL("select_original"),
    SELECT_FULL_SCREEN("select_full_screen"),
    CLOSE("close"),
    AUTO_PLAY("auto_play"),
    REPLAY("replay"),
    /**
     * Speed codes selected by `NClickDataParser.actionOfPlaySpeed`.
     */
    SELECT_X_1("select_x_1"),
    SELECT_X_0_5("select_x_0_5"),
    SELECT_X_1_25("select_x_1_25"),
    SELECT_X_1_5("select_x_1_5"),
    SELECT_X_2("select_x_2"),
    SELECT_LARGE("select_large"),
    SELECT_MEDIUM("select_medium"),
    SELECT_SMALL("select_small"),
    SELECT_KO("select_ko"),
    SELECT_EN("select_en"),

    /**
     * Prefix only: `actionOfSubtitleLanguage` appends the locale's language, so "ko" becomes
     * "select_ko".
     */
    SELECT_LANG("select_"),

    UP("up"),
    DOWN("down"),
    FORWARD("forward"),
    BACKWARD("backward"),
    SEARCH("search"),
    CLEAR("clear"),

    PURCHASE_CANCEL("purchase_cancel"),
    DOWNLOAD_RESTART("download_restart"),
    DOWNLOAD_COMPLETED_PLAY("download_completed_play"),
    DOWNLOADING_PLAY("downloading_play"),

    RECEIVE("receive"),
    FOREVER_DISMISS("forever_dismiss"),
    SWIPE("swipe"),
    NEXT("next"),

    FEEDBACK("feedback"),
    PRAISE("praise"),

    /**
     * Fallback returned by the `NClickDataParser` mappers for null or unlisted input.
     */
    UNKNOWN("unknown")

    ;
    /**
     * Exact string sent to the statistics client; changing it changes the reported data.
     */
    private final String code;

    NewAction(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
