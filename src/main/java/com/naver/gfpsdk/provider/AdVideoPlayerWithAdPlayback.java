/*
 * getIsAdDisplayed lets callers check whether the shared player is showing an ad before they act
 * on content playback.
 */
package com.naver.gfpsdk.provider;

import android.view.ViewGroup;

/**
 * A player view setup that plays ads and content on one player: the view group that holds the ad
 * UI, and whether an ad is showing now.
 */
public interface AdVideoPlayerWithAdPlayback {
    ViewGroup getAdUiContainer();

    boolean getIsAdDisplayed();
}
