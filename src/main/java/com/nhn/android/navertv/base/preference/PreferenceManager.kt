/*
 * Names the app's preference files and opens one by name in private mode, so only this app can
 * read it.
 */
package com.nhn.android.navertv.base.preference

import android.content.Context
import android.content.SharedPreferences

object PreferenceManager {

    const val DEFAULT = "NAVER_SCREEN"

    const val PLAYER = "PLAYER_PREF"

    const val APP_CONFIG = "APP_CONFIG"

    @JvmStatic
    fun getSharedPreference(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
