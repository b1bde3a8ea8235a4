/*
 * Holds one file's migration source URI, source type, destination path and size in bytes.
 */
package com.nhn.android.navertv.base.storage.migration

data class FileMigrationInfo(
    val tag: String,
    val sourceUri: String,
    val sourceType: SourceType,
    val destinationPath: String,
    val migrationSizeByte: Long,
)
