/*
 * Builds the collapsed download notification as RemoteViews, without any buttons. init starts an
 * asynchronous poster decode, sets the title and clears padding on Android N and above. update
 * writes the state text in every call. It then shows either the progress bar and percentage or
 * that text, depending on the item's DownloadState.
 */
package com.nhn.android.navertv.download.remoteview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.PhotoInfra;
import com.nhn.android.navertv.download.DownloadItem;
import com.nhn.android.navertv.download.DownloadState;
import com.nhn.android.navertv.ui.model.my.ContentTextUtils;
import com.nhn.android.navertv.utils.FrescoImageUtils;
import com.nhn.android.navertv.utils.StringUtils;

public final class DownloadSmallRemoteViews extends DownloadRemoteViews<DownloadItem> {
    /**
     * Used to read dimensions and run the Fresco decode.
     */
    private final Context context;

    public DownloadSmallRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.view_download_remote_small);
        this.context = context;
    }

    /**
     * Same request as the big view: the F90_129 poster variant decoded into a square, with a blank
     * URL hiding the image.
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
                    // The clone keeps its own reference while the bitmap is read, and both
                    // references are released in the finally block.
                    CloseableReference<CloseableBitmap> imageReference = closeableImageRef.clone();
                    try {
                        CloseableBitmap closeableImage = imageReference.get();
                        Bitmap bitmap = closeableImage.getUnderlyingBitmap();

                        // The view receives the bitmap returned by FrescoImageUtils.toCopy instead
                        // of the decoded one. A recycled or missing bitmap leaves the poster
                        // unchanged.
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

            // A failed decode leaves the poster as the layout defines it.
            @Override
            public void onFailureImpl(DataSource dataSource) {
                // NOOP
            }
        });
    }

    /**
     * A total of zero or less returns early, leaving the previous values. Equal sizes give 100,
     * and otherwise 250 of 1000 bytes gives 25; the 100L keeps the product in long.
     */
    private void updateProgress(DownloadItem data) {
        long currentSize = data.getDownloadedVideoSize();
        long totalSize = data.getTotalVideoSize();

        if (totalSize <= 0) {
            return;
        }

        int progress =
                currentSize == totalSize ?
                        100 :
                        (int) (data.getDownloadedVideoSize() * 100L / data.getTotalVideoSize());

        setProgressBar(R.id.remote_download_progress_bar, 100, progress, false);
        // Only the percentage is shown here, e.g. "25 %", with no megabyte figures.
        setTextViewText(R.id.remote_download_progress_text, progress + " %");
    }

    @Override
    public void init(@NonNull DownloadItem data) {
        setupPosterImage(data);
        setTextViewText(R.id.remote_content_title, ContentTextUtils.getTitleForNotification(data.getPlayableModel()));

        // Drop the layout padding on Android N and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            setViewPadding(R.id.remote_layout, 0, 0, 0, 0);
        }
    }

    /**
     * Each listed state sets all three views; a state not listed keeps the previous visibility but
     * still gets new status text.
     */
    @Override
    public void update(@NonNull DownloadItem data) {
        DownloadState downloadState = data.getState();
        // Written before the switch, so the hidden info view always holds the current state's
        // text.
        setTextViewText(R.id.remote_content_info, downloadState.getDownloadStateStringForNotification());

        switch (downloadState) {
            // Shows the state text instead of progress.
            case ERROR:
                setViewVisibility(R.id.remote_download_progress_bar, View.GONE);
                setViewVisibility(R.id.remote_download_progress_text, View.GONE);
                setViewVisibility(R.id.remote_content_info, View.VISIBLE);
                break;
            // Active states show the bar and percentage and recompute them.
            case DOWNLOADING:
            case READY:
            case START:
                setViewVisibility(R.id.remote_download_progress_bar, View.VISIBLE);
                setViewVisibility(R.id.remote_download_progress_text, View.VISIBLE);
                setViewVisibility(R.id.remote_content_info, View.GONE);
                updateProgress(data);
                break;
            // Unlike the big view, a paused download hides progress and shows the state text.
            case PAUSED:
                setViewVisibility(R.id.remote_download_progress_bar, View.GONE);
                setViewVisibility(R.id.remote_download_progress_text, View.GONE);
                setViewVisibility(R.id.remote_content_info, View.VISIBLE);
                break;
            // Waiting also shows only the state text.
            case WAITING:
                setViewVisibility(R.id.remote_download_progress_bar, View.GONE);
                setViewVisibility(R.id.remote_download_progress_text, View.GONE);
                setViewVisibility(R.id.remote_content_info, View.VISIBLE);
                break;
            // Progress is recomputed even though the bar and text are hidden.
            case DOWNLOAD_COMPLETED:
                setViewVisibility(R.id.remote_download_progress_bar, View.GONE);
                setViewVisibility(R.id.remote_download_progress_text, View.GONE);
                setViewVisibility(R.id.remote_content_info, View.VISIBLE);
                updateProgress(data);
                break;
        }
    }
}
