/*
 * Pairs each theme kind with the parameter string it is sent as.
 */
package com.nhn.android.navertv.base.constants

enum class ThemeType(val param: String) {
    TVOD_THEME("HOME_THEME"), SVOD_THEME("SVOD");
}
