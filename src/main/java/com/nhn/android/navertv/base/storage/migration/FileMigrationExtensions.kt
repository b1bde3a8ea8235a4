/*
 * Helpers that decide where a migrated video goes and how migrations are described for info and
 * logs. A destination comes from two inputs: storage, which is internal or external, and
 * protection, which is DRM or not. Those map to one of four V3 directory types. The DocumentFile
 * and VodFile overloads all feed that single mapping.
 */
package com.nhn.android.navertv.base.storage.migration

import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import com.nhn.android.navertv.base.storage.DirectoryType
import com.nhn.android.navertv.base.storage.ProtectionType
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.storage.file.VodFile
import java.io.File
import java.nio.file.Path
import org.joda.time.DateTime

// A tree document id starting with "primary" belongs to the device's internal storage.
fun DocumentFile.getStorageType(): StorageType {
    val documentId = DocumentsContract.getTreeDocumentId(uri)
    return if (documentId.startsWith("primary")) {
        StorageType.INTERNAL
    } else {
        StorageType.EXTERNAL
    }
}

fun DocumentFile.getDestinationDirectoryType(
    protectionType: ProtectionType,
): DirectoryType = getDestinationDirectoryType(getStorageType(), protectionType)

/**
 * A VodFile stays on its own storage and keeps its protection type.
 */
@JvmName("getDestinationDirectoryTypeOf")
fun getDestinationDirectoryType(vodFile: VodFile): DirectoryType =
    getDestinationDirectoryType(vodFile.storageType, vodFile.productType)

/**
 * For example, a non-primary tree with DRM gives EXTERNAL_DRM_V3. Any protection type other than
 * DRM is treated as non-DRM.
 */
fun getDestinationDirectoryType(
    storageType: StorageType,
    protectionType: ProtectionType,
): DirectoryType = if (storageType == StorageType.INTERNAL) {
    if (protectionType == ProtectionType.DRM) {
        DirectoryType.INTERNAL_DRM_V3
    } else {
        DirectoryType.INTERNAL_NON_DRM_V3
    }
} else {
    if (protectionType == ProtectionType.DRM) {
        DirectoryType.EXTERNAL_DRM_V3
    } else {
        DirectoryType.EXTERNAL_NON_DRM_V3
    }
}

fun VodFile.getDestinationDirectoryType(): DirectoryType = getDestinationDirectoryType(storageType, productType)

@RequiresApi(Build.VERSION_CODES.O)
fun VodFile.toPath(): Path {
    return File(absolutePath).toPath()
}

/**
 * The source URI is decoded, so the info holds readable text rather than percent escapes.
 */
fun FileMigration.toInfo(): FileMigrationInfo =
    FileMigrationInfo(tag, Uri.decode(sourceUri.toString()), sourceType, destinationPath, migrationSizeByte)

/**
 * One-line dump of the document for log messages, with lastModified turned into a DateTime for
 * reading.
 */
fun DocumentFile.toLogInfo(): String = """DocumentFile{name=${name}, uri=${Uri.decode(uri.toString())}, length=${length()}, canRead=${canRead()}, canWrite=${canWrite()}, lastModified=${DateTime(lastModified())}}"""
