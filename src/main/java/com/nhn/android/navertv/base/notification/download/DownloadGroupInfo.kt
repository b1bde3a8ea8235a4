/*
 * Adapts a DownloadState to GroupNotificationInfo. The group name is the state's toString, the key
 * is its code, and the summary is its notification string.
 */
package com.nhn.android.navertv.base.notification.download

import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.notification.GroupNotificationInfo

class DownloadGroupInfo(private val downloadState: DownloadState) : GroupNotificationInfo {
    override fun getGroupName(): String =
         downloadState.toString()
    override fun getKey(): Int =
         downloadState.code
    override fun getSummaryText(): String =
         downloadState.downloadStateStringForNotification
}
