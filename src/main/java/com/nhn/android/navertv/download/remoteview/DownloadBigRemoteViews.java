/*
 * Builds the expanded download notification as RemoteViews. init wires the cancel, pause, resume
 * and play buttons to broadcasts for DownloadBroadcastReceiver, starts an asynchronous poster
 * decode, sets the title and clears padding on Android N and above. update sets the visibility of
 * all seven state-dependent views from the item's DownloadState and refreshes progress in the
 * active and completed states. RemoteViews only records these actions, so they show once the
 * object is applied to a notification. The poster callback may add its bitmap to the same object
 * later.
 */
package com.nhn.android.navertv.download.remoteview;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.download.DownloadBroadcastReceiver;
import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.storage.FileUtils;
import com.nhn.android.navertv.ui.model.my.ContentTextUtils;
import com.nhn.android.navertv.utils.FrescoImageUtils;
import com.nhn.android.navertv.utils.StringUtils;

import org.parceler.Parcels;

public final class DownloadBigRemoteViews extends DownloadRemoteViews<DownloadItem> {
    /**
     * Used to build intents, read dimensions and run the Fresco decode.
     */
    private final Context context;

    public DownloadBigRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.view_download_remote_big);
        this.context = context;
    }

    /**
     * The category is the app package and the extra holds the Parceler-wrapped playable model. The
     * request code is the item key, so each item gets its own PendingIntent. Buttons of one item
     * still differ because their actions differ, and FLAG_UPDATE_CURRENT replaces the extras of an
     * existing matching intent.
     */
    private void setOnClickPendingIntent(@IdRes int viewId, String action, DownloadItem data) {
        Intent intent = new Intent(context, DownloadBroadcastReceiver.class)
                .setAction(action)
                .addCategory(getPackage())
                .putExtra("argsDownloadItem", Parcels.wrap(data.getPlayableModel()));

        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, data.getKey(), intent, PendingIntent.FLAG_UPDATE_CURRENT);

        setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * All four buttons are wired in every state; update decides which of them are visible.
     */
    private void setupPendingIntent(DownloadItem data) {
        setOnClickPendingIntent(R.id.remote_download_cancel, "com.nhn.android.navertv.download.action.CANCEL", data);
        setOnClickPendingIntent(R.id.remote_download_pause, "com.nhn.android.navertv.download.action.PAUSE", data);
        setOnClickPendingIntent(R.id.remote_download_resume, "com.nhn.android.navertv.download.action.RESUME", data);
        setOnClickPendingIntent(R.id.remote_play, "com.nhn.android.navertv.download.action.PLAY", data);
    }

    /**
     * The poster URL is resized to the F90_129 variant. A blank result hides the image and skips
     * the request. The image is decoded into a square of remote_download_poster_size pixels.
     */
    private void setupPosterImage(DownloadItem data) {
        int posterSize = context.getResources().getDimensionPixelSize(R.dimen.remote_download_poster_size);
        String posterUrl = PhotoInfra.getResizeUrl(data.getPlayableModel().getPosterUrl(), PhotoInfra.Size.F90_129);

        if (StringUtils.isBlank(posterUrl)) {
            setViewVisibility(R.id.remote_poster_image, View.GONE);
            return;
        }

        // Runs asynchronously after init returns; the setters inside act on this object.
        FrescoImageUtils.decodeImage(context, Uri.parse(posterUrl), posterSize, posterSize, new BaseDataSubscriber<CloseableReference<CloseableBitmap>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableBitmap>> dataSource) {
                CloseableReference<CloseableBitmap> closeableImageRef = dataSource.getResult();
                if (closeableImageRef != null) {
                    // The clone keeps its own reference while the bitmap is read, and the finally
                    // block releases both references whether or not a bitmap was set.
                    CloseableReference<CloseableBitmap> imageReference = closeableImageRef.clone();
                    try {
                        CloseableBitmap closeableImage = imageReference.get();
                        Bitmap bitmap = closeableImage.getUnderlyingBitmap();

                        // The view receives the bitmap returned by FrescoImageUtils.toCopy instead
                        // of the decoded one. A recycled or missing bitmap leaves the poster as it
                        // was.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            setImageViewBitmap(R.id.remote_poster_image, FrescoImageUtils.toCopy(bitmap));
                            setViewVisibility(R.id.remote_poster_image, View.VISIBLE);
                        }
                    } finally {
                        CloseableReference.closeSafely(imageReference);
                        CloseableReference.closeSafely(closeableImageRef);
                        closeableImageRef.close();
                        imageReference.close();
                    }
                }
            }

            // A failed decode leaves the poster view as the layout defines it.
            @Override
            public void onFailureImpl(DataSource dataSource) {
                // NOOP
            }
        });
    }

    /**
     * Computes the progress percentage. When the total size is zero or negative, the method
     * returns at once and leaves the bar and text at their previous values, which also avoids
     * dividing by zero.
     */
    private void updateProgress(DownloadItem data) {
        long currentSize = data.getDownloadedVideoSize();
        long totalSize = data.getTotalVideoSize();

        if (totalSize <= 0) {
            return;
        }

        // Equal sizes give exactly 100. Otherwise, for 250 of 1000 bytes: 250*100/1000 = 25. The
        // 100L keeps the multiplication in long so large byte counts do not overflow.
        int progress =
                currentSize == totalSize ?
                        100 :
                        (int) (data.getDownloadedVideoSize() * 100L / data.getTotalVideoSize());

        setProgressBar(R.id.remote_download_progress_bar, 100, progress, false);
        // The megabyte figures are cast to int and so truncated, e.g. "25% ( 150MB / 600MB ) ".
        setTextViewText(R.id.remote_download_progress_text, progress + "% ( " +
                (int) FileUtils.convertByteToMegaByte(currentSize) + "MB / " +
                (int) FileUtils.convertByteToMegaByte(totalSize) + "MB ) ");
    }

    /**
     * Sets content that does not change with state; the buttons stay as the layout defines them
     * until update runs.
     */
    @Override
    public void init(@NonNull DownloadItem data) {
        setupPendingIntent(data);
        setupPosterImage(data);
        setTextViewText(R.id.remote_content_title, ContentTextUtils.getTitleForNotification(data.getPlayableModel()));

        // Drop the layout padding on Android N and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setViewPadding(R.id.remote_layout, 0, 0, 0, 0);
        }
    }

    /**
     * Each listed state sets all seven views, so the previous state's layout is fully overwritten;
     * a state not listed here changes nothing. The poster and title are never touched.
     */
    @Override
    public void update(@NonNull DownloadItem data) {
        DownloadState downloadState = data.getState();

        switch (downloadState) {
            // Only the status text stays, with every button and the progress hidden.
            case ERROR:
                setViewVisibility(R.id.remote_download_cancel, View.GONE);
                setViewVisibility(R.id.remote_download_pause, View.GONE);
                setViewVisibility(R.id.remote_download_resume, View.GONE);
                setViewVisibility(R.id.remote_play, View.GONE);
                setViewVisibility(R.id.remote_download_progress_bar, View.GONE);
                setViewVisibility(R.id.remote_download_progress_text, View.GONE);
                setViewVisibility(R.id.remote_content_info, View.VISIBLE);
                setTextViewText(R.id.remote_content_info, downloadState.getDownloadStateStringForNotification());
                break;
            // Active states offer pause and play and refresh the percentage.
            case DOWNLOADING:
            case READY:
            case START:
                setViewVisibility(R.id.remote_download_cancel, View.GONE);
                setViewVisibility(R.id.remote_download_pause, View.VISIBLE);
                setViewVisibility(R.id.remote_download_resume, View.GONE);
                setViewVisibility(R.id.remote_play, View.VISIBLE);
                setViewVisibility(R.id.remote_download_progress_bar, View.VISIBLE);
                setViewVisibility(R.id.remote_download_progress_text, View.VISIBLE);
                setViewVisibility(R.id.remote_content_info, View.GONE);
                updateProgress(data);
                break;
            // Offers cancel and resume; the bar and text keep their last values because progress
            // is not recomputed.
            case PAUSED:
                setViewVisibility(R.id.remote_download_cancel, View.VISIBLE);
                setViewVisibility(R.id.remote_download_pause, View.GONE);
                setViewVisibility(R.id.remote_download_resume, View.VISIBLE);
                setViewVisibility(R.id.remote_play, View.GONE);
                setViewVisibility(R.id.remote_download_progress_bar, View.VISIBLE);
                setViewVisibility(R.id.remote_download_progress_text, View.VISIBLE);
                setViewVisibility(R.id.remote_content_info, View.GONE);
                break;
            // Waiting only allows cancelling, and the bar and text stay at their previous values.
            case WAITING:
                setViewVisibility(R.id.remote_download_cancel, View.VISIBLE);
                setViewVisibility(R.id.remote_download_pause, View.GONE);
                setViewVisibility(R.id.remote_download_resume, View.GONE);
                setViewVisibility(R.id.remote_play, View.GONE);
                setViewVisibility(R.id.remote_download_progress_bar, View.VISIBLE);
                setViewVisibility(R.id.remote_download_progress_text, View.VISIBLE);
                setViewVisibility(R.id.remote_content_info, View.GONE);
                break;
            // INVISIBLE keeps the bar's space in the layout while hiding it. Progress is still
            // recomputed, so the hidden bar holds 100 when the sizes match.
            case DOWNLOAD_COMPLETED:
                setViewVisibility(R.id.remote_download_cancel, View.GONE);
                setViewVisibility(R.id.remote_download_pause, View.GONE);
                setViewVisibility(R.id.remote_download_resume, View.GONE);
                setViewVisibility(R.id.remote_play, View.VISIBLE);
                setViewVisibility(R.id.remote_download_progress_bar, View.INVISIBLE);
                setViewVisibility(R.id.remote_download_progress_text, View.GONE);
                setViewVisibility(R.id.remote_content_info, View.VISIBLE);
                setTextViewText(R.id.remote_content_info, downloadState.getDownloadStateStringForNotification());
                updateProgress(data);
                break;
        }
    }
}
