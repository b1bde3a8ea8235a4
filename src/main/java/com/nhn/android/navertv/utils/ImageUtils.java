package com.nhn.android.navertv.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.content.Context;
import android.graphics.Point;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.facebook.imagepipeline.image.ImageInfo;
import com.nhn.android.navertv.NGlobalApplication;

public class ImageUtils {

    private static final float BITMAP_SIZE_MULTIPLIER = 3.0f;

    /**
     * Returns 3 * 2048 = 6144 unless the system reports low memory. It also returns 2048 when the
     * ActivityManager is unavailable.
     */
    public static float getMaxBitmapSize() {

        // 메모리가 부족한 상태가 아니면 기본 사이즈의 3배까지 허용하고, 그 외에는 기본 사이즈로 제한한다.
        final float defaultSize = 2048;
        ActivityManager am = (ActivityManager) NGlobalApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        if(am != null) {
            MemoryInfo memoryInfo = new MemoryInfo();
            am.getMemoryInfo(memoryInfo);
            if (!memoryInfo.lowMemory) {
                return 3 * defaultSize;
            } else {
                return defaultSize;
            }
        }
        return defaultSize;
    }

    /**
     * 주어진 어느 한 변(가로|세로)을 기준으로 이미지를 리사이징 한다.
     * 다른 변은 기존 비율을 유지한다.
     *
     * @param side 가로 기준 변 또는 세로 기준 변
     *
     * @see Side#WIDTH
     * @see Side#HEIGHT
     */
    @NonNull
    public static Point scaleImage(ImageInfo imageInfo, int size, @Side int side) {

        // Scales both sides by the same factor, then truncates. Example: 1000x500 scaled to WIDTH
        // 300 gives a factor of 0.3 and a result of 300x150.
        int width = imageInfo.getWidth();
        int height = imageInfo.getHeight();

        // Any side other than WIDTH is treated as HEIGHT.
        float divider = (side == Side.WIDTH) ? width : height;

        // A zero reference side returns 0x0 instead of dividing by zero.
        if (divider == 0) {
            return new Point(0, 0);
        }

        float multiplier = ((float) size) / divider;

        return new Point((int) (width * multiplier), (int) (height * multiplier));
    }

    @IntDef({Side.WIDTH, Side.HEIGHT})
    public @interface Side {

        int WIDTH = 10;
        int HEIGHT = 11;
    }
}
