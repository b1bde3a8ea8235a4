/*
 * A NotificationInfo subtype for downloads that adds no members.
 */
package com.nhn.android.navertv.download;

import com.nhn.android.navertv.notification.NotificationInfo;

public interface DownloadInfo extends NotificationInfo {
}
