/*
 * Builds the expanded download notification. init wires four buttons to pending intents, starts an
 * asynchronous poster load and sets the title. update then toggles the buttons, the progress and
 * the status text according to the item's DownloadState. Cancel, pause and resume are sent as
 * broadcasts to DownloadBroadcastReceiver with the item's playable model attached, while play
 * opens an activity through an app scheme URI. Every pending intent uses the item's key as its
 * request code, so different downloads get separate intents and FLAG_UPDATE_CURRENT refreshes the
 * extras of an existing one. The poster arrives later through Fresco and is set on these same
 * views.
 */
package com.nhn.android.navertv.base.download.remoteview;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.IntentAction.DownloadNotification;
import com.nhn.android.navertv.base.constants.PhotoInfra;
import com.nhn.android.navertv.base.download.DownloadBroadcastReceiver;
import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.preference.DefaultPreference;
import com.nhn.android.navertv.base.scheme.SchemeCommander;
import com.nhn.android.navertv.base.scheme.SchemeType;
import com.nhn.android.navertv.base.storage.FileUtils;
import com.nhn.android.navertv.base.storage.StorageType;
import com.nhn.android.navertv.base.ui.model.my.ContentTextUtils;
import com.nhn.android.navertv.base.ui.model.my.MyContentUiModel;
import com.nhn.android.navertv.base.utils.FrescoImageUtils;
import com.nhn.android.navertv.base.utils.IntentFactory;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhn.android.navertv.base.utils.apache.ObjectUtils;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class DownloadBigRemoteViews extends DownloadRemoteViews<DownloadItem> {
    /**
     * Used to read resources and the package name, to build intents and to start the poster
     * decode.
     */
    private final Context context;

    public DownloadBigRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.view_download_remote_big);
        this.context = context;
    }

    private PendingIntent createActivityPendingIntentForPlay(DownloadItem downloadItem) {
        MyContentUiModel playableModel = downloadItem.getPlayableModel();
        // When the model gives no StorageType, the storage location saved in preferences is used
        // instead.
        final StorageType storageType = ObjectUtils.defaultIfNull(StorageType.of(playableModel), DefaultPreference.INSTANCE.getStorageLocation());

        // All three values go into the scheme URI as strings, e.g. purchaseId "123", the storage
        // type's index and the item key.
        Map<String, String> args = new HashMap<>();
        args.put("purchaseId", String.valueOf(playableModel.getPurchaseId()));
        args.put("storageTypeIndex", String.valueOf(storageType.getIndex()));
        args.put("notificationKey", String.valueOf(downloadItem.getKey()));

        Uri uri = SchemeCommander.INSTANCE.createUri(SchemeType.NOTIFICATION_FILE_PLAY, args);
        // The category is the package name taken from RemoteViews.getPackage.
        Intent intent = IntentFactory.createNSchemeIntent(context, uri)
            .setAction(DownloadNotification.PLAY.getAction())
            .addCategory(getPackage());

        // SDK 버전에 따라 FLAG_IMMUTABLE 적용
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        // FLAG_IMMUTABLE exists only from API 23, so older devices keep FLAG_UPDATE_CURRENT alone;
        // an immutable intent's extras cannot be changed by whoever sends it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        // Because the request code is the item key, two downloads never overwrite each other's
        // play intent, while the same download's intent is updated in place.
        return PendingIntent.getActivity(context, downloadItem.getKey(), intent, flags);
    }

    /**
     * Broadcasts the click to DownloadBroadcastReceiver, with the playable model under
     * "argsDownloadItem" and the action naming the requested operation.
     */
    private PendingIntent createBroadcastPendingIndentByAction(DownloadNotification action, DownloadItem downloadItem) {
        Intent intent = new Intent(context, DownloadBroadcastReceiver.class)
            .setAction(action.getAction())
            .addCategory(getPackage())
            .putExtra("argsDownloadItem", downloadItem.getPlayableModel());

        // SDK 버전에 따라 FLAG_IMMUTABLE 적용
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getBroadcast(context, downloadItem.getKey(), intent, flags);
    }

    /**
     * Maps a button to its intent kind: CANCEL, PAUSE and RESUME become broadcasts and PLAY
     * becomes an activity launch. Any other action leaves the view without a click handler.
     */
    private void setOnClickPendingIntentByAction(@IdRes int targetRes, DownloadNotification action, DownloadItem downloadItem) {
        switch (action) {
            case CANCEL:
            case PAUSE:
            case RESUME:
                setOnClickPendingIntent(targetRes, createBroadcastPendingIndentByAction(action, downloadItem));

                break;

            case PLAY:
                setOnClickPendingIntent(targetRes, createActivityPendingIntentForPlay(downloadItem));

                break;

            default:
                break;
        }
    }

    /**
     * All four buttons are bound on init even though update hides some, so a button that becomes
     * visible later already responds to clicks.
     */
    private void setupPendingIntent(DownloadItem downloadItem) {
        setOnClickPendingIntentByAction(R.id.remote_download_cancel, DownloadNotification.CANCEL, downloadItem);
        setOnClickPendingIntentByAction(R.id.remote_download_pause, DownloadNotification.PAUSE, downloadItem);
        setOnClickPendingIntentByAction(R.id.remote_download_resume, DownloadNotification.RESUME, downloadItem);
        setOnClickPendingIntentByAction(R.id.remote_play, DownloadNotification.PLAY, downloadItem);
    }

    /**
     * Requests a square bitmap whose side is the poster dimension. A blank resized URL hides the
     * image view and skips the load.
     */
    private void setupPosterImage(DownloadItem downloadItem) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.remote_download_poster_size);

        String resizePosterUrl = PhotoInfra.getResizeUrl(downloadItem.getPlayableModel().getPosterUrl(), PhotoInfra.Size.F90_129);

        if (StringUtils.isBlank(resizePosterUrl)) {
            setViewVisibility(R.id.remote_poster_image, View.GONE);

            return;
        }

        // This callback may run after init has returned. A bitmap set then reaches the visible
        // notification only when these views are sent to the system again.
        FrescoImageUtils.decodeImage(context, Uri.parse(resizePosterUrl), size, size, new BaseDataSubscriber<CloseableReference<CloseableBitmap>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableBitmap>> dataSource) {
                CloseableReference<CloseableBitmap> closeableReference = dataSource.getResult();

                if (closeableReference == null) {
                    return;
                }
                // The clone keeps the bitmap referenced while it is read and copied, separate from
                // the data source's own reference.
                CloseableReference<CloseableBitmap> safeClone = closeableReference.clone();

                try {
                    Bitmap bitmap = safeClone.get().getUnderlyingBitmap();

                    if ((bitmap != null) && !bitmap.isRecycled()) {
                        // The views receive toCopy's result rather than the underlying bitmap,
                        // since the references are closed right after.
                        setImageViewBitmap(R.id.remote_poster_image, FrescoImageUtils.toCopy(bitmap));
                        setViewVisibility(R.id.remote_poster_image, View.VISIBLE);
                    }
                } finally {
                    CloseableReference.closeSafely(safeClone);
                    CloseableReference.closeSafely(closeableReference);
                    closeableReference.close();
                    safeClone.close();
                }
            }

            // On failure nothing is set, and the image view keeps its layout visibility.
            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        });
    }

    /**
     * Computes a whole percent and shows it together with the downloaded and total sizes in whole
     * megabytes.
     */
    private void updateProgress(DownloadItem downloadItem) {
        long downloadedSize = downloadItem.getDownloadedVideoSize();
        long totalSize = downloadItem.getTotalVideoSize();

        // totalSize 가 0 이하일 경우 진행률을 갱신하지 않음
        if (totalSize <= 0) {
            return;
        }

        int progress;
        // Equal sizes are pinned to 100. Otherwise integer division truncates: 734003200 of
        // 1468006400 bytes gives 50, and 1468006399 of 1468006400 gives 99, never 100.
        if (downloadedSize == totalSize) {
            progress = 100;
        } else {
            progress = (int)(downloadItem.getDownloadedVideoSize() * 100 / downloadItem.getTotalVideoSize());
        }

        // The max is 100, so progress is read as a percent; indeterminate is false, so the bar
        // shows a filled portion.
        setProgressBar(R.id.remote_download_progress_bar, 100, progress, false);

        // The casts drop any fraction the conversion returns, giving text shaped like "50% ( 700MB
        // / 1400MB ) ".
        setTextViewText(R.id.remote_download_progress_text, progress + "% (" +
            " " + (int)FileUtils.convertByteToMegaByte(downloadedSize) + "MB" +
            " / " + (int)FileUtils.convertByteToMegaByte(totalSize) + "MB" +
            " ) ");
    }

    /**
     * Binds the click targets, the poster and the title. Visibilities and progress are left to
     * update, which has to follow.
     */
    @Override
    public void init(@NonNull DownloadItem downloadItem) {
        setupPendingIntent(downloadItem);
        setupPosterImage(downloadItem);

        setTextViewText(R.id.remote_content_title, ContentTextUtils.getTitleForNotification(downloadItem.getPlayableModel()));

        // SDK 24 이상에서는 레이아웃의 패딩을 제거
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setViewPadding(R.id.remote_layout, /*left*/0, /*top*/0, /*right*/0, /*bottom*/0);
        }
    }

    /**
     * 다운로드 상태에 따라 뷰를 갱신한다.
     *
     * @param downloadItem 다운로드 아이템
     */
    @Override
    public void update(@NonNull DownloadItem downloadItem) {

        final DownloadState downloadState = downloadItem.getState();

        // Each branch sets all seven toggled views, so the result depends only on the current
        // state and not on earlier updates.
        switch (downloadState) {
            // Active states show pause and play with live progress. Cancel appears only while
            // waiting or paused.
            case START:
                // thru down
            case DOWNLOADING:
                // thru down
            case READY:
                setViewVisibility(R.id.remote_download_pause, View.VISIBLE);
                setViewVisibility(R.id.remote_download_resume, View.GONE);
                setViewVisibility(R.id.remote_download_cancel, View.GONE);

                setViewVisibility(R.id.remote_play, View.VISIBLE);

                setViewVisibility(R.id.remote_download_progress_bar, View.VISIBLE);
                setViewVisibility(R.id.remote_download_progress_text, View.VISIBLE);

                setViewVisibility(R.id.remote_content_info, View.GONE);

                updateProgress(downloadItem);

                break;

            // Waiting shows the bar and the text but does not recompute progress, so they keep the
            // last value set.
            case WAITING:
                setViewVisibility(R.id.remote_download_pause, View.GONE);
                setViewVisibility(R.id.remote_download_resume, View.GONE);
                setViewVisibility(R.id.remote_download_cancel, View.VISIBLE);

                setViewVisibility(R.id.remote_play, View.GONE);

                setViewVisibility(R.id.remote_download_progress_bar, View.VISIBLE);
                setViewVisibility(R.id.remote_download_progress_text, View.VISIBLE);

                setViewVisibility(R.id.remote_content_info, View.GONE);

                break;

            // Paused offers resume and cancel; like waiting, it shows the last progress without
            // recomputing it.
            case PAUSED:
                setViewVisibility(R.id.remote_download_pause, View.GONE);
                setViewVisibility(R.id.remote_download_resume, View.VISIBLE);
                setViewVisibility(R.id.remote_download_cancel, View.VISIBLE);

                setViewVisibility(R.id.remote_play, View.GONE);

                setViewVisibility(R.id.remote_download_progress_bar, View.VISIBLE);
                setViewVisibility(R.id.remote_download_progress_text, View.VISIBLE);

                setViewVisibility(R.id.remote_content_info, View.GONE);

                break;

            // Completed hides every control except play. The bar becomes INVISIBLE, so it keeps
            // its space, and progress is still refreshed though its text is GONE.
            case DOWNLOAD_COMPLETED:
                setViewVisibility(R.id.remote_download_pause, View.GONE);
                setViewVisibility(R.id.remote_download_resume, View.GONE);
                setViewVisibility(R.id.remote_download_cancel, View.GONE);

                setViewVisibility(R.id.remote_play, View.VISIBLE);

                setViewVisibility(R.id.remote_download_progress_bar, View.INVISIBLE);
                setViewVisibility(R.id.remote_download_progress_text, View.GONE);

                setViewVisibility(R.id.remote_content_info, View.VISIBLE);
                setTextViewText(R.id.remote_content_info, downloadState.getDownloadStateStringForNotification());

                updateProgress(downloadItem);

                break;

            // Error hides every control and all progress, leaving only the state text.
            case ERROR:
                setViewVisibility(R.id.remote_download_pause, View.GONE);
                setViewVisibility(R.id.remote_download_resume, View.GONE);
                setViewVisibility(R.id.remote_download_cancel, View.GONE);

                setViewVisibility(R.id.remote_play, View.GONE);

                setViewVisibility(R.id.remote_download_progress_bar, View.GONE);
                setViewVisibility(R.id.remote_download_progress_text, View.GONE);

                setViewVisibility(R.id.remote_content_info, View.VISIBLE);
                setTextViewText(R.id.remote_content_info, downloadState.getDownloadStateStringForNotification());

                break;

            // Any other state leaves the views as the previous update set them.
            default:
                break;
        }
    }

}
