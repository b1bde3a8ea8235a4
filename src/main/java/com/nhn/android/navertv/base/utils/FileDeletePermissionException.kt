/*
 * RuntimeException for API 30 and above that carries a list of DownloadEntity objects and adds
 * their video paths to its string form.
 */
package com.nhn.android.navertv.base.utils

import android.os.Build
import androidx.annotation.RequiresApi
import com.nhn.android.navertv.base.db.entity.DownloadEntity

@RequiresApi(Build.VERSION_CODES.R)
class FileDeletePermissionException(message: String, val downloadEntities: List<DownloadEntity>)
    : RuntimeException(message) {

    override fun toString(): String {
        return "${super.toString()}path list: ${downloadEntities.map { it.videoPath }}"
    }
}
