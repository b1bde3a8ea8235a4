/*
 * Reads and writes a per-device map of migration statuses, kept on the config server as one JSON
 * string under a fixed key. The two private calls fetch or post device configs by device id and
 * turn failures into null. parseMigrationConfigs turns the returned list into a map of keys to
 * MigrationStatus. updateMigrationConfigs merges new entries over the current map and posts only
 * when something changed. It then records in DefaultPreference whether the result holds any status
 * other than NOT_CHECKED.
 */
package com.nhn.android.navertv.base.storage

import android.os.Build
import androidx.annotation.RequiresApi
import com.google.gson.Gson
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.ConfigApiClient
import com.nhn.android.navertv.base.network.client.model.config.DeviceConfigs
import com.nhn.android.navertv.base.network.client.model.config.RemoteConfig
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.utils.DeviceManager

object MigrationRemoteConfigClient {

    private const val CONFIG_KEY_MIGRATION_STATUS = "androidMigrationStatus"

    private suspend fun getDeviceConfigs(): List<RemoteConfig>? {
        return ConfigApiClient.getConfigApi().getDeviceConfigs(DeviceManager.INSTANCE.getDeviceId())
            .runCatching {
                awaitBaseModel()
            }
            .getOrNull()
            ?.result
    }

    private suspend fun insertDeviceConfigs(remoteConfigs: List<RemoteConfig>): List<RemoteConfig>? {
        // Any exception from the post becomes null, which parseMigrationConfigs turns into an
        // empty map.
        return runCatching {
            ConfigApiClient.getConfigApi().postDeviceConfigs(
                DeviceManager.INSTANCE.getDeviceId(),
                DeviceConfigs(remoteConfigs)
            ).awaitBaseModel()
        }
            .getOrNull()
            ?.result
    }

    private fun parseMigrationConfigs(remoteConfigs: List<RemoteConfig>?): Map<String, MigrationStatus> {
        if (remoteConfigs.isNullOrEmpty()) {
            return emptyMap()
        }
        // Only the first config with the migration key is read; a missing key, a null value or
        // JSON that fails to parse all return an empty map.
        val localResult = remoteConfigs.find { it.configKey == CONFIG_KEY_MIGRATION_STATUS }
            ?.configValue
            ?.let {
                runCatching {
                    Gson().fromJson<HashMap<String, String>?>(it, HashMap::class.java)
                }.getOrNull()
            } ?: return emptyMap()
        // Unknown values fall back to NOT_CHECKED through MigrationStatus.find, so {"a":"done"}
        // becomes a to NOT_CHECKED.
        return localResult.entries.associate { migrationResult ->
            migrationResult.key to MigrationStatus.find(migrationResult.value)
        }
    }

    suspend fun getMigrationConfigs(): Map<String, MigrationStatus> {
        return parseMigrationConfigs(getDeviceConfigs())
    }

    /**
     * 전달된 상태 맵 전체를 서버의 마이그레이션 상태 값으로 저장하고, 저장 결과를 파싱해 돌려준다.
     */
    suspend fun insertMigrationConfigs(resultMap: Map<String, MigrationStatus>): Map<String, MigrationStatus> {
        // Statuses are stored as their configValue strings, so COMPLETED is sent as "completed".
        val inputData = resultMap.mapValues { it.value.configValue }
        val serializedData = Gson().toJson(inputData)
        val remoteConfigs = listOf(RemoteConfig(CONFIG_KEY_MIGRATION_STATUS, serializedData))
        return parseMigrationConfigs(insertDeviceConfigs(remoteConfigs))
    }

    /*
     * remoteStatusMap 이 없으면 서버에서 현재 상태를 조회한 뒤 resultMap 을 병합하고, 변경된 경우에만 서버에 저장한다.
     */
    @RequiresApi(Build.VERSION_CODES.R)
    suspend fun updateMigrationConfigs(
        resultMap: Map<String, MigrationStatus>,
        remoteStatusMap: Map<String, MigrationStatus>? = null
    ): Map<String, MigrationStatus> {
        // Passing remoteStatusMap skips the server read.
        val migrationCurrentStatus = remoteStatusMap ?: getMigrationConfigs()
        // putAll lets resultMap win on shared keys, so current {a: MIGRATION} with result {a:
        // COMPLETED} gives {a: COMPLETED}, which differs and triggers a post.
        val migrationNewStatus = migrationCurrentStatus.toMutableMap().apply {
            putAll(resultMap)
        }

        val remoteResult = if (migrationNewStatus != migrationCurrentStatus) {
            insertMigrationConfigs(migrationNewStatus)
        } else {
            migrationNewStatus
        }

        // False for an empty map, as after a failed post, or when every value is NOT_CHECKED.
        val checkStatus = remoteResult.isNotEmpty() && remoteResult.values.any { it != MigrationStatus.NOT_CHECKED }
        if (DefaultPreference.INSTANCE.isMigrationStatusRemoteSaveSuccess != checkStatus) {
            DefaultPreference.INSTANCE.isMigrationStatusRemoteSaveSuccess = checkStatus
        }

        return remoteResult
    }

}
