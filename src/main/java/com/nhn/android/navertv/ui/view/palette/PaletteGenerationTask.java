/*
 * Fetches each requested image through the Fresco pipeline on a worker thread, builds an AndroidX
 * Palette from a copy of its bitmap, and hands the ordered results to the listener on the main
 * thread. doInBackground walks the request list, calling getBitmap and then generatePalette for
 * each item. It adds one PaletteResponse per request, with a null palette when no bitmap could be
 * obtained. An optional Target passed to execute is applied to every palette. The request list and
 * listener are fixed at construction and read only from these callbacks.
 */
package com.nhn.android.navertv.ui.view.palette;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSources;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.nhn.android.navertv.base.utils.CollectionUtils;
import com.nhn.android.navertv.base.utils.apache.ArrayUtils;

import java.util.Collections;
import java.util.List;

/**
 * 팔레트 생성 Worker
 */
public class PaletteGenerationTask extends AsyncTask<Target, Void, List<PaletteResponse>> {
    /**
     * Upper bound on the colours the palette quantizer keeps; it is passed to every builder.
     */
    private static final int MAX_COLOR_COUNT = 128;

    private final List<PaletteRequest> paletteRequestList;
    private final OnPaletteGenerationListener onPaletteGenerationListener;

    public PaletteGenerationTask(List<PaletteRequest> paletteRequestList, OnPaletteGenerationListener onPaletteGenerationListener) {
        this.paletteRequestList = paletteRequestList;
        this.onPaletteGenerationListener = onPaletteGenerationListener;
    }

    private Palette generatePalette(@NonNull Bitmap bitmap, @Nullable Target target) {
        Palette.Builder builder = Palette.from(bitmap);
        builder.maximumColorCount(MAX_COLOR_COUNT);

        // Without a target the builder keeps only its default targets.
        if (target != null) {
            builder.addTarget(target);
        }

        return builder.generate();
    }

    @Nullable
    @WorkerThread
    private Bitmap getBitmap(@Nullable ImageRequest imageRequest) {
        if (imageRequest == null) {
            return null;
        }

        Bitmap bitmap = null;

        final DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.getImagePipeline().fetchDecodedImage(imageRequest, this);
        CloseableReference<CloseableImage> imageReference = null;
        try {
            // Blocks until the pipeline finishes or fails the decode, which is why this method
            // must run off the main thread.
            imageReference = DataSources.waitForFinalResult(dataSource);

            if (imageReference != null) {
                final CloseableImage image = imageReference.get();

                if (image instanceof CloseableBitmap) {
                    final CloseableBitmap closeableBitmap = (CloseableBitmap) image;
                    final Bitmap underlyingBitmap = closeableBitmap.getUnderlyingBitmap();
                    final Bitmap.Config config = underlyingBitmap.getConfig();
                    // The pipeline's bitmap is released when the reference is closed below, so an
                    // immutable copy is taken; a null config falls back to ARGB_8888 because copy
                    // needs one.
                    bitmap = underlyingBitmap.copy(config != null ? config : Bitmap.Config.ARGB_8888, false);
                }
            }
        } catch (Throwable t) {
        } finally {
            // Releases the pipeline reference and data source whether or not decoding succeeded.
            CloseableReference.closeSafely(imageReference);
            dataSource.close();
        }
        // A null request, any failure during fetch or copy, or a decoded image that is not a
        // bitmap leaves this null.
        return bitmap;
    }

    @Override
    protected List<PaletteResponse> doInBackground(Target... targets) {
        Target target = null;

        // Only the first target is used; any further ones are ignored.
        if (ArrayUtils.isNotEmpty(targets)) {
            target = targets[0];
        }

        if (CollectionUtils.isEmpty(paletteRequestList)) {
            return Collections.emptyList();
        }

        List<PaletteResponse> paletteResponseList = CollectionUtils.newArrayList();
        for (PaletteRequest paletteRequest : paletteRequestList) {
            Bitmap bitmap = getBitmap(ImageRequest.fromUri(paletteRequest.getSourceUriString()));

            // A missing bitmap still yields a response, so the result list lines up one-to-one
            // with the requests.
            if (bitmap == null) {
                paletteResponseList.add(new PaletteResponse(paletteRequest, null));
                continue;
            }

            Palette palette = generatePalette(bitmap, target);
            paletteResponseList.add(new PaletteResponse(paletteRequest, palette));
        }
        return paletteResponseList;
    }

    @Override
    protected void onPostExecute(List<PaletteResponse> paletteResponseList) {
        // A null or empty result is replaced with an empty list, so the listener never receives
        // null; the listener itself must be non-null.
        if (CollectionUtils.isEmpty(paletteResponseList)) {
            onPaletteGenerationListener.onPaletteGeneration(Collections.emptyList());
        } else {
            onPaletteGenerationListener.onPaletteGeneration(paletteResponseList);
        }
    }
}
