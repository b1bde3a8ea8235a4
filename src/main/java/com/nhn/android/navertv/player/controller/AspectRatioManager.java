/*
 * Contract for a component that tracks a video's display aspect ratio and applies a player display
 * mode.
 */
package com.nhn.android.navertv.player.controller;

import com.nhn.android.navertv.constants.PlayerDisplayMode;

public interface AspectRatioManager {

    float getAspectRatio();

    void setAspectRatio(int width, int height, float pixelWidthHeightRatio);

    void setPlayerDisplayMode(PlayerDisplayMode playerDisplayMode);

}
