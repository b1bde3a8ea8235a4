package com.nhn.android.navertv.base.storage

import com.nhn.android.navertv.base.storage.file.VodFile
import com.nhn.android.navertv.base.storage.file.VodFileException
import java.io.File
import kotlin.jvm.JvmStatic

/**
 * Converts Files into VodFiles, dropping any that cannot be converted or are not valid.
 */
object VodFileUtils {
    /**
     * Returns null for a blank absolute path, for a VodFileException thrown by the constructor, or
     * when isValid() is not true.
     */
    private val DEFAULT_MAPPER: (File) -> VodFile? = { file ->
        if (file.absolutePath.isNotBlank()) {
            try {
                VodFile(file)
            } catch (e: VodFileException) {
                null
            }.takeIf { it?.isValid() == true }
        } else {
            null
        }
    }

    @JvmStatic
    fun filter(files: List<File>): List<VodFile> {
        return files.toVodFiles()
    }

    fun File.toVodFile(mapper: (File) -> VodFile? = DEFAULT_MAPPER): VodFile? {
        return mapper(this)
    }

    /**
     * Keeps input order. Files that map to null are removed.
     */
    fun List<File>.toVodFiles(mapper: (File) -> VodFile? = DEFAULT_MAPPER): List<VodFile> {
        return asSequence().map { mapper(it) }
            .filterNotNull().toList()
    }
}
