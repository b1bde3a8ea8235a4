/*
 * FIXED is the only constant, so a banner layout is always FIXED.
 */
package com.naver.gfpsdk.model.type;

/**
 * How a banner ad view is laid out.
 */
public enum BannerViewLayoutType {
    FIXED
}
