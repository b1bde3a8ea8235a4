/*
 * Video adapter for the NDA_VIDEO render type that plays the ad described by the adm markup in the
 * ad info. onCheckAndSetAdParam requires a non-blank adm. onRequestAd builds an
 * NdaVideoPlayerController around the host player and UI container, with this adapter as its
 * listener, and starts playback. Each controller callback is logged and forwarded to the matching
 * base-class ad* method, which records status, fires events and notifies the listener.
 */
package com.naver.gfpsdk.provider;

import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.util.StringUtils;

import androidx.annotation.VisibleForTesting;

@Provider(type = CreativeType.VIDEO, value = RenderType.NDA_VIDEO)
public class NdaVideoAdapter extends GfpVideoAdAdapter implements VideoPlayerControllerListener {

    private static final String LOG_TAG = "NdaVideoAdapter";

    @VisibleForTesting String adm;
    @VisibleForTesting NdaVideoPlayerController adVideoPlayerController;
    @VisibleForTesting GfpVideoAdQoeInfo qoeInfo;

    @Override
    public void destroy() {
        // The base destroy runs first and clears the listener. The controller is then destroyed
        // and nulled, so getPlayerController returns null afterwards.
        super.destroy();

        if (adVideoPlayerController != null) {
            adVideoPlayerController.destroy();
            adVideoPlayerController = null;
        }
        qoeInfo = null;
    }

    @Override
    public AdVideoPlayerController getPlayerController() {
        // Null before onRequestAd has run and after destroy.
        return adVideoPlayerController;
    }

    @Override
    public GfpVideoAdQoeInfo getQoeInfo() {
        // Null until the controller reports onAdLoaded, and again after destroy.
        return qoeInfo;
    }

    @Override
    protected void onCheckAndSetAdParam() throws InvalidParamException {
        adm = adInfo.getAdm();
        // A blank adm fails validation with InvalidParamException.
        if (StringUtils.isBlank(adm)) {
            throw new InvalidParamException("Adm is blank.");
        }
    }

    @Override
    protected void onRequestAd() {
        NdaVideoPlayerWithAdPlayback videoPlayerWithAdPlayback = new NdaVideoPlayerWithAdPlayback();
        // The adapter passes itself as the controller's listener, which is how playback events
        // reach the callback methods below.
        adVideoPlayerController = new NdaVideoPlayerController(context,
                videoPlayerWithAdPlayback,
                adVideoPlayer,
                adUiContainer,
                renderingSettings,
                linearAdType,
                eventReporter,
                this
        );

        adVideoPlayerController.requestAndPlayAds(adm);
        // adRequested runs after requestAndPlayAds returns, so the REQUESTED log follows the
        // controller's request call.
        adRequested();
    }

    @Override
    public void onAdLoaded(GfpVideoAdQoeInfo qoeInfo) {
        GfpLogger.d(LOG_TAG, "onAdLoaded");

        // The QoE info is stored before adLoaded so that a listener's onAdLoaded can already read
        // it through getQoeInfo.
        this.qoeInfo = qoeInfo;
        adLoaded();
    }

    @Override
    public void onAdStarted() {
        GfpLogger.d(LOG_TAG, "onAdStarted");
        adStarted();
    }

    @Override
    public void onAdSkipped() {
        GfpLogger.d(LOG_TAG, "onAdSkipped");
        adSkipped();
    }

    @Override
    public void onAdClicked() {
        GfpLogger.d(LOG_TAG, "onAdClicked");
        adClicked();
    }

    @Override
    public void onAdPaused() {
        GfpLogger.d(LOG_TAG, "onAdPaused");
        adPaused();
    }

    @Override
    public void onAdResumed() {
        GfpLogger.d(LOG_TAG, "onAdResumed");
        adResumed();
    }

    @Override
    public void onAdCompleted() {
        GfpLogger.d(LOG_TAG, "onAdCompleted");
        adCompleted();
    }

    @Override
    public void onAdRequestedToStart() {
        GfpLogger.d(LOG_TAG, "onAdRequestedToStart");
        // This marks the major status RENDERED, so any error after this point is reported as a
        // start error rather than a load error.
        adRequestedToStart();
    }

    @Override
    public void onAdViewableImpression() {
        GfpLogger.d(LOG_TAG, "onAdViewableImpression");
        adViewableImpression();
    }

    @Override
    public void onError(GfpError error) {
        GfpLogger.e(LOG_TAG, "onError");
        // Whether this becomes a load error or a start error depends on the major status at the
        // moment adError runs.
        adError(error);
    }
}
