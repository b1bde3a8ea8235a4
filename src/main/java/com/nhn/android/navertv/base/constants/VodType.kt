/*
 * Names the two VOD kinds with their request parameters; unlike the other lookups here, of matches
 * the exact constant name and returns null when nothing matches.
 */
package com.nhn.android.navertv.base.constants

import kotlin.jvm.JvmStatic

enum class VodType(val param: String) {
    TVOD("TVOD"), SVOD("SVOD");

    companion object {
        @JvmStatic
        fun of(name: String?): VodType? = values().firstOrNull { it.name == name }
    }
}
