/*
 * Single shared GroupNotificationInfo for the download service. It returns the group name and key
 * from NotificationConstants and a summary read from string resources.
 */
package com.nhn.android.navertv.base.notification.download

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.notification.GroupNotificationInfo
import com.nhn.android.navertv.base.notification.NotificationConstants
import com.nhn.android.navertv.base.utils.ResourceUtils

object DownloadServiceGroupInfo : GroupNotificationInfo {
    /**
     * Read through ResourceUtils on each call rather than cached.
     */
    override fun getSummaryText(): String =
         ResourceUtils.getString(R.string.download_service_activated)
    override fun getGroupName(): String =
         NotificationConstants.DOWNLOAD_SERVICE_GROUP_NAME
    override fun getKey(): Int =
         NotificationConstants.DOWNLOAD_SERVICE_GROUP_KEY
}
