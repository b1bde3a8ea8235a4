/*
 * Marker type for download descriptions that can be shown as notifications.
 */
package com.nhn.android.navertv.base.download

import com.nhn.android.navertv.base.notification.NotificationInfo

interface DownloadInfo : NotificationInfo
