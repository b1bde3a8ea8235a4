/*
 * Groups four listener notification functions whose bodies are empty, so calling any of them has
 * no effect. Three are extensions on FileMigrationListener, while notifyStateChanged takes the
 * listener as an ordinary first argument.
 */
package com.nhn.android.navertv.base.storage.migration

import java.util.UUID

// Default no-op implementations of the listener callbacks.
object FileMigrationListeners {
    fun notifyStateChanged(
        listener: FileMigrationListener,
        isStarted: Boolean,
        isCompleted: Boolean,
        taskUuid: UUID,
    ) {
    }

    fun FileMigrationListener.notifyProgress(
        progress: FileMigrationProgress,
        latestFinished: FileMigrationInfo,
        latestMigrationResult: FileMigrationResult,
        migrationId: Long,
        taskUuid: UUID
    ) {
    }

    fun FileMigrationListener.notifyTargetsFound(
        targets: List<FileMigrationInfo>,
        taskUuid: UUID
    ) {
    }

    fun FileMigrationListener.notifySpaceToFreeUp(
        spaceToFreeUpMap: Map<String, Long>
    ) {
    }
}
