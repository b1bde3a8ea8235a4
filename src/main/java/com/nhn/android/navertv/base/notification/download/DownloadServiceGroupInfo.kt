package com.nhn.android.navertv.base.notification.download

import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.notification.GroupNotificationInfo
import com.nhn.android.navertv.base.notification.NotificationConstants
import com.nhn.android.navertv.base.utils.ResourceUtils

/**
 * Fixed group for the download service notification. The summary text is resolved from resources
 * on every access.
 */
object DownloadServiceGroupInfo : GroupNotificationInfo {
    override val summaryText: String
        get() = ResourceUtils.getString(R.string.download_service_activated)
    override val groupName: String
        get() = NotificationConstants.DOWNLOAD_SERVICE_GROUP_NAME
    override val key: Int
        get() = NotificationConstants.DOWNLOAD_SERVICE_GROUP_KEY
}
