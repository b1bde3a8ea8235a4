package com.nhn.android.navertv.base.notification.download

import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.notification.GroupNotificationInfo

/**
 * One group per DownloadState. The name comes from toString() and the key from its code.
 */
class DownloadGroupInfo(private val downloadState: DownloadState) : GroupNotificationInfo {
    override val groupName: String
        get() = downloadState.toString()
    override val key: Int
        get() = downloadState.code
    override val summaryText: String
        get() = downloadState.downloadStateStringForNotification
}
