/*
 * Sizing helpers for bitmaps: a memory-dependent cap on bitmap size, and proportional scaling of
 * an image's dimensions to a target length on one side.
 */
package com.nhn.android.navertv.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;

import com.facebook.imagepipeline.image.ImageInfo;
import com.nhn.android.navertv.base.NGlobalApplication;

import androidx.annotation.NonNull;

public class ImageUtils {
    private static final float BITMAP_SIZE_MULTIPLIER = 3.0f;

    /**
     * Starts at 2048 and triples to 6144 unless the system reports low memory; without an
     * ActivityManager it stays at 2048.
     */
    public static float getMaxBitmapSize() {
        float maxBitmapSize = 2048;
        final ActivityManager activityManager = (ActivityManager) NGlobalApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            if (!memoryInfo.lowMemory) {
                maxBitmapSize *= BITMAP_SIZE_MULTIPLIER;
            }
        }
        return maxBitmapSize;
    }

    public @interface Side {
        int WIDTH = 10;
        int HEIGHT = 11;
    }

    @NonNull
    public static Point scaleImage(ImageInfo imageInfo, int maxValue, @Side int side) {
        final int width = imageInfo.getWidth();
        final int height = imageInfo.getHeight();
        final float ratioBase = side == Side.WIDTH ? width : height;
        if (ratioBase == 0) {
            return new Point(0, 0);
        }
        final float scaleRatio = maxValue / ratioBase;
        return new Point((int) (width * scaleRatio), (int) (height * scaleRatio));
    }
}
