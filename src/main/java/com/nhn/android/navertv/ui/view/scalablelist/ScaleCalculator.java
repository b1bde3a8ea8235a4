/*
 * Maps each laid-out child's horizontal center to width and height scale factors and hands them to
 * a callback. A child centered at a quarter of the list width gets width scale 1 + (maxWidth -
 * minWidth) / maxWidth and height scale 1. As the center moves away, both scales fall linearly
 * until the distance reaches three quarters of the width. There the width scale is 1 and the
 * height scale is 1 - (maxHeight - minHeight) / maxHeight. The calculator also gives the snap
 * helper the extra offset that scaling adds.
 */
package com.nhn.android.navertv.ui.view.scalablelist;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ScaleCalculator {
    private final RecyclerView.LayoutManager layoutManager;
    private final float maxScaleWidth;
    private final float minScaleWidth;
    private final float maxScaleHeight;
    private final float minScaleHeight;
    private final int snapCoordinateX;
    private final Callback callback;

    public ScaleCalculator(ScalableItemConfig config, RecyclerView.LayoutManager layoutManager, Callback listener) {
        this.maxScaleWidth = config.getMaxWidth();
        this.minScaleWidth = config.getMinWidth();
        this.maxScaleHeight = config.getMaxHeight();
        this.minScaleHeight = config.getMinHeight();
        this.snapCoordinateX = config.getSnapCoordinateX();
        this.layoutManager = layoutManager;
        this.callback = listener;
    }

    private float getChildCenter(@NonNull View child) {
        int childRight = layoutManager.getDecoratedRight(child);
        int childLeft = layoutManager.getDecoratedLeft(child);
        return (childLeft + childRight) / 2f;
    }

    /**
     * 최대 스케일 포인트(parent 가로 길이의 1/4 지점)로부터 childView 중심까지의 거리
     */
    private float getDistanceFromMaximumScalePoint(@NonNull View childView) {
        float maximumScalePoint = getMaximumScalePoint();
        return Math.abs(maximumScalePoint - getChildCenter(childView));
    }

    private float getHeightRatio() {
        return (maxScaleHeight - minScaleHeight) / maxScaleHeight;
    }

    /**
     * 스케일이 최대가 되는 지점(parent 가로 길이의 1/4)
     */
    private float getMaximumScalePoint() {
        return layoutManager.getWidth() / 4f;
    }

    /**
     * 최대 스케일 포인트로부터 이 거리 이상 떨어지면 스케일이 최소가 된다(parent 가로 길이의 3/4)
     */
    private float getMinimumScalePoint() {
        return layoutManager.getWidth() - getMaximumScalePoint();
    }

    /**
     * 최대 스케일링(잘 보이는 사이즈) 포인트로부터 벗어난 정도
     *
     * @return 0 .. 1
     */
    private float getOffset(float distance) {
        float minimumScalePoint = getMinimumScalePoint();
        float actualDistance = Math.min(minimumScalePoint, distance);
        // Clamped to the range 0..1. With width 1000 the limit is 750, so a distance of 375 gives
        // 0.5 and anything past 750 gives 1. A width of 0 makes this 0/0.
        return actualDistance / minimumScalePoint;
    }

    private float getScaleX(float actualDistance) {
        float offset = getOffset(actualDistance);
        // For example, maxWidth 400 and minWidth 300 give a ratio of 0.25, so offset 0.5 yields
        // 1.125 and offset 0 yields 1.25.
        return 1f + (1 - offset) * getWidthRatio();
    }

    private float getScaleY(float childDistance) {
        float offset = getOffset(childDistance);
        // With maxHeight 200, minHeight 150 and offset 0.5, this gives 0.875.
        return 1 - offset * getHeightRatio();
    }

    private float getWidthRatio() {
        return (maxScaleWidth - minScaleWidth) / maxScaleWidth;
    }

    int getAdditionalSnapDistance() {
        // Treats snapCoordinateX + maxWidth/2 as a distance. For width 1000, snap x 50, maxWidth
        // 400 and minWidth 300: the distance is 250, the offset 1/3 and scaleX about 1.167, so the
        // result is 200 * 0.167, truncated to 33.
        float scaleX = getScaleX(snapCoordinateX + maxScaleWidth / 2);
        return (int) (maxScaleWidth / 2 * Math.abs(scaleX - 1));
    }

    public void scale() {
        for (int childIndex = 0; childIndex < layoutManager.getChildCount(); childIndex++) {
            View childView = layoutManager.getChildAt(childIndex);
            if (childView == null) {
                continue;
            }
            float distanceFromMaximumScalePoint = getDistanceFromMaximumScalePoint(childView);
            float scaleX = getScaleX(distanceFromMaximumScalePoint);
            float scaleY = getScaleY(distanceFromMaximumScalePoint);
            callback.onScaleCalculated(childView, scaleX, scaleY);
        }
    }

    public interface Callback {
        void onScaleCalculated(@NonNull View view, float scaleX, float scaleY);
    }
}
