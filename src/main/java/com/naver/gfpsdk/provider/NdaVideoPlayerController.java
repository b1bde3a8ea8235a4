/*
 * Drives one VAST video ad through the NDA ad loader and reports its lifecycle to a
 * VideoPlayerControllerListener. The constructor turns the rendering settings into AdSettings,
 * routes the ad library's logging to GfpLogger, creates the loader and registers load and error
 * listeners. requestAndPlayAds hands a VAST string to the loader. When the loader delivers an
 * AdManager, AdsLoadedListener stores it, attaches error and event listeners and calls init.
 * start() then plays the ad, and pause, resume and the overlay calls forward to the manager when
 * one exists. The playback flags are shared between these public methods and the event callbacks,
 * and destroy silences the listener and releases the manager.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.widget.FrameLayout;

import com.naver.gfpsdk.EventReporter;
import com.naver.gfpsdk.Gfp;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.GfpNonLinearAdView;
import com.naver.gfpsdk.GfpVideoAdQoeInfo;
import com.naver.gfpsdk.NonLinearAdInfo;
import com.naver.gfpsdk.NonLinearAdListenerDefaults;
import com.naver.gfpsdk.VideoAdRenderingSettings;
import com.naver.gfpsdk.VideoMediaInfo;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.LinearAdType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.model.type.VastApiFrameworkType;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdDisplayContainer;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorCode;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorEvent;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorType;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdEvent;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdLoader;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdManager;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdRequest;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdSettings;
import com.naver.gfpsdk.neonplayer.videoadvertise.AdsManagerLoadedEvent;
import com.naver.gfpsdk.neonplayer.videoadvertise.NaverAdLoader;
import com.naver.gfpsdk.neonplayer.videoadvertise.logger.AdLog;
import com.naver.gfpsdk.neonplayer.videoadvertise.player.AdProgressProvider;
import com.naver.gfpsdk.neonplayer.videoadvertise.vast.VastMediaFile;
import com.naver.gfpsdk.util.StringUtils;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;

public class NdaVideoPlayerController implements AdVideoPlayerController {
    private static final String LOG_TAG = "NdaVideoPlayerController";
    /**
     * Seconds of ad playback after which the viewable impression is reported;
     * checkViewableImpression compares it against the manager's current time in milliseconds
     * divided by 1000.
     */
    private static final float VIEWABLE_IMPRESSION_SECOND = 2f;

    /**
     * Set only by start(); pause and resume do nothing while it is false, so they cannot act
     * before playback was requested.
     */
    @VisibleForTesting
    boolean isAdStarted;
    /**
     * Keeps onAdViewableImpression to at most once per loaded ad; it is cleared again on each
     * LOADED event.
     */
    @VisibleForTesting
    boolean isCheckedViewableImpression;
    /**
     * Rebuilt on each LOADED event, and its current time is updated on every PROGRESS event after
     * that.
     */
    @VisibleForTesting
    GfpVideoAdQoeInfo qoeInfo;

    private Context context;
    private NdaVideoPlayerWithAdPlayback ndaVideoPlayerWithAdPlayback;

    /**
     * Null until the loader delivers a manager; set back to null on ALL_ADS_COMPLETED and in
     * destroy.
     */
    @VisibleForTesting
    AdManager adManager;
    /**
     * Set to true once onAdsManagerLoaded has initialized the manager; the shown code never sets
     * it back to false.
     */
    @VisibleForTesting
    boolean videoStarted;
    /**
     * Cleared on PAUSED, COMPLETED, SKIPPED and ALL_ADS_COMPLETED and set only on RESUMED; start()
     * does nothing while it is true.
     */
    @VisibleForTesting
    boolean isAdPlaying;
    @VisibleForTesting
    EventReporter eventReporter;
    @VisibleForTesting
    VideoPlayerControllerListener controllerListener;
    @VisibleForTesting
    AdLoader adLoader;

    public NdaVideoPlayerController(@NonNull Context context,
                                    @NonNull NdaVideoPlayerWithAdPlayback ndaVideoPlayerWithAdPlayback,
                                    @NonNull AdVideoPlayer adVideoPlayer,
                                    @NonNull FrameLayout adUiContainer,
                                    @NonNull VideoAdRenderingSettings renderingSettings,
                                    @NonNull LinearAdType linearAdType,
                                    @NonNull EventReporter eventReporter,
                                    @NonNull VideoPlayerControllerListener controllerListener) {
        this.context = context;
        this.ndaVideoPlayerWithAdPlayback = ndaVideoPlayerWithAdPlayback;
        this.isAdPlaying = false;
        this.eventReporter = eventReporter;
        this.controllerListener = controllerListener;

        // AdLoader settings
        AdSettings adSettings = new AdSettings();
        adSettings.setVideoLoadTimeout(renderingSettings.getVideoLoadTime());
        adSettings.setMimeTypes(renderingSettings.getMimeTypes());
        adSettings.setBitrate(renderingSettings.getBitrateKbps());
        adSettings.setLinearAdType(linearAdType);

        // Debug mode on the ad library is turned on for every non-release build of the SDK.
        if (!Gfp.Build.RELEASE) {
            adSettings.setDebugMode(true);
        }

        // Each log level of the ad library maps one to one onto the GfpLogger level of the same
        // name, passing tag, message and throwable through unchanged.
        adSettings.setAdLog(new AdLog() {
            @Override
            public void v(@NonNull String tag, @NonNull String message, Throwable error) {
                GfpLogger.v(tag, message, error);
            }

            @Override
            public void i(@NonNull String tag, @NonNull String message, Throwable error) {
                GfpLogger.i(tag, message, error);
            }

            @Override
            public void d(@NonNull String tag, @NonNull String message, Throwable error) {
                GfpLogger.d(tag, message, error);
            }

            @Override
            public void w(@NonNull String tag, @NonNull String message, Throwable error) {
                GfpLogger.w(tag, message, error);
            }

            @Override
            public void e(@NonNull String tag, @NonNull String message, Throwable error) {
                GfpLogger.e(tag, message, error);
            }
        });
        this.adLoader = new NaverAdLoader(context, adSettings, eventReporter);

        adLoader.addAdsLoadedListener(new AdsLoadedListener());

        // Errors raised by the loader itself, before any AdManager exists, are converted and sent
        // to the listener; errors during play come through the manager's own listener instead.
        adLoader.addAdErrorListener(adErrorEvent -> {
            GfpLogger.e(LOG_TAG, "Ad Error: %s", adErrorEvent.getAdErrorCode());
            this.controllerListener.onError(convertErrorCode(adErrorEvent));
        });

        // The player and UI container must be attached before any request, because
        // requestAndPlayAds reads them back to build the AdDisplayContainer.
        this.ndaVideoPlayerWithAdPlayback.setVideoAdUi(adVideoPlayer, adUiContainer);

        // set listeners
        this.ndaVideoPlayerWithAdPlayback.setOnContentCompleteListener(() -> adLoader.contentComplete());
    }

    /**
     * Reads playback time from the manager in milliseconds, so 2500 ms gives 2.5 s, which reaches
     * the threshold, sets the flag and fires the callback; 1999 ms gives 1.999 s and nothing
     * happens. The field is copied to a local first so it cannot turn null between the check and
     * the read.
     */
    @VisibleForTesting
    void checkViewableImpression() {
        AdProgressProvider adManager = this.adManager;
        if (adManager == null) return;

        if (!isCheckedViewableImpression) {
            float totalSeconds = adManager.getAdProgress().getCurrentTime() / 1000f;
            if (totalSeconds >= VIEWABLE_IMPRESSION_SECOND) {
                isCheckedViewableImpression = true;
                controllerListener.onAdViewableImpression();
            }
        }
    }

    /**
     * A null event yields LOAD_NO_FILL_ERROR with the code "GFP_UNSPECIFIED_ERROR" and no stat.
     * Otherwise the stat comes from the error code, the error type comes from the error kind, and
     * any kind other than LOAD or PLAY keeps the LOAD_NO_FILL_ERROR default.
     */
    @VisibleForTesting
    GfpError convertErrorCode(AdErrorEvent adErrorEvent) {
        GfpErrorType gfpErrorType = GfpErrorType.LOAD_NO_FILL_ERROR;
        String errorCode = "GFP_UNSPECIFIED_ERROR";
        String errorMessage = null;

        EventTrackingStatType eventTrackingStatType;

        GfpError gfpError;
        if (adErrorEvent == null) {
            //기본값 생성
            gfpError = new GfpError(gfpErrorType, errorCode);
        } else {
            EventTrackingStatType errorStat;
            // For example, VAST_MEDIA_LOAD_TIMEOUT maps to TIMEOUT, VAST_EMPTY_RESPONSE to
            // NO_FILL, and every other code to ERROR.
            switch (adErrorEvent.getAdErrorCode()) {
                case VAST_EMPTY_RESPONSE:
                    errorStat = EventTrackingStatType.NO_FILL;
                    break;

                case VAST_LOAD_TIMEOUT:
                case VAST_MEDIA_LOAD_TIMEOUT:
                    errorStat = EventTrackingStatType.TIMEOUT;
                    break;

                default:
                    errorStat = EventTrackingStatType.ERROR;
                    break;
            }

            switch (adErrorEvent.getAdErrorType()) {
                case LOAD:
                    gfpErrorType = GfpErrorType.LOAD_NO_FILL_ERROR;
                    break;

                case PLAY:
                    gfpErrorType = GfpErrorType.VIDEO_PLAYBACK_ERROR;
                    break;
            }

            // The numeric code of the library error becomes the string error code of the GfpError.
            errorCode = String.valueOf(adErrorEvent.getAdErrorCode().getErrorCode());
            errorMessage = adErrorEvent.getMessage();
            eventTrackingStatType = errorStat;
            gfpError = new GfpError(gfpErrorType, errorCode, errorMessage);
            gfpError.setStat(eventTrackingStatType);
        }
        return gfpError;
    }

    /**
     * Swapping in a listener that does nothing means that any callback still arriving from the
     * loader or the manager hits the no-op, since every registered lambda reads the
     * controllerListener field at the moment it is called.
     */
    void destroy() {
        controllerListener = new VideoPlayerControllerListener() {
            @Override
            public void onAdLoaded(GfpVideoAdQoeInfo qoeInfo) {

            }

            @Override
            public void onAdViewableImpression() {

            }

            @Override
            public void onAdStarted() {

            }

            @Override
            public void onAdSkipped() {

            }

            @Override
            public void onAdPaused() {

            }

            @Override
            public void onAdResumed() {

            }

            @Override
            public void onAdCompleted() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdRequestedToStart() {

            }

            @Override
            public void onError(GfpError error) {

            }
        };

        // Releasing and nulling the manager makes the later overlay, pause and resume calls skip
        // it.
        if (adManager != null) {
            adManager.release();
            adManager = null;
        }
    }

    @Override
    public String getLoudnessInfo() {
        return ndaVideoPlayerWithAdPlayback.getLoudnessInfo();
    }

    @Override
    public NonLinearAdInfo getNonLinearAdInfo() {
        return ndaVideoPlayerWithAdPlayback.getNonLinearAdInfo();
    }

    /**
     * Copies type, size, bitrate and URL from the media file that the playback view currently
     * reports into a new VideoMediaInfo.
     */
    @Override
    public VideoMediaInfo getVideoMediaInfo() {
        VastMediaFile vastMediaFile = ndaVideoPlayerWithAdPlayback.getVastMediaFile();

        return new VideoMediaInfo(vastMediaFile.getType(), vastMediaFile.getWidth(),
                vastMediaFile.getHeight(), vastMediaFile.getBitrate(),
                vastMediaFile.getMediaFileUrl());
    }

    @Override
    public boolean hasVideoStarted() {
        return this.videoStarted;
    }

    @Override
    public void hideOverlayUi() {
        AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.hideOverlayUi();
        }
    }

    /**
     * Ignored before start(). Otherwise it pauses the manager when one exists and always pauses
     * the playback view too.
     */
    @Override
    public void pause() {
        if (!this.isAdStarted) {
            GfpLogger.d(LOG_TAG, "pause - isAdStarted is false.");
            return;
        }

        AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.pause();
        }
        ndaVideoPlayerWithAdPlayback.pause();
    }

    /**
     * A blank string is reported as a LOAD error with VAST_EMPTY_RESPONSE, which convertErrorCode
     * turns into LOAD_NO_FILL_ERROR with stat NO_FILL, and the loader is never called. A previous
     * manager is released here, but the field keeps pointing at it until onAdsManagerLoaded
     * replaces it.
     */
    void requestAndPlayAds(@NonNull String vastString) {
        if (StringUtils.isBlank(vastString)) {
            GfpLogger.e(LOG_TAG, "No VAST string.");
            controllerListener.onError(convertErrorCode(new AdErrorEvent(AdErrorType.LOAD, AdErrorCode.VAST_EMPTY_RESPONSE, "")));
            return;
        }

        if (this.adManager != null) {
            this.adManager.release();
        }

        AdRequest request = new AdRequest();
        request.setAdResponse(vastString);

        // Ties the request to the UI container and video player attached in the constructor; the
        // third argument is passed as null.
        AdDisplayContainer adDisplayContainer = new AdDisplayContainer(this.ndaVideoPlayerWithAdPlayback.getAdUiContainer(), this.ndaVideoPlayerWithAdPlayback.getVideoAdPlayer(), null);

        // The content progress provider is handed to the loader before requestAds, so it is in
        // place when the request is made.
        adLoader.setContentProgressProvider(ndaVideoPlayerWithAdPlayback.getContentProgressProvider());
        // Request ads for the given VAST response
        adLoader.requestAds(request, adDisplayContainer);
    }

    /**
     * Ignored before start(). Otherwise it resumes the manager when one exists and always tells
     * the playback view to play.
     */
    @Override
    public void resume() {
        if (!this.isAdStarted) {
            GfpLogger.d(LOG_TAG, "resume - isAdStarted is false.");
            return;
        }

        AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.resume();
        }
        ndaVideoPlayerWithAdPlayback.play();
    }

    @Override
    public void showOverlayUi() {
        AdManager adManager = this.adManager;
        if (adManager != null) {
            adManager.showOverlayUi();
        }
    }

    /**
     * Calls adManager without a null check, so it must follow onAdsManagerLoaded. The listener
     * hears onAdRequestedToStart before the manager starts, and isAdStarted is set afterwards,
     * which enables pause and resume.
     */
    @Override
    public void start() {
        GfpLogger.d(LOG_TAG, "start - isAdPlaying is " + this.isAdPlaying);

        if (!this.isAdPlaying) {
            this.controllerListener.onAdRequestedToStart();
            adManager.start();
            this.isAdStarted = true;
        }
    }

    /**
     * Receives the AdManager created for the request and turns its events into listener callbacks
     * and state changes on the outer controller.
     */
    private class AdsLoadedListener implements AdLoader.AdLoadedListener {
        /**
         * Builds a fresh QoE record from the ad data map of the LOADED event; keys that are
         * missing, blank or unparsable give 0 for the numeric fields through the converters below.
         */
        private void setQoeInfo(AdEvent adEvent) {
            qoeInfo = new GfpVideoAdQoeInfo();
            qoeInfo.setProvider(RenderType.NDA_VIDEO.getRenderTypeName());
            qoeInfo.setPlacementType(adEvent.getAdData().get("adPlacementType"));
            qoeInfo.setDuration(stringToDouble(adEvent.getAdData().get("adDuration")));
            qoeInfo.setSkipOffset(stringToDouble(adEvent.getAdData().get("adSkipOffset")));
            qoeInfo.setMediaWidth(stringToInteger(adEvent.getAdData().get("adMediaWidth")));
            qoeInfo.setMediaHeight(stringToInteger(adEvent.getAdData().get("adMediaHeight")));
        }

        /**
         * For example, "15.5" gives 15.5, while a blank or null value and text such as "abc" both
         * give 0 instead of throwing.
         */
        private double stringToDouble(String value) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }

            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /**
         * For example, "640" gives 640, but "640.0" gives 0, because Integer.parseInt rejects a
         * decimal point and the exception is caught.
         */
        private int stringToInteger(String value) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }

            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }


        /**
         * Builds a reminder view only for the REMIND_BANNER and REMIND_TEXT framework types and
         * attaches it to the non-linear info through setView. Missing info, a missing type or any
         * other type leaves the info untouched.
         */
        private void initNonLinearView() {
            NonLinearAdInfo nonLinearAdInfo = ndaVideoPlayerWithAdPlayback.getNonLinearAdInfo();
            if (nonLinearAdInfo == null || nonLinearAdInfo.getApiFrameworkType() == null) {
                return;
            }

            if (nonLinearAdInfo.getApiFrameworkType() == VastApiFrameworkType.REMIND_BANNER) {
                RemindBannerAdView remindBannerAdView = new RemindBannerAdView(context);
                remindBannerAdView.init(nonLinearAdInfo, eventReporter);
                remindBannerAdView.setNonLinearAdListener(new GfpNonLinearAdView.NonLinearAdListener() {
                    @Override
                    public void onImpression() {
                        // Impression handling is left to the shared default rather than forwarded
                        // to the controller listener.
                        NonLinearAdListenerDefaults.onImpression(this);
                    }

                    @Override
                    public void onClicked() {
                        // A click on the reminder view is reported like a click on the video ad.
                        if (controllerListener != null) controllerListener.onAdClicked();
                    }
                });
                nonLinearAdInfo.setView(remindBannerAdView);
            } else if (nonLinearAdInfo.getApiFrameworkType() == VastApiFrameworkType.REMIND_TEXT) {
                RemindTextAdView remindTextAdView = new RemindTextAdView(context);
                remindTextAdView.init(nonLinearAdInfo, eventReporter);
                remindTextAdView.setNonLinearAdListener(new GfpNonLinearAdView.NonLinearAdListener() {
                    @Override
                    public void onImpression() {
                        NonLinearAdListenerDefaults.onImpression(this);
                    }

                    @Override
                    public void onClicked() {
                        if (controllerListener != null) controllerListener.onAdClicked();
                    }
                });
                nonLinearAdInfo.setView(remindTextAdView);
            }
        }

        /**
         * The field is assigned first and then read back into a local, so the listener setup below
         * works on one reference even if the field changes later.
         */
        @Override
        public void onAdsManagerLoaded(@NonNull AdsManagerLoadedEvent adsManagerLoadedEvent) {
            adManager = adsManagerLoadedEvent.getAdManager();
            AdManager adManager = NdaVideoPlayerController.this.adManager;
            if (adManager == null) return;

            // Add a listener for ad errors.

            adManager.addAdErrorListener(adErrorEvent -> {
                GfpLogger.e(LOG_TAG, "Ad Error: %s , %s", adErrorEvent.getAdErrorCode(), adErrorEvent.getMessage());
                controllerListener.onError(convertErrorCode(adErrorEvent));
            });

            // Add a listener for ad events
            adManager.addAdEventListener(adEvent -> {
                // COMPLETED only clears the playing flag. ALL_ADS_COMPLETED also reports
                // completion and releases the manager, so calls after it skip the manager.
                switch (adEvent.getType()) {
                    case LOADED:
                        // Order matters here: the viewable flag is reset, then the non-linear view
                        // and the QoE record are built, and only then is the listener told, so it
                        // receives the new qoeInfo and can read the attached view.
                        isCheckedViewableImpression = false;
                        initNonLinearView();
                        setQoeInfo(adEvent);
                        controllerListener.onAdLoaded(qoeInfo);
                        break;
                    case STARTED:
                        controllerListener.onAdStarted();
                        break;
                    case PAUSED:
                        isAdPlaying = false;
                        controllerListener.onAdPaused();
                        break;
                    case RESUMED:
                        isAdPlaying = true;
                        controllerListener.onAdResumed();
                        break;
                    case PROGRESS:
                        // Each progress tick may fire the viewable impression; the playback time
                        // is recorded only once a QoE record exists from LOADED.
                        checkViewableImpression();
                        if (qoeInfo != null) {
                            double currentTime = stringToDouble(adEvent.getAdData().get("adCurrentTime"));
                            qoeInfo.setCurrentTime(currentTime);
                        }
                        break;
                    case COMPLETED:
                        isAdPlaying = false;
                        break;

                    case SKIPPED:
                        isAdPlaying = false;
                        controllerListener.onAdSkipped();
                        break;
                    case CLICKED:
                        controllerListener.onAdClicked();
                        break;
                    case ALL_ADS_COMPLETED:
                        isAdPlaying = false;
                        controllerListener.onAdCompleted();
                        if (NdaVideoPlayerController.this.adManager != null) {
                            NdaVideoPlayerController.this.adManager.release();
                            NdaVideoPlayerController.this.adManager = null;
                        }
                        break;
                }
            });

            // init runs after both listeners are registered, so events raised during or after init
            // reach them.
            adManager.init();
            videoStarted = true;
        }
    }
}
