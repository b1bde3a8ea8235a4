/*
 * Horizontal list that scales its visible items by position and snaps the nearest item to a fixed
 * x coordinate. The constructor attaches a custom LinearSnapHelper and adds a
 * ScalableItemDecoration built from the config, which becomes the default config the first time
 * getConfig() runs. setLayoutManager builds the OrientationHelper and ScaleCalculator. Scaling is
 * then recomputed after each layout pass and on each scroll with horizontal movement.
 */
package com.nhn.android.navertv.base.ui.view.scalablelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.nhn.android.navertv.base.ui.view.NRecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScalableRecyclerView extends NRecyclerView {
    private static final String TAG = "ScalableRecyclerView";
    private static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();

    @Nullable
    private ScalableItemConfig config;
    /**
     * The snap helper reads config directly. init() fills it in through getConfig() during
     * construction, before any scroll can start a snap.
     */
    private final SnapHelper linearSnapHelper = new LinearSnapHelper() {
        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            final int snapCoordinateX = config.getSnapCoordinateX();
            final int[] out = new int[2];
            // Moves the target's decorated left edge to the snap coordinate, less the extra width
            // the scaled item gains. A start of 200, a snap coordinate of 48 and an additional
            // distance of 20 give a scroll of 132 pixels and no vertical movement.
            out[0] = orientationHelper.getDecoratedStart(targetView) - snapCoordinateX - scaleCalculator.getAdditionalSnapDistance();
            out[1] = 0;
            return out;
        }

        @Override
        public View findSnapView(@NonNull RecyclerView.LayoutManager layoutManager) {
            final int childCount = layoutManager.getChildCount();
            if (childCount == 0) return null;
            // Rebuilds the helper when the layout manager passed in is not equal to the one it was
            // made for.
            if (orientationHelper == null || !orientationHelper.getLayoutManager().equals(layoutManager)) {
                initOrientationHelper(layoutManager);
            }
            View closestChild = null;
            int distanceFromSnappingPoint = Integer.MAX_VALUE;
            for (int i = 0; i < childCount; i++) {
                final View child = layoutManager.getChildAt(i);
                final int snapCoordinateX = config.getSnapCoordinateX();
                // Distance is measured from each child's decorated left edge, not its center.
                // Because the comparison is strict, the earliest child wins a tie.
                final int childSnappingPointDistance = Math.abs(orientationHelper.getDecoratedStart(child) - snapCoordinateX);

                if (childSnappingPointDistance < distanceFromSnappingPoint) {
                    distanceFromSnappingPoint = childSnappingPointDistance;
                    closestChild = child;
                }
            }
            return closestChild;
        }
    };
    @Nullable
    private OrientationHelper orientationHelper;
    @Nullable
    private ScaleCalculator scaleCalculator;

    public ScalableRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public ScalableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScalableRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private ScalableItemConfig getConfig() {
        if (config == null) {
            config = ScalableItemConfig.getDefaultConfig(getContext());
        }
        return config;
    }

    private void init() {
        linearSnapHelper.attachToRecyclerView(this);

        addItemDecoration(new ScalableItemDecoration(getConfig()));

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // The dx check skips scroll callbacks with no horizontal movement.
                if (scaleCalculator != null && dx != 0) {
                    scaleCalculator.scale();
                }
            }
        });
    }

    private void initOrientationHelper(@Nullable RecyclerView.LayoutManager layoutManager) {
        // A null layout manager leaves any earlier helper in place.
        if (layoutManager == null) return;

        orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
    }

    private void notifyViewHolderItemViewScale(@NonNull View itemView, float scaleX, float scaleY) {
        final ViewHolder viewHolder = getChildViewHolder(itemView);
        // Holders that do not extend ScalableItemViewHolder get no call, so they are never scaled.
        if (viewHolder instanceof ScalableItemViewHolder) {
            ((ScalableItemViewHolder)viewHolder).onItemViewScale(itemView, scaleX, scaleY);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Rescales once children are placed, so items are scaled even before the first scroll.
        if(scaleCalculator != null) {
            scaleCalculator.scale();
        }
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        super.setLayoutManager(layoutManager);
        initOrientationHelper(layoutManager);
        // Each call replaces the calculator with one bound to the new layout manager and to the
        // same config.
        scaleCalculator = new ScaleCalculator(getConfig(), layoutManager, this::notifyViewHolderItemViewScale);
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        // This overload always animates with the shared accelerate-decelerate interpolator.
        super.smoothScrollBy(dx, dy, INTERPOLATOR);
    }
}
