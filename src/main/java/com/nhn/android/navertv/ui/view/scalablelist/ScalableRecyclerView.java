/*
 * Horizontal list that snaps the item nearest a configured x coordinate and reports scale factors
 * to view holders as it scrolls or lays out. Construction attaches the snap helper and adds the
 * spacing decoration, both built from the default config. setLayoutManager then creates the
 * OrientationHelper and the ScaleCalculator, so no scaling happens until a layout manager is set.
 * Scale values flow from ScaleCalculator through notifyViewHolderItemViewScale to holders that
 * extend ScalableItemViewHolder.
 */
package com.nhn.android.navertv.ui.view.scalablelist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.nhn.android.navertv.ui.view.NRecyclerView;

/**
 * ScalableItemViewHolder를 상속 받는 아이템만 스케일링(scaling) 적용
 */
public class ScalableRecyclerView extends NRecyclerView {
    private static final String TAG = ScalableRecyclerView.class.getSimpleName();
    private static final Interpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();
    /**
     * Set by init() through getConfig(); the snap helper reads this field directly.
     */
    @Nullable
    private ScalableItemConfig config;
    @Nullable
    private ScaleCalculator scaleCalculator;
    @Nullable
    private OrientationHelper orientationHelper;
    /**
     * Snaps by item start rather than center. The chosen item's decorated left edge is brought to
     * the snap coordinate, shifted by the width the scaled item gains.
     */
    private final SnapHelper linearSnapHelper = new LinearSnapHelper() {
        @Override
        public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
            //NOTE:
            // targetView의 좌측 Start 좌표와 snap 좌표 차이만큼 Scrolling 한다.
            int distance = orientationHelper.getDecoratedStart(targetView)
                    - config.getSnapCoordinateX()
                    - scaleCalculator.getAdditionalSnapDistance();

            // A positive distance scrolls content left; for example, start 200, snap x 50 and
            // extra 33 give a scroll of 117.
            return new int[]{distance, 0};
        }

        @Override
        public View findSnapView(@NonNull RecyclerView.LayoutManager layoutManager) {
            final int childCount = layoutManager.getChildCount();
            if (childCount == 0) {
                return null;
            }

            // Recreates the helper when the layout manager was swapped, so starts are measured
            // with the current manager.
            if (orientationHelper == null || !orientationHelper.getLayoutManager().equals(layoutManager)) {
                initOrientationHelper(layoutManager);
            }

            View closestChild = null;
            int minAbsChildStart = Integer.MAX_VALUE;
            for (int i = 0; i < childCount; i++) {
                // 아이템 뷰들 중에 좌측 Start 좌표가 snap 좌표에 가장 근접한 아이템 뷰를 찾는다.
                View child = layoutManager.getChildAt(i);
                int childStart = orientationHelper.getDecoratedStart(child);
                int absChildStart = Math.abs(childStart - config.getSnapCoordinateX());
                // The comparison is strict, so on a tie the earlier child in layout order wins.
                if (absChildStart < minAbsChildStart) {
                    minAbsChildStart = absChildStart;
                    closestChild = child;
                }
            }
            return closestChild;
        }
    };

    /**
     * The config field is only assigned here, so every instance uses the default config.
     */
    private ScalableItemConfig getConfig() {
        if (config == null) {
            config = ScalableItemConfig.getDefaultConfig(getContext());
        }
        return config;
    }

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

    private void init() {
        // Attaching installs the fling and idle-scroll hooks that call findSnapView and
        // calculateDistanceToFinalSnap.
        linearSnapHelper.attachToRecyclerView(this);
        addItemDecoration(new ScalableItemDecoration(getConfig()));
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Events with no horizontal movement are ignored, since scale depends only on
                // horizontal positions.
                if (scaleCalculator == null || dx == 0) {
                    return;
                }
                scaleCalculator.scale();
            }
        });
    }

    private void initOrientationHelper(@Nullable RecyclerView.LayoutManager layoutManager) {
        if (layoutManager == null) {
            return;
        }
        // Always creates a horizontal helper, whatever orientation the layout manager has.
        orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
    }

    private void notifyViewHolderItemViewScale(@NonNull View itemView, float scaleX, float scaleY) {
        RecyclerView.ViewHolder holder = getChildViewHolder(itemView);
        // Other holder types are skipped; only ScalableItemViewHolder subclasses receive scale
        // values.
        if (holder instanceof ScalableItemViewHolder) {
            ((ScalableItemViewHolder) holder).onItemViewScale(itemView, scaleX, scaleY);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rescales after every layout so that newly bound or moved children get their scale before
        // any scroll.
        super.onLayout(changed, l, t, r, b);
        if (scaleCalculator != null) {
            scaleCalculator.scale();
        }
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        initOrientationHelper(layout);
        // Each call replaces the calculator so that it reads children from the new manager.
        scaleCalculator = new ScaleCalculator(getConfig(), layout, this::notifyViewHolderItemViewScale);
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        // Routes every two-argument call through the overload that takes the shared
        // accelerate-decelerate interpolator.
        super.smoothScrollBy(dx, dy, INTERPOLATOR);
    }

}
