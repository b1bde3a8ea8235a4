/*
 * Tag bundle kinds whose title string equals each constant's name.
 */
package com.nhn.android.navertv.base.network.client.model.tag

/**
 * 태그 번들 타입
 */
enum class  TagBundleType(val title: String) {
    GENRE("GENRE"),

    NATION("NATION"),
}
