/*
 * Display kinds with integer codes, including INVALID at -1; turning a Display into a kind is
 * delegated to DisplayPropertyParser.
 */
package com.nhn.android.navertv.base.constants

import android.view.Display
import com.nhn.android.navertv.base.utils.DisplayPropertyParser

enum class DisplayType(private val code: Int) {
    UNKNOWN(0),
    BUILT_IN(1),
    WIFI(2),
    HDMI(3),
    OVERLAY(4),
    VIRTUAL(5),
    INVALID(-1);

    /**
     * Renders, for example, { name : HDMI, code : 3 }.
     */
    override fun toString(): String {
        return "{ name : $name, code : $code }"
    }

    companion object {
        @JvmStatic
        fun of(display: Display?): DisplayType {
            return DisplayPropertyParser.findDisplayType(display)
        }
    }
}
