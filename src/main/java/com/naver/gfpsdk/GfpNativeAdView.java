/*
 * Provides a FrameLayout that holds the views an app assigns for a native ad's assets, and binds
 * them to an ad's mapper. The setters only store view references. setNativeAd checks that the
 * required pieces are present, unbinds any earlier mapper, collects the assigned asset views under
 * fixed string keys and hands them to the new mapper's trackView. A separate map per RenderType
 * holds extra ViewGroups that the app registers for each render type.
 */
package com.naver.gfpsdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.GfpNativeAdMapper;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class GfpNativeAdView extends FrameLayout {
    @VisibleForTesting
    EnumMap<RenderType, ViewGroup> innerAdViewGroups = new EnumMap<>(RenderType.class);
    @VisibleForTesting
    GfpNativeAdMapper adMapper;

    @VisibleForTesting
    ViewGroup assetsContainer;
    @VisibleForTesting
    View advertiserView;
    @VisibleForTesting
    View titleView;
    @VisibleForTesting
    View iconView;
    @VisibleForTesting
    GfpMediaView mediaView;
    @VisibleForTesting
    View bodyView;
    @VisibleForTesting
    View callToActionView;
    @VisibleForTesting
    View socialContextView;
    @VisibleForTesting
    GfpAdChoicesView adChoicesView;

    public GfpNativeAdView(@NonNull Context context) {
        super(context);
    }

    public GfpNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GfpNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(21)
    public GfpNativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the ViewGroup set for the given render type.
     */
    public ViewGroup getInnerAdViewGroup(RenderType renderType) {
        return innerAdViewGroups.get(renderType);
    }

    /**
     * Set the ViewGroup with properties related to inner ad.
     */
    public void setInnerAdViewGroup(RenderType renderType, ViewGroup innerAdViewGroup) {
        innerAdViewGroups.put(renderType, innerAdViewGroup);
    }

    /**
     * The asset container and AdChoices view must be set before this call, and the ad must have a
     * mapper, or it throws IllegalStateException. Every check runs before anything changes, so a
     * failed call leaves the current binding untouched.
     */
    public final void setNativeAd(@NonNull GfpNativeAd nativeAd) {
        if (assetsContainer == null) {
            throw new IllegalStateException("Assets container(ViewGroup) has not been assigned yet.");
        }

        if (adChoicesView == null) {
            throw new IllegalStateException("AdChoicesView has not been assigned yet.");
        }

        if (nativeAd.getAdMapper() == null) {
            throw new IllegalStateException("GfpNativeAdMapper is not in a normal state.");
        }

        // When rebinding, the old mapper stops tracking this view first. The icon background is
        // also cleared, so the previous ad's icon image does not remain while the new ad is bound.
        if (adMapper != null) {
            this.adMapper.untrackView(this, mediaView);
            if (iconView != null) {
                iconView.setBackground(null);
            }
        }

        this.adMapper = nativeAd.getAdMapper();

        // Optional views that were never assigned are left out of the map, so the mapper sees only
        // the assets this layout provides; the container and AdChoices view are checked above but
        // are not put in the map.
        Map<String, View> assetViewMap = new HashMap<>();

        if (advertiserView != null) {
            assetViewMap.put("100", advertiserView);
        }
        if (titleView != null) {
            assetViewMap.put("101", titleView);
        }
        if (bodyView != null) {
            assetViewMap.put("102", bodyView);
        }
        if (callToActionView != null) {
            assetViewMap.put("106", callToActionView);
        }
        if (iconView != null) {
            assetViewMap.put("105", iconView);
        }
        if (socialContextView != null) {
            assetViewMap.put("200", socialContextView);
        }
        // The media view is put in under its key even when it is null, unlike the optional views
        // above.
        assetViewMap.put("103", mediaView);

        // The new mapper gets this view, the media view and the key-to-view map; it is kept in
        // adMapper so the next setNativeAd can untrack it.
        this.adMapper.trackView(this, mediaView, assetViewMap);
    }

    /* getter / setter */
    public final ViewGroup getAssetsContainer() {
        return assetsContainer;
    }

    public final void setAssetsContainer(ViewGroup viewGroup) {
        assetsContainer = viewGroup;
    }

    public final View getAdvertiserView() {
        return advertiserView;
    }

    public final void setAdvertiserView(View advertiserView) {
        this.advertiserView = advertiserView;
    }

    public final View getTitleView() {
        return titleView;
    }

    public final void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    public final View getIconView() {
        return iconView;
    }

    public final void setIconView(View iconView) {
        this.iconView = iconView;
    }

    public final GfpMediaView getMediaView() {
        return mediaView;
    }

    public final void setMediaView(GfpMediaView mediaView) {
        this.mediaView = mediaView;
    }

    public final View getBodyView() {
        return bodyView;
    }

    public final void setBodyView(View bodyView) {
        this.bodyView = bodyView;
    }

    public final View getCallToActionView() {
        return callToActionView;
    }

    public final void setCallToActionView(View callToActionView) {
        this.callToActionView = callToActionView;
    }

    public final View getSocialContextView() {
        return socialContextView;
    }

    public final void setSocialContextView(View socialContextView) {
        this.socialContextView = socialContextView;
    }

    public final GfpAdChoicesView getAdChoicesView() {
        return adChoicesView;
    }

    public final void setAdChoicesView(GfpAdChoicesView adChoicesView) {
        this.adChoicesView = adChoicesView;
    }
}
