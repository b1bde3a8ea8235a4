/*
 * Four UI click events, as plain constants with no data attached.
 */
package com.nhn.android.navertv.constants;

public enum UiEventType {
    EVENT_BANNER_CLICK,
    NOTICE_BADGE_CLICK,
    WINNER_LIST_CLICK,
    MY_LIBRARY_EMPTY_CLICK,
    ;
}
