/*
 * Holds optional colors and icons for a remind text ad view. A fluent Builder writes them into a
 * private Param record, and the built object reads them back through getters. Values that were
 * never set stay null, so each getter can return null instead of a default.
 */
package com.naver.gfpsdk;

import android.graphics.drawable.Drawable;

public class RemindTextAdViewAttributes {

    private Param param;

    public RemindTextAdViewAttributes(Param param) {
        this.param = param;
    }

    /**
     * The colors are boxed Integers, so an unset color comes back as null rather than 0.
     */
    public Integer getBackgroundColor() { return param.backgroundColor; }

    public Drawable getCloseIcon() { return param.closeIcon; }

    public Integer getTextColor() { return param.textColor; }

    public Integer getVerticalBarColor() { return param.verticalBarColor; }

    public Drawable getWindowIcon() { return param.windowIcon; }

    public static final class Builder {
        Param param;

        public Builder() {
            param = new Param();
        }

        /**
         * Passes the builder's own Param, not a copy, so setter calls made on this builder after
         * build() also change every object it already built.
         */
        public RemindTextAdViewAttributes build() {
            return new RemindTextAdViewAttributes(param);
        }

        /**
         * The int argument is autoboxed into the Integer field. Once a color is set, it can no
         * longer be reset to null.
         */
        public Builder setBackgroundColor(int backgroundColor) {
            param.backgroundColor = backgroundColor;
            return this;
        }

        public Builder setCloseIcon(Drawable closeIcon) {
            param.closeIcon = closeIcon;
            return this;
        }

        public Builder setTextColor(int textColor) {
            param.textColor = textColor;
            return this;
        }

        public Builder setVerticalBarColor(int verticalBarColor) {
            param.verticalBarColor = verticalBarColor;
            return this;
        }

        public Builder setWindowIcon(Drawable windowIcon) {
            param.windowIcon = windowIcon;
            return this;
        }
    }

    private static final class Param {
        private Integer backgroundColor;
        private Drawable closeIcon;
        private Integer textColor;
        private Integer verticalBarColor;
        private Drawable windowIcon;
    }
}
