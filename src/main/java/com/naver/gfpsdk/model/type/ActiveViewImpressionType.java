/*
 * Each name pairs a visible share with seconds, so IMP_50P_2S means half the ad for two seconds.
 */
package com.naver.gfpsdk.model.type;

/**
 * When an ad counts as viewed: share of the ad on screen and how long it stays there.
 */
public enum ActiveViewImpressionType {
    IMP_50P_1S,
    IMP_50P_2S,
    IMP_100P_0S
}
