/*
 * Resolves a File path to a DocumentFile through a storage-access tree URI saved for each storage
 * volume. It returns null as soon as the volume, its saved URI, the directory type or the tree
 * root cannot be found.
 */
package com.nhn.android.navertv.base.storage

import androidx.documentfile.provider.DocumentFile
import com.nhn.android.navertv.base.NGlobalApplication
import com.nhn.android.navertv.base.preference.DefaultPreference
import androidx.annotation.RequiresApi
import java.io.File

@RequiresApi(30)
object DocumentFileUtilsAPI30 {

    /**
     * 저장소 접근 권한이 부여된 URI로부터 [file]의 [DocumentFile]을 획득한다.
     */
    fun findDocumentFile(file: File): DocumentFile? {
        val storageType = StorageType.of(file.absolutePath) ?: return null
        val storageName = StorageUtils.getStorageVolumeName(storageType) ?: return null
        val storageUri = DefaultPreference.INSTANCE.getStorageAccessUri(storageName) ?: return null
        val directoryType = DirectoryType.of(file.absolutePath) ?: return null

        val rootDocumentFile = DocumentFile.fromTreeUri(NGlobalApplication.getContext(), storageUri) ?: return null
        // Searches only two levels: the protection type's folder under the tree root, then the
        // file's name inside it.
        return rootDocumentFile.findFile(directoryType.protectionType.pathName)?.findFile(file.name)
    }
}
