// Stand-in for ExoPlayer 2.10's com.google.android.exoplayer2.source.DefaultMediaSourceEventListener,
// which 2.14 (the version Maven Central serves) removed: in 2.14 every MediaSourceEventListener
// method already has an empty default, which is all this class added.
package com.google.android.exoplayer2.source;

public abstract class DefaultMediaSourceEventListener implements MediaSourceEventListener {
}
