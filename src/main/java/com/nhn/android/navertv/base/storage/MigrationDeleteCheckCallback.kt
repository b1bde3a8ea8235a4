/*
 * Starts file migration when MigrationStatusManager.shouldMigrateNow accepts the internal and
 * external results, and otherwise does nothing; either result may be null.
 */
package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.storage.migration.FileMigrationManager

internal object MigrationDeleteCheckCallback :
    (MigrationStatusManager.Result?, MigrationStatusManager.Result?) -> Unit {
    override fun invoke(internalStorageResult: MigrationStatusManager.Result?, result: MigrationStatusManager.Result?) {
        if (MigrationStatusManager.shouldMigrateNow(internalStorageResult, result)) {
            // 이관대상
            FileMigrationManager.start()
        }
    }
}
