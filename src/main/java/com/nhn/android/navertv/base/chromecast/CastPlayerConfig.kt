/*
 * Serializes player settings (request headers, a protection system and a license URL) into JSON
 * nested under the castPlayerConfig key, and parses that same shape back. When writing, empty
 * headers and a blank license URL are left out. When reading, missing entries are restored as
 * empty defaults, so a round trip keeps the values. Either direction returns null instead of
 * throwing on JSON errors.
 */
package com.nhn.android.navertv.base.chromecast

import com.nhn.android.navertv.base.statistics.log.NLogger
import org.json.JSONException
import org.json.JSONObject

data class CastPlayerConfig(
    val requestHeaders: Map<String, String> = mapOf(),
    val protectionSystem: ProtectionSystem = ProtectionSystem.NONE,
    val licenseUrl: String = ""
) {

    /**
     * Always returns a non-null object. protectionSystem is always written, while headers are
     * added only when non-empty and licenseUrl only when not blank. These literal keys must stay
     * equal to the private KEY_ constants, or of will not read them back.
     */
    private fun getPlayerConfigJson(): JSONObject? {
        return JSONObject().apply {
            if (requestHeaders.isNotEmpty()) {
                put("headers", JSONObject(requestHeaders))
            }
            put("protectionSystem", protectionSystem.value)
            if (licenseUrl.isNotBlank()) {
                put("licenseUrl", licenseUrl)
            }
        }
    }

    fun toJson(): JSONObject? {
        return JSONObject().let {
            try {
                getPlayerConfigJson()?.let { jsonObject -> it.put(KEY_CAST_PLAYER_CONFIG, jsonObject) }
            } catch (e: JSONException) {
                // This non-local return exits toJson with null when any put throws, so callers can
                // tell a failed conversion from an empty config.
                return null // to notify error
            }
            it
        }
    }

    companion object {
        private val TAG = CastPlayerConfig::class.java.simpleName
        const val KEY_CAST_PLAYER_CONFIG = "castPlayerConfig"
        private const val KEY_HEADERS = "headers"
        private const val KEY_PROTECTION_SYSTEM = "protectionSystem"
        private const val KEY_LICENSE_URL = "licenseUrl"

        fun of(json: JSONObject?): CastPlayerConfig? {
            return try {
                // getJSONObject throws when the key is missing or is not an object, and that case
                // is logged and returns null through the catch; a null json returns null without
                // any log.
                val playerConfigJson = json?.getJSONObject(KEY_CAST_PLAYER_CONFIG) ?: return null
                val requestHeaders = mutableMapOf<String, String>()
                if (playerConfigJson.has(KEY_HEADERS)) {
                    // A headers entry that is not an object is skipped, and each header value is
                    // read with optString, so non-string values arrive as their string form.
                    playerConfigJson.optJSONObject(KEY_HEADERS)?.run {
                        for (headerKey in keys()) {
                            requestHeaders[headerKey] = optString(headerKey)
                        }
                    }
                }

                val protectionSystem =
                    if (playerConfigJson.has(KEY_PROTECTION_SYSTEM))
                        ProtectionSystem.of(playerConfigJson.optString(KEY_PROTECTION_SYSTEM))
                    else
                        ProtectionSystem.NONE

                val licenseUrl =
                    if (playerConfigJson.has(KEY_LICENSE_URL))
                        playerConfigJson.optString(KEY_LICENSE_URL)
                    else ""

                CastPlayerConfig(requestHeaders, protectionSystem, licenseUrl)
            } catch (e: Exception) {
                NLogger.e(TAG, "of", "JSON failed to convert PlayerConfig.", e)
                null
            }
        }
    }
}
