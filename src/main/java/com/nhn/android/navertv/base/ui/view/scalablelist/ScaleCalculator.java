/*
 * Computes a horizontal and a vertical scale for each attached child from how far its center is
 * from a point a quarter of the list width in from the left. Sizes and the snap coordinate are
 * copied from the config at construction. scale() hands each result to the callback and does not
 * apply it itself.
 */
package com.nhn.android.navertv.base.ui.view.scalablelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class ScaleCalculator {
    public interface Callback {
        void onScaleCalculated(@NonNull View itemView, float scaleX, float scaleY);
    }

    private final Callback callback;
    private final RecyclerView.LayoutManager layoutManager;
    private final float maxScaleHeight;
    private final float maxScaleWidth;
    private final float minScaleHeight;
    private final float minScaleWidth;
    private final int snapCoordinateX;

    public ScaleCalculator(ScalableItemConfig config, RecyclerView.LayoutManager layoutManager, Callback callback) {
        this.maxScaleWidth = config.getMaxWidth();
        this.minScaleWidth = config.getMinWidth();
        this.maxScaleHeight = config.getMaxHeight();
        this.minScaleHeight = config.getMinHeight();
        this.snapCoordinateX = config.getSnapCoordinateX();
        this.layoutManager = layoutManager;
        this.callback = callback;
    }

    private float getChildCenter(@NonNull View view) {
        return (layoutManager.getDecoratedRight(view) + layoutManager.getDecoratedLeft(view)) / 2f;
    }

    private float getDistanceFromMaximumScalePoint(@NonNull View view) {
        return Math.abs(getMaximumScalePoint() - getChildCenter(view));
    }

    private float getHeightRatio() {
        return (maxScaleHeight - minScaleHeight) / maxScaleHeight;
    }

    private float getMaximumScalePoint() {
        // For a width of 1000 the peak point is 250 and the falloff span is 750. A width of 0
        // makes getOffset divide 0 by 0 and yield NaN.
        return layoutManager.getWidth() / 4f;
    }

    private float getMinimumScalePoint() {
        return layoutManager.getWidth() - getMaximumScalePoint();
    }

    private float getOffset(float distanceFromMaxScalePoint) {
        // Gives 0 at the peak and 1 at the full span or farther. With widths 200/150 and heights
        // 300/240, a child centered at 625 is 375 away: offset 0.5, scaleX 1.125, scaleY 0.9.
        return Math.min(getMinimumScalePoint(), distanceFromMaxScalePoint) / getMinimumScalePoint();
    }

    private float getScaleX(float distanceFromMaxScalePoint) {
        return 1f + (getWidthRatio() * (1 - getOffset(distanceFromMaxScalePoint)));
    }

    private float getScaleY(float distanceFromMaxScalePoint) {
        return 1f - (getHeightRatio() * getOffset(distanceFromMaxScalePoint));
    }

    private float getWidthRatio() {
        return (maxScaleWidth - minScaleWidth) / maxScaleWidth;
    }

    // Extra snap distance caused by the horizontal scaling of the item at the snap point.
    int getAdditionalSnapDistance() {
        // Passes the snap coordinate plus half the max width as the distance. With snap 48, max
        // width 200 and list width 1000, that is 148, giving scaleX about 1.2007 and a truncated
        // result of 20.
        final float maxScalePointXOfMain = this.snapCoordinateX + (this.maxScaleWidth / 2);
        final float scaleX = getScaleX(maxScalePointXOfMain);
        return (int)((this.maxScaleWidth / 2) * Math.abs((scaleX - 1f)));
    }

    public void scale() {
        for (int i = 0; i < this.layoutManager.getChildCount(); i++) {
            final View child = this.layoutManager.getChildAt(i);
            // Null children are skipped, and the callback runs once for each remaining child, in
            // child order.
            if (child == null) continue;
            final float distanceFromMaximumScalePoint = getDistanceFromMaximumScalePoint(child);
            final float scaleX = getScaleX(distanceFromMaximumScalePoint);
            final float scaleY = getScaleY(distanceFromMaximumScalePoint);
            this.callback.onScaleCalculated(child, scaleX, scaleY);
        }
    }
}
