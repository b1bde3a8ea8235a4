/*
 * Room DAO for file_migration rows, adding one lookup by source URI and destination path to the
 * inherited BaseDao operations.
 */
package com.nhn.android.navertv.base.db.dao

import androidx.room.Dao
import androidx.room.Query
import com.nhn.android.navertv.base.db.entity.FileMigrationEntity

@Dao
interface FileMigrationDao : BaseDao<FileMigrationEntity> {

    @Query(
        """
            SELECT * FROM file_migration
            WHERE source_uri = :sourceUriString
            AND destination_path = :destinationPath
        """
    )
    /**
     * Returns null when no row matches both values.
     */
    fun getFileMigrationEntity(sourceUriString: String, destinationPath: String): FileMigrationEntity?
}
