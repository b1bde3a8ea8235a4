/*
 * Adds a summary text and a non-null group name to NotificationInfo.
 */
package com.nhn.android.navertv.base.notification;

import androidx.annotation.NonNull;

public interface GroupNotificationInfo extends NotificationInfo {
    String getSummaryText();

    @NonNull
    String getGroupName();
}
