/*
 * Adapts a VodFile to FileMigration. The source URI, name, size and destination are read again
 * from the file on every access, while info is built once. Subclasses set sourceMoved after
 * relocating the source, which makes deleteSource check that the file is gone instead of deleting
 * it.
 */
package com.nhn.android.navertv.base.storage.migration

import android.net.Uri
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.file.VodFile
import java.io.File

abstract class VodFileMigration(
        protected val vodFile: VodFile,
) : FileMigration {
    override val sourceUri: Uri
        get() = Uri.fromFile(File(vodFile.absolutePath))

    override val name: String
        get() = vodFile.name

    override val migrationSizeByte: Long
        get() = FileUtils.getFileSizeByte(vodFile.absolutePath)

    /**
     * Joins the directory type's path and the file name, so a path "/d" and the name "v1" give
     * "/d/v1".
     */
    override val destinationPath: String
        get() = getDestinationDirectoryType(vodFile).path + "/" + vodFile.name

    /**
     * Built on first access and then kept, so later changes to the file are not reflected in it.
     */
    override val info: FileMigrationInfo by lazy {
        this.toInfo()
    }

    override suspend fun deleteSource(): Boolean {
        // A moved source counts as deleted once it no longer exists at its old location.
        return if (sourceMoved) {
            val sourceFile = File(vodFile.absolutePath)

            sourceFile.exists().not()
        } else {
            vodFile.delete()
        }
    }

    protected var sourceMoved = false
}
