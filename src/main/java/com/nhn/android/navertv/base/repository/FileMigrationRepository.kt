/*
 * Reads, saves and removes file migration records, each found by source URI and destination path,
 * through the app database's DAO. Every call is routed through a RoomQueryExecutor, and only the
 * lookup returns a value.
 */
package com.nhn.android.navertv.base.repository

import java.util.concurrent.Callable
import android.net.Uri
import com.nhn.android.navertv.base.db.AppDatabase
import com.nhn.android.navertv.base.db.RoomQueryExecutor
import com.nhn.android.navertv.base.db.dao.FileMigrationDao
import com.nhn.android.navertv.base.db.entity.FileMigrationEntity

class FileMigrationRepository : Repository {

    private val dao: FileMigrationDao = AppDatabase.getInstance().fileMigrationDao
    private val queryExecutor: RoomQueryExecutor = RoomQueryExecutor()

    fun getFileMigrationEntityOrNull(sourceUri: Uri, destinationPath: String): FileMigrationEntity? {
        // The URI is matched by its string form, so saved records must hold sourceUri.toString()
        // for the lookup to find them.
        return queryExecutor.execute(Callable { dao.getFileMigrationEntity(sourceUri.toString(), destinationPath) })
    }

    fun insertOrUpdate(fileMigrationEntity: FileMigrationEntity) {
        queryExecutor.execute { dao.insertOrUpdate(fileMigrationEntity) }
    }

    fun delete(fileMigrationEntity: FileMigrationEntity) {
        queryExecutor.execute { dao.delete(fileMigrationEntity) }
    }
}
