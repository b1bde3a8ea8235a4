/*
 * Lists DRM protection schemes keyed by lowercase identifiers, and of maps any string that matches
 * no entry to NONE.
 */
package com.nhn.android.navertv.base.chromecast

enum class ProtectionSystem(val value: String) {
    WIDEVINE("widevine"),
    PLAYREADY("playready"),
    AES_128("aes_128"),
    CLEARKEY("clearkey"),
    NONE("");

    companion object {
        fun of(value: String): ProtectionSystem = values()
            .firstOrNull { it.value == value } ?: NONE
    }
}
