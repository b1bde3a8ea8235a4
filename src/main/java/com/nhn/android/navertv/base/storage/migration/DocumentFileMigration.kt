/*
 * Base for migrations whose source is a DocumentFile. The name, URI and deletion come straight
 * from the document. The destination is the directory picked from the document's storage and the
 * subclass's protection type, followed by the document's name.
 */
package com.nhn.android.navertv.base.storage.migration

import android.content.ContentResolver
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.storage.ProtectionType

abstract class DocumentFileMigration(
    protected val documentFile: DocumentFile,
) : FileMigration {
    override val name: String
        get() = documentFile.name ?: ""

    override val sourceUri: Uri
        get() = documentFile.uri

    protected abstract val protectionType: ProtectionType

    override val destinationPath: String
        get() = "${documentFile.getDestinationDirectoryType(protectionType).path}/${documentFile.name}"

    protected val contentResolver: ContentResolver by lazy {
        NGlobalApplication.getContext().contentResolver
    }

    override suspend fun deleteSource(): Boolean {
        return documentFile.delete()
    }

    /**
     * Built once, on first access, so later changes to the document's size or name don't show in
     * it.
     */
    override val info: FileMigrationInfo by lazy { toInfo() }
}
