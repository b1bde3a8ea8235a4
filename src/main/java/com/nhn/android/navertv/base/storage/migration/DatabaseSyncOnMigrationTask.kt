/*
 * Keeps a storage sync client in step with a file migration run. Before any file moves, onStart
 * turns every target's destination path into a VodFile and passes the list to prepare.
 * onProgressChanged syncs each file as soon as it has migrated. onFinish clears the client whether
 * the run was aborted or not. Destinations that don't map to a VodFile are left out of prepare and
 * are never synced.
 */
package com.nhn.android.navertv.base.storage.migration

import android.os.Build
import androidx.annotation.RequiresApi
import com.nhn.android.navertv.base.storage.StorageSyncClient
import com.nhn.android.navertv.base.storage.VodFileUtils
import java.io.File

@RequiresApi(Build.VERSION_CODES.R)
class DatabaseSyncOnMigrationTask(
    fileMigrations: List<FileMigration>,
    listener: FileMigrationListener
) : FileMigrationTask(fileMigrations, listener) {

    private val storageSyncClient = StorageSyncClient()

    override suspend fun onStart(targets: List<FileMigrationInfo>) {
        storageSyncClient.prepare(targets.mapNotNull {
            with(VodFileUtils) { File(it.destinationPath).toVodFile(FileMigrationManager.MIGRATABLE_FILE_MAPPER) }
        })
    }

    override suspend fun onProgressChanged(
        progress: FileMigrationProgress,
        latestFinished: FileMigrationInfo,
        latestMigrationResult: FileMigrationResult,
        elapsedTimeMillis: Long
    ) {
        // Only a Success result is synced, so the client never sees a file that failed to reach
        // its destination.
        if (latestMigrationResult is FileMigrationResult.Success) {
            with(VodFileUtils) { File(latestFinished.destinationPath).toVodFile(
                FileMigrationManager.MIGRATABLE_FILE_MAPPER
            ) }?.let {
                storageSyncClient.sync(it)
            }
        }
    }

    override suspend fun onFinish(
        aborted: Boolean,
        allSucceeded: Boolean
    ) {
        storageSyncClient.clear()
    }
}
