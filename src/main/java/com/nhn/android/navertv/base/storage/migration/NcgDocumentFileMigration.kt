/*
 * Copies one NCG DRM download, exposed as a DocumentFile, into a plain file at destinationPath by
 * reading it through the content resolver. The source is not moved, so migrate streams a full copy
 * and returns the number of bytes written.
 */
package com.nhn.android.navertv.base.storage.migration

import android.os.Build
import androidx.documentfile.provider.DocumentFile
import com.nhn.android.navertv.base.storage.ProtectionType
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import androidx.annotation.RequiresApi
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption

@RequiresApi(Build.VERSION_CODES.O)
class NcgDocumentFileMigration(
    documentFile: DocumentFile
) : DocumentFileMigration(documentFile) {
    /**
     * Returns true when nothing is at the destination, otherwise the result of deleting it.
     */
    override suspend fun deleteDestination(): Boolean {
        val existingDestinationFile = File(destinationPath)
        return if (existingDestinationFile.exists()) {
            existingDestinationFile.delete()
        } else {
            true
        }
    }

    override val sourceType: SourceType
        get() = SourceType.NCG_DOCUMENT_FILE
    override val protectionType: ProtectionType
        get() = ProtectionType.DRM
    override val migrationSizeByte: Long
        get() = documentFile.length()

    override suspend fun migrate(): Long {
        val destinationFile = File(destinationPath)

        if (destinationFile.exists()) {
            destinationFile.delete()
        }

        // The document is read through its content URI; a null stream stops the migration before
        // any folder is created.
        val sourceInputStream = contentResolver.openInputStream(documentFile.uri)
        if (ObjectExtensions.isNull(sourceInputStream)) {
            throw IllegalStateException("cannot open inputStream.")
        }

        destinationFile.parentFile?.mkdirs()

        return sourceInputStream.use { stream ->
            Files.copy(stream, destinationFile.toPath(), StandardCopyOption.REPLACE_EXISTING)
        }
    }
}
