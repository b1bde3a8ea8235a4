/*
 * Pure checks with no state beyond constant sets. The short names isValid, isReserved and
 * isProtected give the same answers as the longer ones, and every unremovable key is also
 * reserved.
 */
package com.naver.nelo.sdk.android.utils

import java.util.UUID

/**
 * Checks of attribute keys, versions and the texts the SDK builds.
 */
object KeyValidator {
    /**
     * A key starts with a letter or underscore, followed by letters, digits, underscores, dots or
     * hyphens: "user.id-2" passes and "2user" fails.
     */
    private val KEY_PATTERN = Regex("^[A-Za-z_][A-Za-z0-9_.\\-]*$")

    /**
     * Keys the SDK sets itself; users can't set them as custom or local attributes.
     */
    private val RESERVED_KEYS = setOf(
        "txtToken", "projectVersion", "logLevel", "body", "logTime", "logType", "Exception",
        "SessionID", "NeloEvent", "SessionSaved", "UserId", "Tag", "VersionCode",
        "Platform", "DeviceModel", "Locale", "AppPackage", "AppVersion", "InstallID"
    )

    /**
     * Keys every log needs; they can't be removed.
     */
    private val UNREMOVABLE_KEYS = setOf(
        "txtToken", "projectVersion", "logLevel", "body", "logTime", "logType", "SessionID"
    )

    fun isEmptyString(s: String?): Boolean {
        return s == null || s.isEmpty()
    }

    fun isValidVersion(version: String?): Boolean {
        // Surrounding whitespace does not count: null and "   " are invalid, while " 1.0 " is
        // valid.
        return !isEmptyString(version?.trim())
    }

    fun isValidKey(key: String): Boolean {
        return KEY_PATTERN.matches(key)
    }

    fun isReservedKey(key: String): Boolean {
        return RESERVED_KEYS.contains(key)
    }

    fun isUnremovableKey(key: String): Boolean {
        return UNREMOVABLE_KEYS.contains(key)
    }

    fun isValid(key: String): Boolean {
        return isValidKey(key)
    }

    fun isReserved(key: String): Boolean {
        return isReservedKey(key)
    }

    fun isProtected(key: String): Boolean {
        return isUnremovableKey(key)
    }

    /**
     * The log text, or defaultText when the text is empty.
     */
    fun buildLogString(text: String?, defaultText: String): String {
        // A blank text gets the default, but a non-blank text is returned untrimmed.
        return if (isEmptyString(text?.trim())) defaultText else text!!
    }

    /**
     * The install id: the UUID's text without its separators.
     */
    fun getInstallKey(uuid: UUID, separator: String): String {
        // Every occurrence is removed; with "-", the 36-character UUID text becomes 32 characters.
        return uuid.toString().replace(separator, "")
    }
}
