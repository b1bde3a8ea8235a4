/*
 * Transfers one NCG DRM VodFile to destinationPath, preferring an atomic move and falling back to
 * a copy. sourceMoved records which path was taken, and migrate returns the size in bytes of the
 * resulting destination file.
 */
package com.nhn.android.navertv.base.storage.migration

import android.os.Build
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.file.VodFile
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import androidx.annotation.RequiresApi
import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlin.io.path.fileSize
import kotlin.io.path.moveTo

@RequiresApi(Build.VERSION_CODES.O)
class NcgVodFileMigration(
    vodFile: VodFile
) : VodFileMigration(vodFile) {
    override suspend fun deleteDestination(): Boolean {
        val existingDestinationFile = File(destinationPath)
        return if (existingDestinationFile.exists()) {
            existingDestinationFile.delete()
        } else {
            true
        }
    }


    override val sourceType: SourceType
        get() = SourceType.NCG_VOD_FILE

    override suspend fun migrate(): Long {
        val sourcePath = vodFile.toPath()
        val destinationPath = File(destinationPath).toPath()

        // The destination is cleared and its parent folder created before either path runs, so
        // both the move and the copy write to a fresh location.
        Files.deleteIfExists(destinationPath)

        val destinationDir = destinationPath.parent
        Files.createDirectories(destinationDir)

        // True only when the move ran and the moved file exists afterwards. The preserve-source
        // developer option leaves it false, and so does any exception, for example when the two
        // paths are on different file systems and ATOMIC_MOVE cannot be honoured.
        sourceMoved = runCatching {
            if (DeveloperOptions.preserveSourceFileWhenMigration()) {
                false
            } else {
                Files.exists(sourcePath.moveTo(destinationPath, StandardCopyOption.ATOMIC_MOVE))
            }
        }.onFailure { t ->
            NLogger.e(ObjectExtensions.getSimpleNameTag(this), "migrate", "MOVE FAILED. fileMigrationInfo: $info", t)
        }.getOrDefault(false)

        return if (sourceMoved) {
            NLogger.i(ObjectExtensions.getSimpleNameTag(this), "migrate", "MOVE. fileMigrationInfo: $info")
            Files.size(destinationPath)
        } else {
            NLogger.i(ObjectExtensions.getSimpleNameTag(this), "migrate", "COPY. fileMigrationInfo: $info")
            Files.copy(sourcePath, destinationPath, StandardCopyOption.REPLACE_EXISTING).fileSize()
        }
    }
}
