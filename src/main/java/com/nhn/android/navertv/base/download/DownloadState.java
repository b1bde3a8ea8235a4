/*
 * Lists the states of a download item; each state has a numeric code, a string resource for
 * notification text and its own styling of a notification builder. READY, START, DOWNLOADING,
 * WAITING and PAUSED join the download service's notification group and use system download icons.
 * IDLE, CANCELED, DOWNLOAD_COMPLETED and ERROR use the app's status icon and a group named after
 * the state itself. The method of works out a state for a content model: it first asks the
 * download manager about live queue and task status, then falls back to the stored download entity
 * and the file on disk.
 */
package com.nhn.android.navertv.base.download;

import androidx.core.app.NotificationCompat;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.db.entity.DownloadEntity;
import com.nhn.android.navertv.base.notification.download.DownloadServiceGroupInfo;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.base.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Download item state
 */
public enum DownloadState {

    /**
     * Not ongoing and auto-cancel, so the user can swipe the notification away and a tap clears
     * it.
     */
    IDLE(0, R.string.download_state_waiting) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder
                    .setSmallIcon(R.drawable.noti_status_icon)
                    .setGroup(this.toString())
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    },

    /**
     * READY, START and DOWNLOADING style the notification the same way and show the same
     * downloading text; only their codes differ.
     */
    READY(1, R.string.download_state_downloading) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            // Ongoing with auto-cancel off keeps the notification pinned while the item is in
            // progress.
            builder
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setGroup(DownloadServiceGroupInfo.INSTANCE.getGroupName())
                    .setOngoing(true)
                    .setAutoCancel(false);
        }
    },

    START(2, R.string.download_state_downloading) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setGroup(DownloadServiceGroupInfo.INSTANCE.getGroupName())
                    .setOngoing(true)
                    .setAutoCancel(false);
        }
    },
    CANCELED(3, R.string.download_state_cancel) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder
                    .setSmallIcon(R.drawable.noti_status_icon)
                    .setGroup(this.toString())
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    },
    DOWNLOADING(4, R.string.download_state_downloading) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setGroup(DownloadServiceGroupInfo.INSTANCE.getGroupName())
                    .setOngoing(true)
                    .setAutoCancel(false);
        }
    },
    /**
     * Shares the service group and download icon with the running states, but unlike them it can
     * be dismissed.
     */
    WAITING(5, R.string.download_state_waiting) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setGroup(DownloadServiceGroupInfo.INSTANCE.getGroupName())
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    },
    /**
     * Uses the download-done icon while staying in the service group, and it can be dismissed.
     */
    PAUSED(6, R.string.download_state_pause) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder
                    .setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setGroup(DownloadServiceGroupInfo.INSTANCE.getGroupName())
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    },
    DOWNLOAD_COMPLETED(7, R.string.download_completed) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder
                    .setSmallIcon(R.drawable.noti_status_icon)
                    .setGroup(this.toString())
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    },
    ERROR(8, R.string.download_error) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder
                    .setSmallIcon(R.drawable.noti_status_icon)
                    .setGroup(this.toString())
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    };

    /**
     * True only for DOWNLOADING, PAUSED and DOWNLOAD_COMPLETED; every other state leaves the
     * switch and returns false.
     */
    public static boolean isExistDownloadedFile(@NonNull DownloadState downloadState) {
        switch(downloadState) {
            case DOWNLOADING:
            case PAUSED:
            case DOWNLOAD_COMPLETED:
                return true;
        }

        return false;
    }

    @NonNull
    public static DownloadState of(@Nullable ContentUiModel model) {
        if (model == null) {
            return IDLE;
        }

        // A key-only item built from the purchase id is what each of the manager checks below
        // receives.
        DownloadItem downloadItem = DownloadItem.newBuilder(
                new MyPlayableContentModel(model.getPurchaseId())).buildForKey();
        DownloadEntity downloadEntity = model.getDownloadEntity();

        if (DownloadManager.INSTANCE.isPausedDownload(downloadItem)) {
            return PAUSED;
        }

        if (DownloadManager.INSTANCE.isWaitingDownload(downloadItem)) {
            return WAITING;
        }

        if (DownloadManager.INSTANCE.isDownloading(downloadItem)) {
            return DOWNLOADING;
        }

        if (DownloadManager.INSTANCE.isError(downloadItem)) {
            return ERROR;
        }

        // With no live status and no stored entity the state is IDLE.
        if (downloadEntity == null) {
            return IDLE;
        }

        // Stored progress counts only when the video file exists; if the file is missing the
        // result falls through to IDLE even though an entity exists.
        if (FileUtils.isExistFile(downloadEntity.getVideoPath())) {
            if (downloadEntity.isVideoCompleted()) {
                return DOWNLOAD_COMPLETED;
            }

            // A non-positive expected size means completeness cannot be checked by size, so an
            // existing but unfinished file is reported as PAUSED.
            if (downloadEntity.getVideoSize() <= 0) {
                return PAUSED;
            }

            // Compares the bytes on disk, counted with the hidden-file exclude filter, to the
            // expected size; for example 52428800 on disk against an expected 52428800 gives
            // DOWNLOAD_COMPLETED, while 20000000 gives PAUSED.
            if (FileUtils.getFileSizeByte(downloadEntity.getVideoPath(),
                        WidevineHiddenFileExcludeFilter.INSTANCE)
                    == downloadEntity.getVideoSize()) {
                return DOWNLOAD_COMPLETED;
            }

            return PAUSED;
        }

        return IDLE;
    }

    /**
     * Values run from 0 to 8 in declaration order, so each code equals the constant's ordinal.
     */
    private final int code;
    @StringRes
    private final int stringRes;

    DownloadState(int code, @StringRes int stringId) {
        this.code = code;
        this.stringRes = stringId;
    }

    public int getCode() {
        return code;
    }

    /**
     * IDLE and WAITING share the waiting text, and READY, START and DOWNLOADING share the
     * downloading text.
     */
    public String getDownloadStateStringForNotification() {
        return ResourceUtils.getString(stringRes);
    }

    /**
     * Each constant overrides this to set the icon, group, ongoing flag and auto-cancel on the
     * given builder; all other builder fields are left to the caller.
     */
    public abstract void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder);

}
