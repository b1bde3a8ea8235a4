/*
 * Static holder with a private constructor; onImpression takes the listener but does nothing with
 * it.
 */
package com.naver.gfpsdk;

/**
 * The default bodies of {@link GfpNonLinearAdView.NonLinearAdListener} methods, for listeners that
 * keep the default: an impression needs no action of the listener.
 */
public final class NonLinearAdListenerDefaults {

    private NonLinearAdListenerDefaults() {
    }

    public static void onImpression(GfpNonLinearAdView.NonLinearAdListener listener) {
    }
}
