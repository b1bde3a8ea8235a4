/*
 * Immutable, serializable options for a native ad, built through the nested Builder: where
 * AdChoices is placed (four corner constants, 0 to 3) and whether a media view is used. The
 * Builder starts at top-right with a media view, and build copies its two values into a new
 * instance.
 */
package com.naver.gfpsdk;

import androidx.annotation.IntRange;

import java.io.Serializable;

public final class GfpNativeAdOptions implements Serializable {

    public static final int ADCHOICES_TOP_LEFT = 0;
    public static final int ADCHOICES_TOP_RIGHT = 1;
    public static final int ADCHOICES_BOTTOM_RIGHT = 2;
    public static final int ADCHOICES_BOTTOM_LEFT = 3;

    private final int adChoicePlacement;
    private final boolean hasMediaView;

    private GfpNativeAdOptions(Builder builder) {
        adChoicePlacement = builder.adChoicesPlacement;
        hasMediaView = builder.hasMediaView;
    }

    public final int getAdChoicePlacement() {
        return adChoicePlacement;
    }

    public final boolean hasMediaView() {
        return hasMediaView;
    }

    public final static class Builder {
        private int adChoicesPlacement = ADCHOICES_TOP_RIGHT;
        private boolean hasMediaView = true;

        public Builder() {
        }

        public final GfpNativeAdOptions build() {
            return new GfpNativeAdOptions(this);
        }

        /**
         * IntRange is only a lint hint and is not checked at run time, so values outside 0 to 3
         * are stored unchanged.
         */
        public final Builder setAdChoicePlacement(@IntRange(from = ADCHOICES_TOP_LEFT, to = ADCHOICES_BOTTOM_LEFT) int place) {
            this.adChoicesPlacement = place;
            return this;
        }

        /**
         * Flag to configure whether a <code>GfpMediaView</code> will be assigned.
         */
        public final Builder setHasMediaView(boolean hasMediaView) {
            this.hasMediaView = hasMediaView;
            return this;
        }
    }
}
