/*
 * Copies an MP4 document file's bytes into a new MediaStore entry named after the document, placed
 * under the movies directory in SeriesOn/NONDRM/. migrate first clears any existing destination,
 * then inserts a row into the content URI derived from destinationPath. It opens the output stream
 * and then the input stream, and copies the bytes, returning the count. The copy uses FileChannel
 * transfers when both streams are plain file streams, and a buffered stream copy otherwise.
 * deleteDestination shares the same clean-up routine.
 */
package com.nhn.android.navertv.base.storage.migration

import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.ProtectionType
import com.nhn.android.navertv.base.storage.StorageUtils
import com.nhn.android.navertv.base.utils.MediaStoreUtils
import com.nhn.android.navertv.base.utils.extensions.isNull
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.channels.FileChannel

/**
 * [Build.VERSION_CODES.R]에서 마이그레이션 할 mp4 Type의 [DocumentFile] 내 데이터를 마이그레이션 하는 클래스
 *
 * @param documentFile 마이그레이션 대상 [DocumentFile]
 */
@RequiresApi(Build.VERSION_CODES.R)
class Mp4DocumentFileMigration(documentFile: DocumentFile) :
    DocumentFileMigration(documentFile) {

    override val sourceType: SourceType
        get() = SourceType.MP4_DOCUMENT_FILE

    override val protectionType: ProtectionType
        get() = ProtectionType.NON_DRM

    /**
     * Reported size is the source document's length in bytes, read on every access.
     */
    override val migrationSizeByte: Long
        get() = documentFile.length()

    private val displayName = documentFile.name

    /**
     * With DIRECTORY_MOVIES being "Movies", this yields "Movies/SeriesOn/NONDRM/".
     */
    private val relativePath =
        Environment.DIRECTORY_MOVIES + "/SeriesOn/NONDRM/"

    private val contentValue: ContentValues by lazy {
        ContentValues().apply {
            put(MediaStore.DownloadColumns.DISPLAY_NAME, displayName)
            put(MediaStore.DownloadColumns.RELATIVE_PATH, relativePath)
        }
    }

    /**
     * Derived from destinationPath, so that path must be resolvable when migrate first touches
     * this.
     */
    private val mediaStoreUri: Uri by lazy {
        MediaStoreUtils.getMediaContentUri(File(destinationPath))
    }

    override suspend fun deleteDestination(): Boolean = deleteIfDestinationExists()

    @Throws(IOException::class)
    override suspend fun migrate(): Long {
        // Removes a leftover copy from an earlier run before inserting a new row; the Boolean
        // result is ignored here, but a thrown delete error aborts the migration.
        deleteIfDestinationExists()

        // A null row URI aborts with IllegalStateException before either stream is opened.
        val destinationUri = contentResolver.insert(mediaStoreUri, contentValue) ?: run {
            NLogger.e(simpleNameTag, "migrate", "destinationUri is null, fileMigrationInfo: $info")
            throw IllegalStateException("destinationUri is null")
        }
        NLogger.i(simpleNameTag, "migrate", "destinationUri : $destinationUri, fileMigrationInfo: $info")

        val outputStream: OutputStream? = contentResolver.openOutputStream(destinationUri, "w")
        if (outputStream.isNull()) {
            throw IllegalStateException("cannot open outputStream")
        }
        val inputStream: InputStream? = contentResolver.openInputStream(documentFile.uri)
        if (inputStream.isNull()) {
            throw IllegalStateException("cannot open inputStream")
        }
        // The use blocks close both streams on every exit, including exceptions raised during the
        // copy.
        outputStream.use { outputStream ->
            inputStream.use { inputStream ->
                return@migrate when {
                    // Channel transfer is taken only when both resolver streams are plain file
                    // streams; either branch returns the number of bytes written.
                    outputStream is FileOutputStream && inputStream is FileInputStream -> {
                        NLogger.i(simpleNameTag, "migrate", "COPY (using nio FileChannel), fileMigrationInfo: $info")

                        val inputChannel = inputStream.channel
                        val outputChannel = outputStream.channel

                        copyWithFileChannel(inputChannel, outputChannel)
                    }
                    else -> {
                        NLogger.i(simpleNameTag, "migrate", "COPY (using normal stream), fileMigrationInfo: $info")
                        inputStream.copyTo(outputStream)
                    }
                }
            }
        }
    }

    /**
     * [FileChannel]을 이용해 데이터 복사를 수행함
     *
     * @param inputChannel 읽을 Ref [FileChannel]
     * @param outputChannel 쓸 Ref [FileChannel]
     */
    private fun copyWithFileChannel(inputChannel: FileChannel, outputChannel: FileChannel): Long {
        // 파일 복사 전 준비작업
        var offset = 0L
        // Size is captured once, so bytes appended to the source after this point are not copied.
        val bytesByteCount = inputChannel.size()

        val logBuilder = StringBuilder()

        // On failure, the chunks logged so far are written out and the exception is rethrown to
        // migrate.
        kotlin.runCatching {
            // 파일 복사 작업
            var i = 0
            // transferTo may move fewer bytes than asked, so the loop resumes at offset. For
            // example, with size 10 MB, a first call returning 8 MB is followed by a second call
            // from offset 8 MB returning 2 MB, which ends the loop.
            do {
                val copiedChunkSize = inputChannel.transferTo(offset, bytesByteCount, outputChannel)
                logBuilder.append("TransferChunk[$i] { copiedChunkSize: $copiedChunkSize, range: ($offset .. ${offset + copiedChunkSize}) }\n")

                offset += copiedChunkSize
                i++
            } while (copiedChunkSize != 0L && offset < bytesByteCount)
        }.onFailure {
            NLogger.e(simpleNameTag, "copyWithFileChannel", "failed transfer with FileChannel. TransferChunk:\n$logBuilder", it)
            throw it
        }.onSuccess {
            NLogger.i(simpleNameTag, "copyWithFileChannel", "Copied. TransferChunk:\n$logBuilder, fileMigrationInfo: $info")
        }
        // Can be below the file size if a transfer returned zero bytes early.
        return offset
    }

    private fun deleteIfDestinationExists(): Boolean {
        val destinationFile = File(destinationPath)

        // On legacy external storage the file is deleted directly; the MediaStore row is still
        // looked up below either way.
        if (StorageUtils.isExternalStorageLegacy() && destinationFile.exists()) {
            destinationFile.delete().also {
                NLogger.e(simpleNameTag, "deleteIfDestinationExists", "delete existing file using java.file API. deleted? $it fileMigrationInfo: $info")
            }
        }

        val destinationContentUri = MediaStoreUtils.getVideoUriFromFile(destinationFile)
        // No matching MediaStore entry counts as success.
        if (destinationContentUri.isNull()) {
            NLogger.i(simpleNameTag, "deleteIfDestinationExists", "cannot find contentUri to delete. fileMigrationInfo: $info")
            return true
        }

        // Stays -1 only when delete throws, and that exception is rethrown.
        var deleteCount = -1
        kotlin.runCatching {
            deleteCount = contentResolver.delete(
                /* url = */ destinationContentUri,
                /* extras = */ null
            )
        }.onFailure {
            NLogger.e(simpleNameTag, "deleteIfDestinationExists", "failed to delete file using contentResolver. fileMigrationInfo: $info", it)
            throw it
        }.onSuccess {
            NLogger.i(simpleNameTag, "deleteIfDestinationExists", "delete file using contentResolver. deletedCount : $deleteCount, fileMigrationInfo: $info")
        }

        // True only when the resolver removed at least one row.
        return deleteCount > 0
    }
}
