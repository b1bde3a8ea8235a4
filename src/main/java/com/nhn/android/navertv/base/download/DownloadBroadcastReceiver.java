/*
 * Handles notification actions sent as broadcasts. onReceive checks that the intent has an action
 * and a content model, and handleAction maps the action to pause, resume or cancel and forwards it
 * to DownloadManager. A resume only goes ahead when the item at the head of the download service's
 * queue matches the one from the intent; otherwise a toast is shown and the error is logged.
 */
package com.nhn.android.navertv.base.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.IntentAction;
import com.nhn.android.navertv.base.statistics.log.NLogger;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.base.utils.NToast;
import com.nhn.android.navertv.base.utils.StringUtils;

/**
 * 다운로드 nofification 액션 handler
 */
public class DownloadBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = DownloadBroadcastReceiver.class.getName();

    private void handleAction(String action, MyPlayableContentModel playableModel) {

        playableModel.setDownloaded(FileUtils.isExistFile(playableModel.getVideoPath()));
        final IntentAction.DownloadNotification downloadNotification = IntentAction.DownloadNotification.of(action);

        if (downloadNotification == null) {
            // Actions that do not map to a notification action are ignored silently.
            return;
        }

        final DownloadItem downloadItem = playableModel.toDownloadItem();

        switch (downloadNotification) {
            case PAUSE:
                DownloadManager.INSTANCE.requestDownloadPause(downloadItem);
                break;

            case RESUME:
                // Resume starts the queued instance rather than the item rebuilt from the intent,
                // and only after checking that the two match.
                DownloadItem pausedDownloadItem = DownloadService.peekInDownloadQueue();
                if (pausedDownloadItem == null) {
                    NToast.showLong(R.string.download_notification_action_error);
                    NLogger.e(TAG, "handleAction", "actions : " + action + "paused downloadItem is null");
                    return;
                }

                if (downloadItem.notEquals(pausedDownloadItem)) {
                    NToast.showLong(R.string.download_notification_action_error);
                    NLogger.e(TAG, "handleAction", "actions : " + action + "not equals downloadItem. " +
                                                   "downloadItem key : " + downloadItem.getKey() + ", paused downloadItem key: " + pausedDownloadItem.getKey());
                    return;
                }

                DownloadManager.INSTANCE.requestDownload(pausedDownloadItem);
                break;

            case CANCEL:
                DownloadManager.INSTANCE.requestDownloadCancel(downloadItem);
                break;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        final String action = intent.getAction();
        // A blank action returns silently, while a missing model below also shows a toast.
        if (StringUtils.isBlank(action)) {
            return;
        }

        final MyPlayableContentModel playableModel = intent.getParcelableExtra(DownloadConstants.ARGS_DOWNLOAD_ITEM);

        if (playableModel == null) {
            NToast.showLong(R.string.download_notification_action_error);
            NLogger.e(TAG, "onReceive", "actions : " + action + "PlayableModel is null");
            return;
        }

        handleAction(action, playableModel);
    }
}
