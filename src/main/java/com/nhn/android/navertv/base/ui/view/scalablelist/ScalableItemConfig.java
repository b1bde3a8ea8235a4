/*
 * Holds the pixel sizes the scalable list works from: edge spacing, spacing between items, the
 * item's maximum and minimum width and height, and the horizontal snap coordinate. A Builder
 * collects dimension resource ids, each preset to a default. build() passes the builder to the
 * private constructor, which resolves every id once through ResourceUtils.getDimension using the
 * builder's context. The built object keeps no Context and its fields are final, so later Builder
 * changes never reach a config that already exists.
 */
package com.nhn.android.navertv.base.ui.view.scalablelist;

import android.content.Context;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

public class ScalableItemConfig {
    /**
     * Builds a config from every Builder default. ScalableRecyclerView falls back to it when no
     * config has been set.
     */
    static ScalableItemConfig getDefaultConfig(Context context) {
        return new Builder(context).build();
    }

    /**
     * The two edge spaces, the item spacing and the snap coordinate are cast to int, which drops
     * the fraction, so 12.75 pixels becomes 12. The four size bounds stay float because
     * ScaleCalculator divides with them.
     */
    private final int leftEdgeSpace;
    private final int rightEdgeSpace;
    private final int spaceBetweenScalableItems;
    private final float maxWidth;
    private final float minWidth;
    private final float maxHeight;
    private final float minHeight;
    private final int snapCoordinateX;

    /**
     * The builder must carry a usable Context, since every dimension is looked up here at
     * construction and never again in the getters.
     */
    private ScalableItemConfig(@NonNull Builder builder) {
        final Context context = builder.context;
        this.leftEdgeSpace = (int)ResourceUtils.getDimension(context, builder.leftEdgeSpace);
        this.rightEdgeSpace = (int)ResourceUtils.getDimension(context, builder.rightEdgeSpace);
        this.spaceBetweenScalableItems = (int)ResourceUtils.getDimension(context, builder.spaceBetweenScalableItems);
        this.maxWidth = ResourceUtils.getDimension(context, builder.maxWidth);
        this.minWidth = ResourceUtils.getDimension(context, builder.minWidth);
        this.maxHeight = ResourceUtils.getDimension(context, builder.maxHeight);
        this.minHeight = ResourceUtils.getDimension(context, builder.minHeight);
        this.snapCoordinateX = (int)ResourceUtils.getDimension(context, builder.snapCoordinateX);
    }

    public int getLeftEdgeSpace() {
        return leftEdgeSpace;
    }

    public float getMaxHeight() {
        return maxHeight;
    }

    public float getMaxWidth() {
        return maxWidth;
    }

    public float getMinHeight() {
        return minHeight;
    }

    public float getMinWidth() {
        return minWidth;
    }

    public int getRightEdgeSpace() {
        return rightEdgeSpace;
    }

    public int getSnapCoordinateX() {
        return snapCoordinateX;
    }

    public int getSpaceBetweenScalableItems() {
        return spaceBetweenScalableItems;
    }

    /**
     * Fields hold resource ids, not pixel values. Each setter replaces one id and returns the same
     * builder, so calls can be chained before build().
     */
    public static final class Builder {
        private final Context context;
        @DimenRes
        private int leftEdgeSpace = R.dimen.more_view_horizontal_edge_spacing;
        @DimenRes
        private int rightEdgeSpace = R.dimen.more_view_horizontal_edge_spacing;
        @DimenRes
        private int spaceBetweenScalableItems = R.dimen.space_between_recommend_product_items;
        @DimenRes
        private int maxWidth = R.dimen.recommend_product_item_max_width;
        @DimenRes
        private int minWidth = R.dimen.recommend_product_item_min_width;
        @DimenRes
        private int maxHeight = R.dimen.recommend_product_item_max_height;
        @DimenRes
        private int minHeight = R.dimen.recommend_product_item_min_height;
        @DimenRes
        private int snapCoordinateX = R.dimen.home_recommend_product_list_snap_coordinate;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call resolves the current ids into a new config, so one builder can yield several
         * configs.
         */
        public ScalableItemConfig build() {
            return new ScalableItemConfig(this);
        }

        public Builder leftEdgeSpace(@DimenRes int leftEdgeSpace) {
            this.leftEdgeSpace = leftEdgeSpace;
            return this;
        }

        public Builder maxHeight(@DimenRes int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder maxWidth(@DimenRes int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        public Builder minHeight(@DimenRes int minHeight) {
            this.minHeight = minHeight;
            return this;
        }

        public Builder minWidth(@DimenRes int minWidth) {
            this.minWidth = minWidth;
            return this;
        }

        public Builder rightEdgeSpace(@DimenRes int rightEdgeSpace) {
            this.rightEdgeSpace = rightEdgeSpace;
            return this;
        }

        public Builder snapCoordinateX(@DimenRes int snapCoordinateX) {
            this.snapCoordinateX = snapCoordinateX;
            return this;
        }

        public Builder spaceBetweenScalableItems(@DimenRes int spaceBetweenScalableItems) {
            this.spaceBetweenScalableItems = spaceBetweenScalableItems;
            return this;
        }
    }
}
