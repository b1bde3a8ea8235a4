/*
 * Moves or copies one non-DRM MP4 VodFile into shared movie storage so the media library can list
 * it. migrate first clears any earlier file or MediaStore row at destinationPath, then tries an
 * atomic file-system move. A move counts only after the media scanner indexes the file, and only
 * then is sourceMoved set to true. Otherwise the bytes are streamed into a new MediaStore entry
 * built from contentValue and mediaStoreUri. The returned Long is the number of bytes moved or
 * copied.
 */
package com.nhn.android.navertv.base.storage.migration

import android.content.ContentResolver
import android.content.ContentValues
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.nhn.android.navertv.base.DeveloperOptions
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.StorageUtils
import com.nhn.android.navertv.base.storage.file.VodFile
import com.nhn.android.navertv.base.utils.MediaStoreUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import androidx.annotation.RequiresApi
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.StandardCopyOption
import kotlin.coroutines.resume
import kotlin.io.path.createDirectories
import kotlin.io.path.exists
import kotlin.io.path.moveTo
import kotlinx.coroutines.suspendCancellableCoroutine

@RequiresApi(Build.VERSION_CODES.R)
class Mp4VodFileMigration(
    vodFile: VodFile
) : VodFileMigration(vodFile) {
    companion object {
        const val MIME_TYPE_MP4 = "video/mp4"
    }

    private val displayName = vodFile.name
    /**
     * Folder under the shared Movies directory that MediaStore places the inserted row in; it is
     * paired with displayName in contentValue.
     */
    private val relativePath: String = "${Environment.DIRECTORY_MOVIES}/SeriesOn/NONDRM/"

    private val contentValue: ContentValues by lazy {
        ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Video.Media.RELATIVE_PATH, relativePath)
        }
    }

    /**
     * Collection URI that new rows are inserted into, chosen by MediaStoreUtils from the
     * destination file; being lazy, destinationPath is read only on first use.
     */
    private val mediaStoreUri: Uri by lazy {
        MediaStoreUtils.getMediaContentUri(File(destinationPath))
    }

    private val contentResolver: ContentResolver by lazy {
        NGlobalApplication.getContext().contentResolver
    }

    /**
     * Clears the destination in two steps and reports whether it is gone. On legacy external
     * storage the file is first removed directly. Then the MediaStore row for that path is looked
     * up, so a row whose file was just deleted is dropped as well. Finding no row counts as
     * success; otherwise the result is true only when the resolver deleted at least one row. A
     * resolver exception is logged and rethrown to the caller.
     */
    private fun deleteIfDestinationExists(): Boolean {
        val existingDestinationFile = File(destinationPath)
        if (StorageUtils.isExternalStorageLegacy() && existingDestinationFile.exists()) {
            val deleted = existingDestinationFile.delete()
            NLogger.i(ObjectExtensions.getSimpleNameTag(this), "deleteIfDestinationExists", "delete existing file using java.file API. deleted? $deleted, fileMigrationInfo: $info")
        }

        val videoUri = MediaStoreUtils.getVideoUriFromFile(existingDestinationFile)
        if (ObjectExtensions.isNull(videoUri)) {
            NLogger.i(ObjectExtensions.getSimpleNameTag(this), "deleteIfDestinationExists", "cannot find contentUri to delete. fileMigrationInfo: $info")
            return true
        }

        return try {
            val deletedCount = contentResolver.delete(
                videoUri!!,
                null
            )
            NLogger.i(ObjectExtensions.getSimpleNameTag(this), "deleteIfDestinationExists", "delete file using contentResolver. deletedCount : $deletedCount, fileMigrationInfo: $info")
            deletedCount > 0
        } catch (e: Throwable) {
            NLogger.e(ObjectExtensions.getSimpleNameTag(this), "deleteIfDestinationExists", "failed to delete file using contentResolver., fileMigrationInfo: $info", e)
            throw e
        }
    }


    /**
     * Moves sourcePath to destinationPath in one atomic step, creating missing parent folders
     * first, and returns the new path. It returns null without touching the files when the
     * preserve-source developer option is on, and also when the move throws; the failure is
     * logged, with an extra line if a file already sits at the destination.
     */
    private fun moveAtomic(sourcePath: Path, destinationPath: Path): Path? {
        return runCatching {
            if (DeveloperOptions.preserveSourceFileWhenMigration()) {
                null
            } else {
                destinationPath.parent?.createDirectories()
                sourcePath.moveTo(destinationPath, StandardCopyOption.ATOMIC_MOVE)
            }
        }.onFailure { t ->
            NLogger.e(ObjectExtensions.getSimpleNameTag(this), "moveAtomic", "MOVE FAILED, sourcePath: $sourcePath -> destinationPath: $destinationPath. fileMigrationInfo: $info", t)
            if (destinationPath.exists()) {
                NLogger.e(ObjectExtensions.getSimpleNameTag(this), "moveAtomic", "ATOMIC_MOVE failed. but destinationFile exist. destinationPath: $destinationPath")
            }
        }.getOrNull()
    }

    /**
     * Suspends until the media scanner has handled destinationPath, then resumes with true only
     * when the scan callback delivers a content URI and false when it delivers null.
     */
    private suspend fun requestScan(): Boolean = suspendCancellableCoroutine { continuation ->
        MediaScannerConnection.scanFile(
            NGlobalApplication.getContext(), arrayOf(destinationPath),
            arrayOf(MIME_TYPE_MP4)
        ) { path, uri ->
            NLogger.i(ObjectExtensions.getSimpleNameTag(this), "requestScan", "scan finished. path: $path, uri: $uri")
            continuation.resume(uri != null)
        }
    }


    override suspend fun deleteDestination(): Boolean {
        return deleteIfDestinationExists()
    }

    override val sourceType: SourceType
        get() = SourceType.MP4_VOD_FILE


    // 이동 후 미디어 스캔이 실패하면 원래 위치로 되돌리고 MediaStore 를 통해 복사한다.
    override suspend fun migrate(): Long {
        // Removes any file or MediaStore row left at the destination before a new one is written.
        deleteIfDestinationExists()

        val sourcePath = vodFile.toPath()
        val destinationPath = File(destinationPath).toPath()
        val afterMove = moveAtomic(sourcePath, destinationPath)
        // Move path: a non-null result that exists on disk is accepted only after a successful
        // scan, and then the size of the moved file is returned.
        if (afterMove != null && afterMove.exists()) {
            return if (requestScan()) {
                sourceMoved = true
                NLogger.e(ObjectExtensions.getSimpleNameTag(this), "migrate", "MOVE, fileMigrationInfo: $info")
                Files.size(afterMove)
            } else {
                // Scan failed: the file is moved back to its source location, with a log if that
                // call returns null, and is then copied into a new MediaStore entry.
                sourceMoved = false
                moveAtomic(destinationPath, sourcePath) ?: NLogger.e(ObjectExtensions.getSimpleNameTag(this), "migrate", "MOVE rollback failed. fileMigrationInfo: $info")
                val uri = contentResolver.insert(mediaStoreUri, contentValue)

                if (uri == null) {
                    NLogger.e(ObjectExtensions.getSimpleNameTag(this), "migrate", "destinationUri is null, fileMigrationInfo: $info")
                    throw IllegalStateException("destinationUri is null")
                }

                NLogger.i(ObjectExtensions.getSimpleNameTag(this), "migrate", "destinationUri : $uri, fileMigrationInfo: $info")
                val outputStream = contentResolver.openOutputStream(uri, "w")
                if (outputStream == null) {
                    NLogger.e(ObjectExtensions.getSimpleNameTag(this), "migrate", "outputStream is null. fileMigrationInfo: $info")
                    throw IllegalStateException("cannot open outputStream for destination. destinationUri : $uri")
                }

                NLogger.e(ObjectExtensions.getSimpleNameTag(this), "migrate", "COPY, fileMigrationInfo: $info")
                outputStream.use { stream -> Files.copy(vodFile.toPath(), stream) }
            }
        }


        // Copy path, reached whenever migrate has not returned above: insert a MediaStore row for
        // displayName, open it for writing and stream the source file into it; Files.copy returns
        // the byte count that migrate reports.
        val uri = contentResolver.insert(mediaStoreUri, contentValue)

        if (uri == null) {
            NLogger.e(ObjectExtensions.getSimpleNameTag(this), "migrate", "destinationUri is null, fileMigrationInfo: $info")
            throw IllegalStateException("destinationUri is null")
        }

        NLogger.i(ObjectExtensions.getSimpleNameTag(this), "migrate", "destinationUri : $uri, fileMigrationInfo: $info")
        val outputStream = contentResolver.openOutputStream(uri, "w")
        if (outputStream == null) {
            NLogger.e(ObjectExtensions.getSimpleNameTag(this), "migrate", "outputStream is null. fileMigrationInfo: $info")
            throw IllegalStateException("cannot open outputStream for destination. destinationUri : $uri")
        }

        NLogger.e(ObjectExtensions.getSimpleNameTag(this), "migrate", "COPY, fileMigrationInfo: $info")
        return outputStream.use { stream -> Files.copy(vodFile.toPath(), stream) }
    }

}
