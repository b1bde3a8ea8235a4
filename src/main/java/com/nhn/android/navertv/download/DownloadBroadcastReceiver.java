/*
 * Handles download notification actions (pause, resume, cancel and play) delivered as broadcasts.
 * onReceive drops intents that have a blank action or no parcelled content model. It then uses
 * goAsync to keep the broadcast alive while the repository loads the download records for the
 * purchase id. The callback attaches the record whose video path matches, plus a file-exists flag,
 * and dispatches the action. The pending result is finished on both success and failure; on
 * failure no action runs.
 */
package com.nhn.android.navertv.download;

import static com.nhn.android.navertv.download.DownloadConstants.ARGS_DOWNLOAD_ITEM;
import static com.nhn.android.navertv.download.DownloadConstants.NOTIFICATION_ACTION_DOWNLOAD_CANCEL;
import static com.nhn.android.navertv.download.DownloadConstants.NOTIFICATION_ACTION_DOWNLOAD_PAUSE;
import static com.nhn.android.navertv.download.DownloadConstants.NOTIFICATION_ACTION_DOWNLOAD_RESUME;
import static com.nhn.android.navertv.download.DownloadConstants.NOTIFICATION_ACTION_PLAY;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.asynctask.callback.CallableCallback;
import com.nhn.android.navertv.db.entity.DownloadEntity;
import com.nhn.android.navertv.notification.VODNotificationManager;
import com.nhn.android.navertv.notification.download.DownloadGroupInfo;
import com.nhn.android.navertv.play.PlayerHost;
import com.nhn.android.navertv.play.validation.ValidationKey;
import com.nhn.android.navertv.preference.DefaultPreference;
import com.nhn.android.navertv.repository.DownloadRepository;
import com.nhn.android.navertv.repository.RepositoryProvider;
import com.nhn.android.navertv.statistics.log.NLogger;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.storage.StorageType;
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel;
import com.nhn.android.navertv.utils.NToast;
import com.nhn.android.navertv.utils.StringUtils;
import com.nhn.android.navertv.utils.apache.ObjectUtils;

import java.util.List;

import org.parceler.Parcels;

public class DownloadBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = DownloadBroadcastReceiver.class.getName();

    private void getDownloadedContent(Context context, String action, final MyPlayableContentModel downloadingEntity) {
        // The lookup completes after onReceive returns, so each callback path must call finish or
        // the broadcast is never completed.
        final PendingResult pendingResult = goAsync();

        RepositoryProvider.INSTANCE.get(DownloadRepository.class).getDownload(downloadingEntity.getPurchaseId(), new CallableCallback<List<DownloadEntity>>() {
            @Override
            public void onResponse(@NonNull List<DownloadEntity> downloadEntityList) {
                DownloadEntity matchedEntity;
                // Only the first record with the same video path is attached; if none matches, the
                // model goes to handleAction unchanged.
                for (DownloadEntity downloadEntity : downloadEntityList) {
                    if (StringUtils.equals(downloadEntity.getVideoPath(), downloadingEntity.getVideoPath())) {
                        matchedEntity = downloadEntity;
                        downloadingEntity.setDownloadEntity(matchedEntity);
                        downloadingEntity.setDownloaded(FileUtils.isExistFile(downloadingEntity.getVideoPath()));
                        break;
                    }
                }

                handleAction(context, action, downloadingEntity);
                pendingResult.finish();
            }

            @Override
            public void onFailure(@NonNull Throwable throwable) {
                pendingResult.finish();
            }
        });
    }

    /**
     * Converts the model to a DownloadItem for the manager calls; an action matching none of the
     * four constants does nothing.
     */
    private void handleAction(Context context, String action, MyPlayableContentModel playableContentModel) {
        DownloadItem downloadItem = playableContentModel.toDownloadItem();

        if (StringUtils.equals(action, NOTIFICATION_ACTION_DOWNLOAD_PAUSE)) {
            DownloadManager.INSTANCE.requestDownloadPause(downloadItem);
        } else if (StringUtils.equals(action, NOTIFICATION_ACTION_DOWNLOAD_RESUME)) {
            // Resume ignores the intent's item as a target: it re-requests the head of the
            // service's queue, and only when that equals the intent's item; an empty queue or a
            // mismatch shows a toast and logs instead.
            DownloadItem itemInDownloadQueue = DownloadService.peekInDownloadQueue();
            if (itemInDownloadQueue == null) {
                NToast.showLong(R.string.download_notification_action_error);
                NLogger.e(TAG, "handleAction", "actions : " + action + "paused downloadItem is null");
                return;
            }

            if (downloadItem.notEquals(itemInDownloadQueue)) {
                NToast.showLong(R.string.download_notification_action_error);
                NLogger.e(TAG, "handleAction", "actions : " + action + "not equals downloadItem. downloadItem key : "
                        + downloadItem.getKey() + ", paused downloadItem key: " + itemInDownloadQueue.getKey());
                return;
            }

            DownloadManager.INSTANCE.requestDownload(itemInDownloadQueue);
        } else if (StringUtils.equals(action, NOTIFICATION_ACTION_DOWNLOAD_CANCEL)) {
            DownloadManager.INSTANCE.requestDownloadCancel(downloadItem);
        } else if (StringUtils.equals(action, NOTIFICATION_ACTION_PLAY)) {
            // Play uses the storage type derived from the model and falls back to the user's
            // preferred storage location when it yields null.
            StorageType storageType = ObjectUtils.defaultIfNull(StorageType.of(playableContentModel), DefaultPreference
                    .INSTANCE.getStorageLocation());

            ValidationKey.FilePlay filePlay = new ValidationKey.FilePlay(playableContentModel.getPurchaseId(),
                    storageType);
            PlayerHost.INSTANCE.playWithScheme(context, filePlay);

            // After starting playback, the item's notification is removed, the completed-downloads
            // group is removed if empty, and ACTION_CLOSE_SYSTEM_DIALOGS collapses the
            // notification shade.
            VODNotificationManager.INSTANCE.cancelNotification(context, downloadItem);

            DownloadGroupInfo groupInfo = new DownloadGroupInfo(DownloadState.DOWNLOAD_COMPLETED);
            VODNotificationManager.INSTANCE.cancelGroupNotificationIfEmpty(context, groupInfo);

            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String actions = intent.getAction();
        if (StringUtils.isBlank(actions)) {
            return;
        }

        // The model arrives Parceler-wrapped under ARGS_DOWNLOAD_ITEM.
        final MyPlayableContentModel playableContentModel = Parcels.unwrap(intent.getParcelableExtra(ARGS_DOWNLOAD_ITEM));
        if (playableContentModel == null) {
            NToast.showLong(R.string.download_notification_action_error);
            NLogger.e(TAG, "onReceive", "actions : " + actions + "PlayableModel is null");
            return;
        }

        getDownloadedContent(context, actions, playableContentModel);
    }
}
