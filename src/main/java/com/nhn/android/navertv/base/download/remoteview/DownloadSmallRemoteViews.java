/*
 * Builds the compact download notification. init starts the asynchronous poster load and sets the
 * title. update then shows either a progress bar with a percent or the state text, depending on
 * the item's DownloadState. Unlike the expanded layout, it binds no click handlers and shows no
 * sizes, only "N %". A blank poster URL hides the image; otherwise a copied bitmap is set when
 * Fresco delivers it.
 */
package com.nhn.android.navertv.base.download.remoteview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.PhotoInfra;
import com.nhn.android.navertv.base.download.DownloadItem;
import com.nhn.android.navertv.base.download.DownloadState;
import com.nhn.android.navertv.base.ui.model.my.ContentTextUtils;
import com.nhn.android.navertv.base.utils.FrescoImageUtils;
import com.nhn.android.navertv.base.utils.StringUtils;

import androidx.annotation.NonNull;

public final class DownloadSmallRemoteViews extends DownloadRemoteViews<DownloadItem> {
    private final Context context;

    public DownloadSmallRemoteViews(Context context) {
        super(context.getPackageName(), R.layout.view_download_remote_small);
        this.context = context;
    }

    /**
     * Makes the same square poster request as the expanded view. A blank resized URL hides the
     * image and skips the load.
     */
    private void setupPosterImage(DownloadItem downloadItem) {
        int size = context.getResources().getDimensionPixelSize(R.dimen.remote_download_poster_size);

        String resizePosterUrl = PhotoInfra.getResizeUrl(downloadItem.getPlayableModel().getPosterUrl(), PhotoInfra.Size.F90_129);

        if (StringUtils.isBlank(resizePosterUrl)) {
            setViewVisibility(R.id.remote_poster_image, View.GONE);

            return;
        }

        // This may complete after init returns. The bitmap reaches the visible notification only
        // when these views are sent to the system again.
        FrescoImageUtils.decodeImage(context, Uri.parse(resizePosterUrl), size, size, new BaseDataSubscriber<CloseableReference<CloseableBitmap>>() {
            @Override
            public void onNewResultImpl(DataSource<CloseableReference<CloseableBitmap>> dataSource) {
                CloseableReference<CloseableBitmap> closeableReference = dataSource.getResult();

                if (closeableReference == null) {
                    return;
                }
                // The clone holds the bitmap while it is read and copied, apart from the data
                // source's reference.
                CloseableReference<CloseableBitmap> safeClone = closeableReference.clone();

                try {
                    Bitmap bitmap = safeClone.get().getUnderlyingBitmap();

                    if ((bitmap != null) && !bitmap.isRecycled()) {
                        // The views get toCopy's result, because both references are closed right
                        // after this block.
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

            @Override
            public void onFailureImpl(DataSource dataSource) {
            }
        });
    }

    /**
     * Shows only a whole percent; no sizes are written in this layout.
     */
    private void updateProgress(DownloadItem downloadItem) {
        long downloadedSize = downloadItem.getDownloadedVideoSize();
        long totalSize = downloadItem.getTotalVideoSize();

        // totalSize 가 0 이하일 경우 진행률을 갱신하지 않음
        if (totalSize <= 0) {
            return;
        }

        int progress;
        // Equal sizes are pinned to 100. Otherwise integer division truncates, so 999 of 1000
        // bytes gives 99 and the text "99 %".
        if (downloadedSize == totalSize) {
            progress = 100;
        } else {
            progress = (int)(downloadItem.getDownloadedVideoSize() * 100 / downloadItem.getTotalVideoSize());
        }

        setProgressBar(R.id.remote_download_progress_bar, 100, progress, false);

        setTextViewText(R.id.remote_download_progress_text, progress + " %");
    }

    /**
     * There is no pending-intent setup here, so nothing in this layout reacts to clicks.
     */
    @Override
    public void init(@NonNull DownloadItem downloadItem) {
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

        // The state text is written for every state before the switch, including active states
        // that then hide it, so when it is shown later it holds the current wording.
        setTextViewText(R.id.remote_content_info, downloadState.getDownloadStateStringForNotification());

        // Each branch sets the same three views, so visibility depends only on the current state.
        switch (downloadState) {
            case START:
                // thru down
            case DOWNLOADING:
                // thru down
            case READY:
                setViewVisibility(R.id.remote_download_progress_bar, View.VISIBLE);
                setViewVisibility(R.id.remote_download_progress_text, View.VISIBLE);

                setViewVisibility(R.id.remote_content_info, View.GONE);

                updateProgress(downloadItem);

                break;

            // Completed removes the bar entirely (GONE, where the expanded view uses INVISIBLE)
            // but still refreshes progress behind it.
            case DOWNLOAD_COMPLETED:
                setViewVisibility(R.id.remote_download_progress_bar, View.GONE);
                setViewVisibility(R.id.remote_download_progress_text, View.GONE);

                setViewVisibility(R.id.remote_content_info, View.VISIBLE);

                updateProgress(downloadItem);

                break;

            // Waiting, paused and error look the same here: the state text alone.
            case WAITING:
                // thru down
            case PAUSED:
                // thru down
            case ERROR:
                setViewVisibility(R.id.remote_download_progress_bar, View.GONE);
                setViewVisibility(R.id.remote_download_progress_text, View.GONE);

                setViewVisibility(R.id.remote_content_info, View.VISIBLE);

                break;

            // Any other state changes only the state text set above.
            default:
                break;
        }
    }

}
