package com.nhn.android.navertv.base.storage.migration

import com.nhn.android.navertv.base.storage.StorageType
import java.util.UUID

/**
 * Receives the events of a file migration task; every callback has a default implementation.
 */
interface FileMigrationListener {

    fun onStart(targets: List<FileMigrationInfo>, taskUuid: UUID) {
    }

    /**
     * Called once per finished file, with that file, its result and the elapsed time in
     * milliseconds.
     */
    fun onProgressChanged(
        progress: FileMigrationProgress,
        latestFinished: FileMigrationInfo,
        latestMigrationResult: FileMigrationResult,
        elapsedMillis: Long,
        taskUuid: UUID,
    ) {
    }

    fun onFinish(aborted: Boolean, allSucceeded: Boolean, taskUuid: UUID) {
    }

    fun onStorageSpaceNotAvailable(spaceToFreeUpMap: Map<StorageType, Long>) {
    }

}
