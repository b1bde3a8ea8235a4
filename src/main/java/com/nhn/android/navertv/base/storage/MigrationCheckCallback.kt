/*
 * Wraps the completion callback of the migration check: when either the internal or the external
 * storage result is a Failure it logs a warning, and then it forwards both results.
 */
package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag

internal class MigrationCheckCallback(
    private val onFinished: (MigrationStatusManager.Result, MigrationStatusManager.Result?) -> Unit,
) : (MigrationStatusManager.Result, MigrationStatusManager.Result?) -> Unit {

    override fun invoke(internalStorageResult: MigrationStatusManager.Result, result: MigrationStatusManager.Result?) {
        if (internalStorageResult is MigrationStatusManager.Result.Failure ||
            result is MigrationStatusManager.Result.Failure
        ) {
            NLogger.w(
                MigrationStatusManager.simpleNameTag,
                "checkMigration",
                "invalid result. internal: $internalStorageResult, external: $result",
            )
        }
        // Forwarding also happens after a Failure, so onFinished has to handle failed results
        // itself.
        onFinished(internalStorageResult, result)
    }
}
