/*
 * Holds the four values a video ad adapter is given: the player it drives, the container for ad
 * UI, the rendering settings and the linear ad type. All fields are final and set once by the
 * constructor, and the getters return those same references, so an instance never changes after it
 * is built.
 */
package com.naver.gfpsdk.provider;

import android.widget.FrameLayout;

import com.naver.gfpsdk.VideoAdRenderingSettings;
import com.naver.gfpsdk.model.type.LinearAdType;

import androidx.annotation.NonNull;

public class VideoAdapterParam {

    private final AdVideoPlayer adVideoPlayer;
    private final FrameLayout adUiContainer;
    private final VideoAdRenderingSettings renderingSettings;
    private final LinearAdType linearAdType;

    public VideoAdapterParam(@NonNull AdVideoPlayer adVideoPlayer,
                             @NonNull FrameLayout adUiContainer,
                             @NonNull VideoAdRenderingSettings renderingSettings,
                             @NonNull LinearAdType linearAdType) {
        this.adVideoPlayer = adVideoPlayer;
        this.adUiContainer = adUiContainer;
        this.renderingSettings = renderingSettings;
        this.linearAdType = linearAdType;
    }

    public FrameLayout getAdUiContainer() {
        return adUiContainer;
    }

    public AdVideoPlayer getAdVideoPlayer() {
        return adVideoPlayer;
    }

    public LinearAdType getLinearAdType() {
        return linearAdType;
    }

    public VideoAdRenderingSettings getRenderingSettings() {
        return renderingSettings;
    }
}
