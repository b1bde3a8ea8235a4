/*
 * Storage access for API 30 and above that writes through MediaStore and deletes files either
 * directly or through MediaStore.
 */
package com.nhn.android.navertv.base.storage

import androidx.annotation.RequiresApi
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.utils.MediaStoreUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.OutputStream

@RequiresApi(30)
class MediaStoreAccessStrategyAPI30 : StorageAccessStrategy {
    @Throws(IllegalStateException::class, IllegalArgumentException::class, FileNotFoundException::class)
    override fun openOutputStream(file: File): OutputStream {
        return MediaStoreUtils.openOutputStream(file)
    }

    override fun makeDirectories(file: File): Boolean {
        // Never creates directories, so callers always get false.
        return false
    }

    override fun delete(file: File): Boolean {
        // 쓰기 가능하면 직접 삭제하고, 실패하면 MediaStore 를 통해 삭제
        val canWrite = file.canWrite()

        var isFileWork = false

        // The direct delete is tried only when the file is writable. If it is not writable, or the
        // delete fails, the MediaStore path below is used.
        if (canWrite) {
            isFileWork = file.delete()
        }

        return if (isFileWork) {
            true
        } else {

            // If the file has no MediaStore video entry, there is nothing to delete, so the result
            // is false.
            val uri = MediaStoreUtils.getVideoUriFromFile(
                file
            ) ?: return false

            val deletedRows =
                runCatching { NGlobalApplication.getContext().contentResolver.delete(uri, null) }.getOrDefault(0)

            deletedRows > 0
        }
    }
}
