/*
 * Applies a video's aspect ratio and a display mode to an ExoPlayer AspectRatioFrameLayout,
 * skipping updates that would not visibly change it.
 */
package com.nhn.android.navertv.player.controller;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.nhn.android.navertv.constants.PlayerDisplayMode;

public class JetAspectRatioManager implements AspectRatioManager {

    private PlayerDisplayMode playerDisplayMode = null;

    /**
     * Starts at -1 so that a first ratio such as 1.78 differs by more than 0.1 and is applied.
     */
    private float aspectRatio = -1f;

    private final AspectRatioFrameLayout aspectRatioFrameLayout;

    public JetAspectRatioManager(AspectRatioFrameLayout aspectRatioFrameLayout) {
        this.aspectRatioFrameLayout = aspectRatioFrameLayout;
    }

    @Override
    public float getAspectRatio() {
        return aspectRatio;
    }

    @Override
    public void setAspectRatio(int width, int height, float pixelWidthHeightRatio) {
        // A zero width or height falls back to 1 instead of dividing by zero; 1920x1080 with pixel
        // ratio 1 gives 1.778.
        final float newAspectRatio = (height == 0 || width == 0) ? 1 : (width * pixelWidthHeightRatio) / height;
        if (Math.abs(aspectRatio - newAspectRatio) <= 0.1f) {
            // Aspect ratio within 0.1 of last aspect ratio.
            return;
        }
        this.aspectRatio = newAspectRatio;
        aspectRatioFrameLayout.setAspectRatio(newAspectRatio);
    }

    @Override
    public void setPlayerDisplayMode(PlayerDisplayMode nextPlayerDisplayMode) {
        // The field starts null, so the first non-null mode is applied and later repeats return
        // early.
        if (this.playerDisplayMode == nextPlayerDisplayMode){
            return;
        }
        this.playerDisplayMode = nextPlayerDisplayMode;
        // Modes other than these two are stored but leave the resize mode unchanged.
        switch (nextPlayerDisplayMode) {
            case DEFAULT:
                aspectRatioFrameLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                break;
            case FULL_SCREEN:
                aspectRatioFrameLayout.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
                break;
        }
    }
}
