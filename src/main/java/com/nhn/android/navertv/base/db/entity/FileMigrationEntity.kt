/*
 * Room entity for the file_migration table, keyed by the pair of source URI and destination path,
 * so one source may appear once per destination. taskStep is stored through
 * FileMigrationTaskStepConverter, and uuid gets a random string at construction that Room keeps in
 * the _id column.
 */
package com.nhn.android.navertv.base.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.TypeConverters

import com.nhn.android.navertv.base.db.converter.FileMigrationTaskStepConverter
import com.nhn.android.navertv.base.storage.migration.FileMigrationTaskStep

import java.util.UUID

@Entity(tableName = "file_migration", primaryKeys = ["source_uri", "destination_path"])
@TypeConverters(FileMigrationTaskStepConverter::class)
data class FileMigrationEntity constructor(
    @ColumnInfo(name = "source_uri")
    val sourceUriString: String,
    @ColumnInfo(name = "destination_path")
    val destinationPath: String,
    @ColumnInfo(name = "task_step")
    val taskStep: FileMigrationTaskStep,
) : BaseEntity {
    @ColumnInfo(name = "_id")
    var uuid: String = UUID.randomUUID().toString()
}
