/*
 * Maps files on shared storage to MediaStore video rows and opens writable streams on them.
 * getVideoQueryFromFile turns a File into a volume name, relative path and display name.
 * getVideoUriFromFile runs that triple as a selection through queryVideos. getVideoUrisFromFiles
 * instead matches many triples against the full list from getAllVideoList. openOutputStream reuses
 * a matching row or inserts one through insertAndGetContentUri, and the storage manager and
 * resolver are taken lazily from the application context.
 */
package com.nhn.android.navertv.base.utils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.storage.StorageManager
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import androidx.core.database.getLongOrNull
import androidx.core.database.getStringOrNull
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.utils.extensions.name
import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream

/**
 * Callers must be on Android R or later before using any member.
 */
@RequiresApi(Build.VERSION_CODES.R)
object MediaStoreUtils {
    /**
     * One row read by queryVideos; uri is the external video collection URI with the row's _ID
     * appended.
     */
    data class Video(
        val uri: Uri,
        val volumeName: String,
        val relativePath: String,
        val displayName: String,
    )

    /**
     * Lookup key: data class equality means two queries match only when all three strings are
     * identical, including the trailing slash of relativePath.
     */
    data class VideoQuery(
        val volumeName: String,
        val relativePath: String,
        val displayName: String,
    )

    /**
     * Created on first use, so the application context must be available by then.
     */
    private val storageManager by lazy {
        NGlobalApplication.getContext().getSystemService(Context.STORAGE_SERVICE) as StorageManager
    }

    private val contentResolver by lazy {
        NGlobalApplication.getContext().contentResolver
    }

