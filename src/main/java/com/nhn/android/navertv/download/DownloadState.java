/*
 * Lists the download states, each with a numeric code and a label string resource, and each
 * decides how a download notification looks. READY, START and DOWNLOADING use the system download
 * icon with an ongoing notification that is not auto-cancelled; all other states can be dismissed.
 * The static of() derives a state for a content model by asking the download manager about live
 * queue and task status first, and only then checking the stored entity and the file on disk.
 */
package com.nhn.android.navertv.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.app.NotificationCompat;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.file.WidevineHiddenFileExcludeFilter;
import com.nhn.android.navertv.ui.model.my.ContentUiModel;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.utils.ResourceUtils;

public enum DownloadState {
    /**
     * IDLE and WAITING share the waiting label, and the three running states share the downloading
     * label, so the label text alone cannot tell them apart.
     */
    IDLE(0, R.string.download_state_waiting) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder.setSmallIcon(R.drawable.noti_status_icon)
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    },
    READY(1, R.string.download_state_downloading) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOngoing(true)
                    .setAutoCancel(false);
        }
    },
    START(2, R.string.download_state_downloading) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOngoing(true)
                    .setAutoCancel(false);
        }
    },
    CANCELED(3, R.string.download_state_cancel) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder.setSmallIcon(R.drawable.noti_status_icon)
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    },
    DOWNLOADING(4, R.string.download_state_downloading) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOngoing(true)
                    .setAutoCancel(false);
        }
    },
    WAITING(5, R.string.download_state_waiting) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download)
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    },
    PAUSED(6, R.string.download_state_pause) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    },
    DOWNLOAD_COMPLETED(7, R.string.download_completed) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder.setSmallIcon(R.drawable.noti_status_icon)
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    },
    ERROR(8, R.string.download_error) {
        @Override
        public void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder) {
            builder.setSmallIcon(R.drawable.noti_status_icon)
                    .setOngoing(false)
                    .setAutoCancel(true);
        }
    };

    /**
     * Numeric code, 0 to 8 in declaration order, returned by getCode and held apart from
     * ordinal().
     */
    private final int code;
    @StringRes
    private final int stringRes;

    DownloadState(int code, @StringRes int stringRes) {
        this.code = code;
        this.stringRes = stringRes;
    }

    public int getCode() {
        return code;
    }

    /**
     * Returns true only for PAUSED, DOWNLOADING and DOWNLOAD_COMPLETED; WAITING, ERROR and the
     * rest return false.
     */
    public static boolean isExistDownloadedFile(@NonNull DownloadState downloadState) {
        switch (downloadState) {
            case PAUSED:
            case DOWNLOADING:
            case DOWNLOAD_COMPLETED:
                return true;
            default:
                return false;
        }
    }

    @NonNull
    public static DownloadState of(@Nullable ContentUiModel contentUiModel) {
        if (contentUiModel == null) {
            return IDLE;
        }
        // A key-only item built from the purchase id is what every manager lookup below receives.
        DownloadItem downloadItem = DownloadItem.newBuilder(new MyPlayableContentModel(contentUiModel.getPurchaseId()))
                .buildForKey();
        DownloadEntity downloadEntity = contentUiModel.getDownloadEntity();

        // 큐 안에 있는지 확인하기
        DownloadManager manager = DownloadManager.INSTANCE;
        // Order matters: a live pause, queue membership, a running task and a recorded error all
        // win over the stored entity, so an item already complete on disk but queued again reports
        // WAITING, not DOWNLOAD_COMPLETED.
        if (manager.isPausedDownload(downloadItem)) {
            return PAUSED;
        }
        if (manager.isWaitingDownload(downloadItem)) {
            return WAITING;
        }
        if (manager.isDownloading(downloadItem)) {
            return DOWNLOADING;
        }
        if (manager.isError(downloadItem)) {
            return ERROR;
        }

        if (downloadEntity == null) {
            return IDLE;
        }

        // 실제 파일 여부 확인하기
        if (FileUtils.isExistFile(downloadEntity.getVideoPath())) {
            // A file not flagged complete still counts as complete when its size, measured with
            // the Widevine hidden-file filter, equals the recorded size; a recorded size of 0
            // skips that test. Example: 1,000,000 recorded and 1,000,000 measured gives
            // DOWNLOAD_COMPLETED, while 400,000 measured gives PAUSED.
            if (downloadEntity.isVideoCompleted()) {
                return DOWNLOAD_COMPLETED;
            } else if (downloadEntity.getVideoSize() > 0 &&
                    FileUtils.getFileSizeByte(downloadEntity.getVideoPath(), WidevineHiddenFileExcludeFilter.INSTANCE) == downloadEntity.getVideoSize()) {
                return DOWNLOAD_COMPLETED;
            } else {
                return PAUSED;
            }
        }

        // A stored entity whose video file is missing also falls back to IDLE.
        return IDLE;

    }

    /**
     * Each constant sets only the small icon, the ongoing flag and auto-cancel on the builder.
     */
    public abstract void decorateDownloadNotification(@NonNull NotificationCompat.Builder builder);

    /**
     * Looks up the label through ResourceUtils on every call.
     */
    public String getDownloadStateStringForNotification() {
        return ResourceUtils.getString(stringRes);
    }
}
