/*
 * Applies a video's aspect ratio and the player display mode to an ExoPlayer
 * AspectRatioFrameLayout, caching the last values so repeated calls with the same input leave the
 * layout alone.
 */
package com.nhn.android.navertv.base.player.controller;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.nhn.android.navertv.base.constants.PlayerDisplayMode;

public class JetAspectRatioManager implements AspectRatioManager {

    private final AspectRatioFrameLayout aspectRatioFrameLayout;

    private PlayerDisplayMode playerDisplayMode = null;

    /**
     * -1 marks that no ratio has been applied yet, so the first real ratio always differs by more
     * than the threshold.
     */
    private float aspectRatio = -1f;

    public JetAspectRatioManager(final AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.aspectRatioFrameLayout = aspectRatioFrameLayout;
    }

    @Override
    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void setAspectRatio(int width, int height, float pixelWidthHeightRatio) {
        // Example: 1920x1080 with pixel ratio 1.0 gives about 1.78. A zero dimension yields 1,
        // which also avoids dividing by a zero height, and changes of 0.1 or less are ignored.
        final float currentAspectRatio = (height == 0 || width == 0) ? 1 : (width * pixelWidthHeightRatio) / height;
        if ( Math.abs(aspectRatio - currentAspectRatio) <= 0.1F) {
            return;
        }
        aspectRatio = currentAspectRatio;
        aspectRatioFrameLayout.setAspectRatio(currentAspectRatio);
    }

    @Override
    public void setPlayerDisplayMode(final PlayerDisplayMode playerDisplayMode) {
        if(playerDisplayMode == null || this.playerDisplayMode == playerDisplayMode) {
            return;
        }
        this.playerDisplayMode = playerDisplayMode;

        // Only DEFAULT and FULL_SCREEN change the resize mode.
        switch (playerDisplayMode) {
            case DEFAULT:
                aspectRatioFrameLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                break;
            case FULL_SCREEN:
                aspectRatioFrameLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                break;
        }
    }
}
