/*
 * Converts cast player settings (request headers, protection system and license URL) to and from a
 * JSON object nested under a single castPlayerConfig key. toJson builds the inner object through
 * getPlayerConfigJson and wraps it, while of unwraps it and fills defaults for absent fields. Both
 * directions return null on failure instead of throwing, so callers must handle a missing config.
 */
package com.nhn.android.navertv.chromecast

import com.nhn.android.navertv.statistics.log.NLogger
import org.json.JSONException
import org.json.JSONObject

data class CastPlayerConfig(
    val requestHeaders: Map<String, String> = emptyMap(),
    val protectionSystem: ProtectionSystem = ProtectionSystem.NONE,
    val licenseUrl: String = ""
) {
    /**
     * Headers are written only when non-empty and the license URL only when not blank, but the
     * protection system is always written, so an all-default config yields an object with just
     * that one key.
     */
    private fun getPlayerConfigJson(): JSONObject? = JSONObject().apply {
        if (requestHeaders.isNotEmpty()) {
            put(KEY_HEADERS, JSONObject(requestHeaders))
        }
        put(KEY_PROTECTION_SYSTEM, protectionSystem.value)

        if (licenseUrl.isNotBlank()) {
            put(KEY_LICENSE_URL, licenseUrl)
        }
    }

    /**
     * Nests the inner object under KEY_CAST_PLAYER_CONFIG, the same key that of reads; a
     * JSONException from either builder yields null rather than a partial object.
     */
    fun toJson(): JSONObject? {
        return try {
            JSONObject().apply {
                getPlayerConfigJson()?.let { castPlayerConfigJson ->
                    put(
                        KEY_CAST_PLAYER_CONFIG,
                        castPlayerConfigJson
                    )
                }
            }
        } catch (e: JSONException) {
            null
        }
    }

    companion object {
        private val TAG: String = CastPlayerConfig::class.java.simpleName

        const val KEY_CAST_PLAYER_CONFIG = "castPlayerConfig"
        private const val KEY_HEADERS =  "headers"
        private const val KEY_PROTECTION_SYSTEM = "protectionSystem"
        private const val KEY_LICENSE_URL = "licenseUrl"


        /**
         * A null argument gives null without logging; a missing or non-object castPlayerConfig
         * entry makes getJSONObject throw, which is logged and also gives null.
         */
        fun of(json: JSONObject?): CastPlayerConfig? {
            return try {
                json?.getJSONObject(KEY_CAST_PLAYER_CONFIG)?.let {playerConfig ->

                        val headers = mutableMapOf<String, String>()
                        if (playerConfig.has(
                                KEY_HEADERS
                            )) {
                            playerConfig.optJSONObject(KEY_HEADERS)?.let {
                                for (key in it.keys()) {
                                    // optString turns non-string values into text, so a numeric
                                    // header value 5 is stored as "5".
                                    headers[key] = it.optString(key)
                                }
                            }
                        }

                        val protectionSystem =
                            if (playerConfig.has(KEY_PROTECTION_SYSTEM)) {
                                playerConfig.optString(
                                    KEY_PROTECTION_SYSTEM
                                ).let {
                                    ProtectionSystem.of(
                                        it
                                    )
                                }
                            } else {
                                ProtectionSystem.NONE
                            }

                        // An absent key falls back to the empty string, matching toJson, which
                        // omits blank URLs.
                        val licenseUrl =
                            if (playerConfig.has(KEY_LICENSE_URL)) {
                                playerConfig.optString(
                                    KEY_LICENSE_URL
                                )
                            } else {
                                ""
                            }

                    CastPlayerConfig(
                        requestHeaders = headers,
                        protectionSystem = protectionSystem,
                        licenseUrl = licenseUrl
                    )
                }
            } catch (e: Exception) {
                NLogger.e(TAG, "of", "JSON failed to convert PlayerConfig.", e)
                null
            }
        }

    }
}
