/*
 * Covers loading an image outside a Drawee view in two steps: starting a decoded fetch with resize
 * options, and copying the delivered bitmap so it outlives Fresco's reference.
 */
package com.nhn.android.navertv.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Decodes images through Fresco's pipeline for views that are not Drawee views (notification
 * remote views).
 */
public final class FrescoImageUtils {

    private FrescoImageUtils() {
    }

    /**
     * Fetches and decodes the image, resized to about width x height; the subscriber hears the
     * result on the main thread.
     */
    @SuppressWarnings("unchecked")
    public static void decodeImage(@NonNull Context context, @NonNull Uri uri, int width, int height,
                                   @NonNull DataSubscriber<CloseableReference<CloseableBitmap>> subscriber) {
        // ResizeOptions lets the pipeline decode toward width x height rather than at the source's
        // full size, so a large source need not be decoded whole.
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DataSource<CloseableReference<CloseableImage>> dataSource =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        // UiThreadImmediateExecutorService runs the callbacks directly when already on the main
        // thread and posts them there otherwise.
        dataSource.subscribe((DataSubscriber) subscriber, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * A copy the caller owns: Fresco recycles its own bitmap once the reference is closed.
     */
    public static Bitmap toCopy(@NonNull Bitmap bitmap) {
        // The copy keeps the source's config and is immutable because of the false flag;
        // Bitmap.copy returns null when the copy cannot be made.
        return bitmap.copy(bitmap.getConfig(), false);
    }
}
