// Stand-in for ExoPlayer 2.10's com.google.android.exoplayer2.ExoPlayerFactory, which 2.14 (the
// version Maven Central serves) removed. Builds the player with 2.14's SimpleExoPlayer.Builder.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    /** A player with the default renderers, track selector, load control and bandwidth meter. */
    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
