/*
 * Fixed group name and key that DownloadServiceGroupInfo reports for the download service
 * notification group.
 */
package com.nhn.android.navertv.base.notification

object NotificationConstants {
    const val DOWNLOAD_SERVICE_GROUP_NAME = "DOWNLOAD_SERVICE"
    const val DOWNLOAD_SERVICE_GROUP_KEY = 1000
}
