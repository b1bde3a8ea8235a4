/*
 * Immutable drawing style for subtitle text, made of a stroke width, a stroke color and a text
 * background color. Callers set color resource IDs on the Builder, and the private constructor
 * resolves them to color ints once, through the Builder's Context, so the getters return ready
 * colors. buildUpon copies the resource IDs and the stroke size into a new Builder. A caller can
 * then change one value and rebuild, which resolves the colors again against the given Context.
 */
package com.nhn.android.navertv.base.player.subtitle;

import android.content.Context;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.utils.ResourceUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

public class SubtitleStyle {
    @ColorInt
    private final int strokeColor;
    @ColorInt
    private final int backgroundColor;
    /**
     * Resource IDs are kept alongside the resolved colors so that buildUpon can copy them.
     */
    @ColorRes
    private final int backgroundColorRes;
    @ColorRes
    private final int strokeColorRes;
    private final float strokeSize;

    private SubtitleStyle(Builder builder) {
        this.strokeSize = Builder.getStrokeSize(builder);
        this.strokeColorRes = Builder.getStrokeColorRes(builder);
        this.backgroundColorRes = Builder.getBackgroundColorRes(builder);

        Context context = Builder.getContext(builder);
        this.strokeColor = ResourceUtils.getColorInt(context, this.strokeColorRes);
        this.backgroundColor = ResourceUtils.getColorInt(context, this.backgroundColorRes);
    }

    public Builder buildUpon(Context context) {
        return new Builder(context, this);
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeSize() {
        return strokeSize;
    }

    public static class Builder {
        private final Context context;
        /**
         * Both colors default to transparent, and the stroke width defaults to 1, when no setter
         * is called.
         */
        @ColorRes
        private int strokeColorRes = R.color.color_transparent;
        @ColorRes
        private int backgroundColorRes = R.color.color_transparent;
        private float strokeSize = 1;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * These package-private static accessors let SubtitleStyle read the Builder's private
         * fields without public getters.
         */
        static int getBackgroundColorRes(Builder builder) {
            return builder.backgroundColorRes;
        }

        static Context getContext(Builder builder) {
            return builder.context;
        }

        static int getStrokeColorRes(Builder builder) {
            return builder.strokeColorRes;
        }

        static float getStrokeSize(Builder builder) {
            return builder.strokeSize;
        }

        /**
         * Color resources are resolved inside this call, so the Context must still be usable at
         * this point.
         */
        public SubtitleStyle build() {
            return new SubtitleStyle(this);
        }

        public Builder setBackgroundColorRes(@ColorRes int backgroundColorRes) {
            this.backgroundColorRes = backgroundColorRes;
            return this;
        }

        public Builder setStrokeColorRes(@ColorRes int strokeColorRes) {
            this.strokeColorRes = strokeColorRes;
            return this;
        }

        public Builder setStrokeSize(float strokeSize) {
            this.strokeSize = strokeSize;
            return this;
        }

        /**
         * Starts from an existing style's resource IDs and stroke size; it is reached only through
         * buildUpon.
         */
        private Builder(Context context, SubtitleStyle subtitleStyle) {
            this.context = context;
            this.strokeSize = SubtitleStyle.getStrokeSize(subtitleStyle);
            this.strokeColorRes = SubtitleStyle.getStrokeColorRes(subtitleStyle);
            this.backgroundColorRes = SubtitleStyle.getBackgroundColorRes(subtitleStyle);
        }
    }

    /**
     * Mirror accessors that the Builder's copying constructor uses.
     */
    static int getBackgroundColorRes(SubtitleStyle subtitleStyle) {
        return subtitleStyle.backgroundColorRes;
    }

    static int getStrokeColorRes(SubtitleStyle subtitleStyle) {
        return subtitleStyle.strokeColorRes;
    }

    static float getStrokeSize(SubtitleStyle subtitleStyle) {
        return subtitleStyle.strokeSize;
    }
}
