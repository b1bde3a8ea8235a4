package com.nhn.android.navertv.preference

import android.content.Context
import android.content.SharedPreferences

object PreferenceManager {

    // 별도의 설정을 따로 보관
    const val APP_CONFIG = "APP_CONFIG"

    // 공통 설정값 또는 활동 설정 전용 설정값모음
    const val DEFAULT = "NAVER_SCREEN"
    const val PLAYER = "PLAYER_PREF"

    /**
     * JvmStatic lets Java callers use this without INSTANCE; MODE_PRIVATE keeps each named
     * preference file private to this app.
     */
    @JvmStatic
    fun getSharedPreference(context: Context, name: String) : SharedPreferences
            = context.getSharedPreferences(name, Context.MODE_PRIVATE)

}
