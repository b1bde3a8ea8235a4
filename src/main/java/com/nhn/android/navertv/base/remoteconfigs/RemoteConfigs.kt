/*
 * Holds remote config key names and turns a config list into a lookup map keyed by each entry's
 * configKey.
 */
package com.nhn.android.navertv.base.remoteconfigs

import com.nhn.android.navertv.base.network.client.model.config.RemoteConfig

object RemoteConfigs {

    object Key {
        /** 앱 첫 사용시 버전 */
        const val FIRST_ANDROID_APP_USAGE_VERSION_CODE = "firstAndroidAppUsageVersionCode"

        /** 안드로이드 기기 마이그레이션 관련 상태 */
        const val DEVICE_MIGRATION_CONFIG_KEY = "androidMigrationStatus"
    }

    fun parseAsMap(remoteConfigs: List<RemoteConfig>?): Map<String, RemoteConfig> {
        // A null list gives an empty map, and on duplicate keys the later entry wins.
        return remoteConfigs?.associateBy { it.configKey } ?: mapOf()
    }

}
