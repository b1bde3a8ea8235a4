/*
 * Stores identity-provider login state as preferences: per-provider failure counters and the
 * provider, access token and user id of the last attempt. Each property reads from or writes to
 * NidPreferenceManager on every access, with nothing cached in memory, so a value set here is what
 * later reads return. Counters default to 0 and the string values default to null.
 */
package com.navercorp.nid.idp

import androidx.annotation.Keep
import com.navercorp.nid.preference.NidPreferenceManager

@Keep
object IdpPreferenceManager {

    private const val LINE_FAILED_COUNT = "LINE_FAILED_COUNT"
    private const val FACEBOOK_FAILED_COUNT = "FACEBOOK_FAILED_COUNT"

    private const val LAST_TRY_ID_PROVIDER = "LAST_TRY_ID_PROVIDER"
    private const val LAST_TRY_ACCESS_TOKEN = "LAST_TRY_ACCESS_TOKEN"
    private const val LAST_TRY_USER_ID = "LAST_TRY_USER_ID"

    /**
     * Reads return 0 until a value is saved, so to increment, a caller reads the value and then
     * writes it back plus one.
     */
    var lineFailedCount: Int
        get() = NidPreferenceManager.load(LINE_FAILED_COUNT, 0)
        set(value) = NidPreferenceManager.save(LINE_FAILED_COUNT, value)

    var facebookFailedCount: Int
        get() = NidPreferenceManager.load(FACEBOOK_FAILED_COUNT, 0)
        set(value) = NidPreferenceManager.save(FACEBOOK_FAILED_COUNT, value)

    /**
     * 마지막으로 로그인시도한 아이디 프로바이더.
     */
    var lastTryIdProvider: String?
        get() = NidPreferenceManager.load(LAST_TRY_ID_PROVIDER, null as String?)
        set(value) = NidPreferenceManager.save(LAST_TRY_ID_PROVIDER, value)

    /**
     * Holds the access token of the last provider login attempt; it is null if nothing was saved.
     */
    var lastTryAccessToken: String?
        get() = NidPreferenceManager.load(LAST_TRY_ACCESS_TOKEN, null as String?)
        set(value) = NidPreferenceManager.save(LAST_TRY_ACCESS_TOKEN, value)

    /**
     * 마지막으로 idp로 로그인시도한 아이디.
     */
    var lastTryUserId: String?
        get() = NidPreferenceManager.load(LAST_TRY_USER_ID, null as String?)
        set(value) = NidPreferenceManager.save(LAST_TRY_USER_ID, value)
}
