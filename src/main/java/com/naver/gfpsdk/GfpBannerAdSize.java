/*
 * Immutable pair of width and height; toString formats them with Locale.US, so the digits stay
 * ASCII on any device locale.
 */
package com.naver.gfpsdk;

import java.util.Locale;

/**
 * The size of a loaded banner ad in dp; reported with the banner's events as "WIDTHxHEIGHT".
 */
public class GfpBannerAdSize {
    private final int width;
    private final int height;

    public GfpBannerAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        // Example: 320 and 50 give "320x50".
        return String.format(Locale.US, "%dx%d", width, height);
    }
}
