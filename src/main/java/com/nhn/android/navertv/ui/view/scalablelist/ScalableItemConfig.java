/*
 * Holds the measurements the scalable list uses for item spacing, the smallest and largest item
 * width and height, and the x coordinate that snapping aims for. A Builder collects dimension
 * resource ids, each starting from an app resource default. build() passes them to the private
 * constructor, which resolves every id once through ResourceUtils.getDimension with the builder's
 * context. The result has only final fields and getters, and is read by the decoration, the snap
 * helper and the scale calculator.
 */
package com.nhn.android.navertv.ui.view.scalablelist;

import android.content.Context;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.utils.ResourceUtils;

public class ScalableItemConfig {
    private final int leftEdgeSpace;
    private final int rightEdgeSpace;
    private final int spaceBetweenScalableItems;
    private final float maxWidth;
    private final float minWidth;
    private final float maxHeight;
    private final float minHeight;
    private final int snapCoordinateX;

    /**
     * Resolves each resource id stored in the builder into its dimension value. Spacing and snap
     * values are cast to int, dropping any fraction (12.75 becomes 12). The four size limits stay
     * float because the scale ratios divide by them.
     */
    private ScalableItemConfig(@NonNull Builder builder) {
        this.leftEdgeSpace = (int) ResourceUtils.getDimension(builder.context, builder.leftEdgeSpace);
        this.rightEdgeSpace = (int) ResourceUtils.getDimension(builder.context, builder.rightEdgeSpace);
        this.spaceBetweenScalableItems = (int) ResourceUtils.getDimension(builder.context, builder.spaceBetweenScalableItems);
        this.maxWidth = ResourceUtils.getDimension(builder.context, builder.maxWidth);
        this.minWidth = ResourceUtils.getDimension(builder.context, builder.minWidth);
        this.maxHeight = ResourceUtils.getDimension(builder.context, builder.maxHeight);
        this.minHeight = ResourceUtils.getDimension(builder.context, builder.minHeight);
        this.snapCoordinateX = (int) ResourceUtils.getDimension(builder.context, builder.snapCoordinateX);
    }

    /**
     * Package-private shortcut used when no config is supplied: a Builder whose defaults are all
     * untouched.
     */
    static ScalableItemConfig getDefaultConfig(Context context) {
        return new Builder(context).build();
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

    public final static class Builder {
        /**
         * These fields hold resource ids, not values, and nothing is resolved until build().
         * Setters can therefore be called in any order, and the last call for a field wins.
         */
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
        /**
         * Used only inside build() to resolve ids; the built config keeps no reference to it.
         */
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Each call resolves the current ids again and returns a new config, so one builder can
         * yield several configs.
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