    @JvmStatic
    fun getAllVideoList(): List<Video> {
        // Reads every video row with no filter or order; getVideoUrisFromFiles scans this whole
        // list.
        return queryVideos(
            projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.VOLUME_NAME,
                MediaStore.Video.Media.RELATIVE_PATH,
                MediaStore.Video.Media.DISPLAY_NAME,
            ),
            selection = null,
            selectionArgs = null,
            sortOrder = null,
        )
    }

    /**
     * content:// 형태의 Uri를 반환한다.
     */
    @JvmStatic
    @Throws(IllegalStateException::class)
    fun getMediaContentUri(file: File): Uri {
        // Throws IllegalStateException when the file lies on no storage volume or that volume has
        // no MediaStore name.
        val volumeName = checkNotNull(getMediaStoreVolumeName(file)) { "Could not find volume name. file: ${file}" }
        return MediaStore.Video.Media.getContentUri(volumeName)
    }

    @JvmStatic
    private fun getMediaStoreVolumeName(file: File): String? {
        return storageManager.getStorageVolume(file)?.mediaStoreVolumeName
    }

    /**
     * 스토리지 내부에 해당 파일에 대한 VideoQuery(볼륨 이름, 상대 경로, 파일 이름)를 반환한다.
     */
    @JvmStatic
    fun getVideoQueryFromFile(file: File): VideoQuery? {
        // Each step returns null when the file is on no volume or the volume lacks a name, so
        // callers never get a partial query.
        val storageVolume = storageManager.getStorageVolume(file) ?: return null
        val storageName = storageVolume.name() ?: return null
        val volumeName = storageVolume.mediaStoreVolumeName ?: return null

        val fileName = file.name
        val filePath = file.path
        // Example: for .../S/Movies/clip.mp4 with storage name S, relativePath is Movies/clip.mp4
        // and displayRelativePath is Movies/; if "S/" is absent, substringAfter returns the whole
        // path.
        val relativePath = filePath.substringAfter("$storageName/")
        val displayRelativePath = relativePath.substringBefore(fileName)

        return VideoQuery(volumeName, displayRelativePath, fileName)
    }

    /**
     * 스토리지 내부에 해당 파일에 대한 Video URI 를 반환한다.
     * 주의한점은, MediaStore에 등록되지 않은 파일에 대해서는 해당하지 않는다.
     */
    @JvmStatic
    fun getVideoUriFromFile(file: File): Uri? {
        val videoQuery = getVideoQueryFromFile(file) ?: return null
        val projection = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.VOLUME_NAME,
            MediaStore.Video.Media.RELATIVE_PATH,
            MediaStore.Video.Media.DISPLAY_NAME,
        )
        // All three columns must match exactly; a file not yet registered in MediaStore yields no
        // row and therefore null.
        val selection = """${MediaStore.Video.Media.DISPLAY_NAME} = ? 
            AND ${MediaStore.Video.Media.RELATIVE_PATH} = ? 
            AND ${MediaStore.Video.Media.VOLUME_NAME} = ?"""
        val selectionArgs = arrayOf(videoQuery.displayName, videoQuery.relativePath, videoQuery.volumeName)
        val videos = queryVideos(projection, selection, selectionArgs)
        // When several rows match, only the first in cursor order is returned.
        return videos.firstOrNull()?.uri
    }

    @JvmStatic
    fun getVideoUrisFromFiles(files: List<File>): List<Uri> {
        if (files.isEmpty()) return emptyList()

        // Insertion order keeps results in input order; duplicate files collapse into one key, and
        // null marks a file not matched yet.
        val fileUriMap = LinkedHashMap<VideoQuery, Uri?>()

        files.forEach { file ->
            val videoQuery = getVideoQueryFromFile(file) ?: return@forEach
            fileUriMap[videoQuery] = null
        }

        // One pass over the whole library replaces one query per file.
        getAllVideoList().forEach { video ->
            val videoQuery = VideoQuery(
                volumeName = video.volumeName,
                relativePath = video.relativePath,
                displayName = video.displayName,
            )

            if (fileUriMap.containsKey(videoQuery)) {
                fileUriMap[videoQuery] = video.uri
            }
        }

        // Files with no query or no matching row are dropped, so the result can be shorter than
        // the input.
        return fileUriMap.values.filterNotNull()
    }

    @JvmStatic
    fun insertAndGetContentUri(contentResolver: ContentResolver, videoQuery: VideoQuery): Uri? {
        // Only name and relative path are set; insert returns null when the provider creates no
        // row.
        val collection = MediaStore.Video.Media.getContentUri(videoQuery.volumeName)

        val newFileValues = ContentValues().apply {
            put(MediaStore.Video.Media.DISPLAY_NAME, videoQuery.displayName)
            put(MediaStore.Video.Media.RELATIVE_PATH, videoQuery.relativePath)
        }

        return contentResolver.insert(collection, newFileValues)
    }

    @JvmStatic
    @Throws(IllegalStateException::class, FileNotFoundException::class)
    fun openOutputStream(file: File, mode: String = "wa"): OutputStream {
        val contentResolver = NGlobalApplication.getContext().contentResolver
        val videoQuery = checkNotNull(getVideoQueryFromFile(file)) { "videoQuery is null" }
        // An existing row is tried first, and a new row is inserted only when none matches.
        val contentUri = checkNotNull(
            getVideoUriFromFile(file)
                ?: insertAndGetContentUri(contentResolver, videoQuery)
        ) { "ContentUri is null" }
        // The resolver may return null here; that case becomes an IllegalStateException.
        return checkNotNull(contentResolver.openOutputStream(contentUri, mode)) { "OutputStream is null" }
    }

    @JvmStatic
    private fun queryVideos(
        projection: Array<String>? = null,
        selection: String? = null,
        selectionArgs: Array<String>? = null,
        sortOrder: String? = null,
    ): List<Video> {
        val videos = mutableListOf<Video>()

        // Always queries the external collection; a null cursor leaves the list empty.
        contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndex(MediaStore.Video.Media._ID)
            val volumeNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.VOLUME_NAME)
            val relativePathColumn = cursor.getColumnIndex(MediaStore.Video.Media.RELATIVE_PATH)
            val displayNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME)

            while (cursor.moveToNext()) {
                // Rows with a null id or a null or blank volume, path or name are skipped, so
                // every returned Video has all fields filled.
                val id = cursor.getLongOrNull(idColumn) ?: continue
                val volumeName = cursor.getStringOrNull(volumeNameColumn)?.takeUnless { it.isBlank() } ?: continue
                val relativePath = cursor.getStringOrNull(relativePathColumn)?.takeUnless { it.isBlank() } ?: continue
                val displayName = cursor.getStringOrNull(displayNameColumn)?.takeUnless { it.isBlank() } ?: continue

                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                )

                videos += Video(
                    uri = uri,
                    volumeName = volumeName,
                    relativePath = relativePath,
                    displayName = displayName,
                )
            }
        }

        return videos
    }
}
