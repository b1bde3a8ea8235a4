/*
 * Thumbnail kinds for events, each paired with its parameter string.
 */
package com.nhn.android.navertv.base.constants

enum class EventThumbnailType(val param: String) {

    TOP("TOP"),
    VOD_END("VODEND"),
    MOBILE_LIST("MOBILELIST"),
}
