/*
 * Enumerates the kinds of UI click events, plus NONE.
 */
package com.nhn.android.navertv.base.constants

enum class UiEventType {
    NONE, EVENT_BANNER_CLICK, NOTICE_BADGE_CLICK, WINNER_LIST_CLICK, MY_LIBRARY_EMPTY_CLICK
}
