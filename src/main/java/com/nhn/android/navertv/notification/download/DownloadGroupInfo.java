/*
 * Turns a DownloadState into group notification data: the state's text form is the group name, its
 * code is the key, and its notification string is the summary text.
 */
package com.nhn.android.navertv.notification.download;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.notification.GroupNotificationInfo;

public class DownloadGroupInfo implements GroupNotificationInfo {

    private final DownloadState state;

    public DownloadGroupInfo(DownloadState state) {
        this.state = state;
    }

    @NonNull
    @Override
    public String getGroupName() {
        return state.toString();
    }

    @Override
    public int getKey() {
        return state.getCode();
    }

    @Override
    public String getSummaryText() {
        return state.getDownloadStateStringForNotification();
    }
}
