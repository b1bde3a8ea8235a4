/*
 * Maps each screen of the app to the lowercase string code sent with usage statistics. Each
 * constant stores its code in a final field, and getCode() returns it. Every code here is the
 * constant's own name in lowercase with underscores kept, so a new screen needs one constant plus
 * its code.
 */
package com.nhn.android.navertv.statistics.ace;

/**
 * Ace Screen Code NewScreen 정의문입니다.
 */
public enum NewScreen {
    /*          Screen Code         */

    HOME("home"),
    TUTORIAL("tutorial"),
    POPUP("popup"),

    /**
     * Codes are plain strings, so two constants could share one; keep every code distinct so
     * screens can be told apart in the logs.
     */
    GNB("gnb"),
    //영화
    MOVIE_HOME("movie_home"),
    MOVIE_FREE("movie_free"),
    MOVIE_FREE_END("movie_free_end"),
    MOVIE_TOP100("movie_top100"),
    MOVIE_EVENT("movie_event"),
    MOVIE_EVENT_WINNER_LIST("movie_event_winner_list"),
    MOVIE_EVENT_END("movie_event_end"),
    MOVIE_WINNER_NOTICE_END("movie_winner_notice_end"),
    MOVIE_CATEGORY("movie_category"),
    MOVIE_END("movie_end"),
    //TV
    TV_HOME("tv_home"),
    TV_FREE("tv_free"),
    TV_TOP100("tv_top100"),
    TV_EVENT("tv_event"),
    TV_EVENT_LIST("tv_event_list"),
    TV_EVENT_WINNER_LIST("tv_event_winner_list"),
    TV_EVENT_END("tv_event_end"),
    TV_WINNER_NOTICE_END("tv_winner_notice_end"),
    TV_CATEGORY("tv_category"),
    TV_EPISODE_LIST("tv_episode_list"),
    TV_EPISODE_DETAIL("tv_episode_detail"),
    TV_END("tv_end"),
    //SEARCH
    SEARCH("search"),
    SEARCH_MOVIE("search_movie"),
    SEARCH_TV("search_tv"),
    SEARCH_RESULT("search_result"),
    SEARCH_RESULT_ALL("search_result_all"),
    SEARCH_RESULT_MOVIE("search_result_movie"),
    SEARCH_RESULT_TV("search_result_tv"),
    //MY
    MY("my"),
    MY_SHELF("my_shelf"),
    MY_SHELF_EDIT("my_shelf_edit"),
    MY_SHELF_END("my_shelf_end"),
    MY_SHELF_SERIES("my_shelf_series"),
    MY_SHELF_SERIES_EDIT("my_shelf_series_edit"),
    MY_DOWNLOAD("my_download"),
    MY_DOWNLOAD_EDIT("my_download_edit"),
    MY_CHARGING("my_charging"),
    MY_COUPON("my_coupon"),
    MY_COUPON_ADD("my_coupon_add"),
    MY_FREE_CASH_ADD("my_free_cash_add"),
    MY_COUPON_DETAIL("my_coupon_detail"),
    MY_PURCHASE_HISTORY("my_purchase_history"),
    MY_PURCHASE_CANCEL("my_purchase_cancel"),
    MY_SETTING("my_setting"),
    MY_SETTING_ALARM("my_setting_alarm"),
    MY_SETTING_PROGRAM_INFO("my_setting_program_info"),
    MY_SETTING_PROGRAM_INFO_LEGAL_NOTICE("my_setting_program_info_legal_notice"),
    MY_SETTING_NOTICE("my_setting_notice"),
    MY_SETTING_NOTICE_END("my_setting_notice_end"),
    //FULL PLAYER
    PLAYER("player"),
    PLAYER_SETTING("player_setting"),
    //POPUP PLAYER
    POPUP_PLAYER("popup_player"),
    //PAYMENT
    PAYMENT("payment"),

    /**
     * Theme and category detail screens exist for both movie and TV, with one constant per media
     * type.
     */
    MOVIE_THEME_DETAIL("movie_theme_detail"),
    TV_THEME_DETAIL("tv_theme_detail"),
    MOVIE_CATEGORY_DETAIL("movie_category_detail"),
    TV_CATEGORY_DETAIL("tv_category_detail"),

    /**
     * Screens that fall outside the movie, TV, search, My and player groups above.
     */
    MOVIE_FREE_DAILY_PRESENT("movie_free_daily_present"),
    PUSH("push"),
    CASH_REFUND("cash_refund"),
    CAST_EXPANDED_CONTROLLER("cast_expanded_controller"),
    CAST_MINI_CONTROLLER("cast_mini_controller"),
    TRAILER_END("trailer_end"),
    CUSTOMER_INQUIRY("customer_inquiry"),
    // My 찜한 목록
    MY_FAVORITE("my_favorite"),
    // 맴버쉽 홈
    MEMBERSHIP_HOME("membership_home"),
    // 맴버쉽 테마 상세
    MEMBERSHIP_THEME_DETAIL("membership_theme_detail"),
    // 맴버쉽 카테고리 상세
    MEMBERSHIP_CATEGORY_DETAIL("membership_category_detail"),
    // 맴버쉽 END
    MEMBERSHIP_END("membership_end"),
    /**
     * Carries the code "unknown". It is the last constant, so the semicolon that follows ends the
     * constant list.
     */
    UNKNOWN("unknown")
    ;

    /**
     * Set once in the constructor and never changed, so a screen's code is fixed for the life of
     * the process.
     */
    private final String code;                  // screen code

    NewScreen(String code) {
        this.code = code;
    }

    /**
     * Returns the code exactly as declared, such as "movie_top100" for MOVIE_TOP100.
     */
    public String getCode() {
        return code;
    }
}
