/*
 * Hides directory entries named exactly ".mpd" or ".smi" and keeps everything else.
 */
package com.nhn.android.navertv.base.storage.file

import java.io.File
import java.io.FilenameFilter

object WidevineHiddenFileExcludeFilter: FilenameFilter {
    private fun isWidevineHiddenFilename(name: String?): Boolean {
        // This is an exact match, so "video.smi" is still accepted, and a null name is kept.
        return name?.equals(".mpd") == true || name?.equals(".smi") == true
    }

    override fun accept(dir: File?, name: String?): Boolean = !isWidevineHiddenFilename(name)
}
