/*
 * Wraps a provider's native ad object together with its display options and a tracking listener.
 * The ad's text and image assets are exposed through getter and setter pairs backed by one Bundle.
 * The setters are package-private while the getters are public, so only code in this package fills
 * the assets. Subclasses supply the render type, the validity checks and untracking. trackView
 * here only tells the listener that tracking has started, so overrides must call super.
 */
package com.naver.gfpsdk.provider;

import android.os.Bundle;
import android.view.View;

import com.naver.gfpsdk.GfpMediaView;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.Image;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.RenderType;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.CallSuper;

import java.util.Map;

/**
 * Mapper object for native ads.
 *
 */
public abstract class GfpNativeAdMapper<T> {

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    final T nativeAd;

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    final GfpNativeAdOptions nativeAdOptions;

    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    final NativeAdTrackListener trackListener;

    /**
     * Assigned only in the constructor. Each asset uses a fixed string key shared by its getter
     * and setter, and a getter returns null for an asset that was never set.
     */
    private Bundle assets;

    public GfpNativeAdMapper(T nativeAd, @NonNull GfpNativeAdOptions nativeAdOptions,
                             @NonNull NativeAdTrackListener trackListener) {

        this.assets = new Bundle();
        this.nativeAd = nativeAd;
        this.nativeAdOptions = nativeAdOptions;
        this.trackListener = trackListener;
    }

    public T getNativeAd() {
        return nativeAd;
    }

    public String getAdvertiserName() {
        return assets.getString("100");
    }

    void setAdvertiserName(String advertiserName) {
        assets.putString("100", advertiserName);
    }

    public String getBody() {
        return assets.getString("102");
    }

    void setBody(String body) {
        assets.putString("102", body);
    }

    public String getCallToAction() {
        return assets.getString("106");
    }

    void setCallToAction(String callToAction) {
        assets.putString("106", callToAction);
    }

    /**
     * Images are stored as Serializable and read back with a cast, so a key used for an Image must
     * not also be used for a string asset.
     */
    public Image getIcon() {
        return (Image) assets.getSerializable("105");
    }

    void setIcon(Image icon) {
        assets.putSerializable("105", icon);
    }

    public Image getImage() {
        return (Image) assets.getSerializable("104");
    }

    void setImage(Image image) {
        assets.putSerializable("104", image);
    }

    public String getTitle() {
        return assets.getString("101");
    }

    void setTitle(String title) {
        assets.putString("101", title);
    }

    public String getSocialContext() {
        return assets.getString("200");
    }

    void setSocialContext(String socialContext) {
        assets.putString("200", socialContext);
    }

    public abstract RenderType getRenderType();

    /**
     * Only signals onStartTrackingView to trackListener; the success, failure and untrack
     * callbacks of NativeAdTrackListener are left for subclasses to fire.
     */
    @CallSuper
    public void trackView(@NonNull GfpNativeAdView adView, @Nullable GfpMediaView mediaView,
                          @Nullable Map<String, View> clickableViews) {
        trackListener.onStartTrackingView();
    }

    public abstract void untrackView(@NonNull GfpNativeAdView adView, @Nullable GfpMediaView mediaView);

    protected abstract boolean isValidNativeAd();

    public abstract boolean isAdInvalidated();

    /**
     * Reports whether mapping the provider ad into assets worked, giving a cause string on
     * failure.
     */
    protected interface NativeAdMapperListener {

        void onMappingSuccess();

        void onMappingFailed(String cause);
    }

    /**
     * Carries the view-tracking steps of a mapper back to whoever created it; trackView in this
     * class calls only onStartTrackingView.
     */
    public interface NativeAdTrackListener {

        void onStartTrackingView();

        void onTrackViewSuccess(View view);

        void onTrackViewFailed(GfpError gfpError);

        void onUntrackView();
    }
}
