/*
 * Runs a schedule of video ad breaks against content playback. The constructor turns each ad break
 * that has sources into an AdBreakContainer, gives each source its own GfpVideoAdManager, and
 * sorts the breaks into pre-roll, mid-roll and post-roll lists. start() polls on the main thread
 * every 250 ms and walks the breaks in that order. It fetches breaks whose prefetch window has
 * come, readies a loaded linear source or a nonlinear view, and drops finished breaks until none
 * remain. Each source publishes its status through a PublishSubject to its break, and the break
 * recomputes its own status from them. Breaks, sources and the loop share isAdCanBeDisplayed,
 * isContentCompleted and currentVideoAdManager; the player callback sets isContentCompleted.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.LinearAdType;
import com.naver.gfpsdk.model.type.NonLinearViewStatusType;
import com.naver.gfpsdk.provider.AdVideoPlayer;
import com.naver.gfpsdk.util.CollectionUtils;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

class VideoAdBreakProcessor {

    private static final String LOG_TAG = "VideoAdBreakProcessor";

    /**
     * Poll period in milliseconds for the interval started in start().
     */
    private static final long UPDATE_TIME_INTERVAL = 250;
    /**
     * A mid-roll may still start this long after its offset: with offset 60000 it is startable up
     * to 70000.
     */
    @VisibleForTesting
    static final long MID_ROLL_PLAY_BUFFER_TIME_MILLIS = 10 * 1000;
    /**
     * Nonlinear ads are not shown in the last five seconds of content: with a duration of 120 a
     * view must begin before 115000.
     */
    static final long NONLINEAR_DISPLAY_BUFFER_TIME_MILLIS = 5 * 1000;

    /**
     * Source statuses are distinct powers of two, so cumulativeStatus can OR them together and
     * hasStatus can test them with a mask; lastStatus holds just one of them.
     */
    static final int AD_SOURCE_IDLE = 1;
    static final int AD_SOURCE_FETCHING = 2;
    static final int AD_SOURCE_LOADED = 4;
    static final int AD_SOURCE_READIED_TO_START = 8;
    static final int AD_SOURCE_REQUESTED_TO_START = 16;
    static final int AD_SOURCE_STARTED = 32;
    static final int AD_SOURCE_OCCURRED_LOAD_ERROR = 64;
    static final int AD_SOURCE_OCCURRED_START_ERROR = 128;
    static final int AD_SOURCE_COMPLETED = 256;

    /**
     * Break statuses are plain sequential values and are stored one at a time, not combined.
     */
    static final int AD_BREAK_IDLE = 0;
    static final int AD_BREAK_FETCHING = 1;
    static final int AD_BREAK_STARTABLE = 2;
    static final int AD_BREAK_ALL_ADS_COMPLETED = 3;

    private final Context context;
    private final AdParam adParam;
    private final VideoAdScheduleParam videoAdScheduleParam;
    private final VideoAdSchedule videoAdSchedule;
    private final AdVideoPlayer adVideoPlayer;
    private final VideoAdRenderingSettings renderingSettings;
    private final GfpVideoAdScheduleManager adScheduleManager;

    /**
     * Not final, because setAdContainer swaps it and moves nonLinearContainer along.
     */
    @VisibleForTesting
    FrameLayout adContainer;

    /**
     * Full-size child of adContainer that holds every nonlinear ad view; it is created here and
     * detached in destroy.
     */
    @VisibleForTesting
    final FrameLayout nonLinearContainer;

    /**
     * Registered with the player in the constructor and removed in destroy.
     */
    @VisibleForTesting
    final InnerAdVideoPlayerCallback innerAdVideoPlayerCallback;

    /**
     * Lists are filled by createAndSetAdBreaks in schedule order, and start() polls them in the
     * order pre, mid, post.
     */
    @VisibleForTesting
    final List<AdBreakContainer> preRollList;

    @VisibleForTesting
    final List<AdBreakContainer> midRollList;

    @VisibleForTesting
    final List<AdBreakContainer> postRollList;

    /**
     * Null until start() runs; once set it stays non-null even after disposal, so start() never
     * builds a second loop.
     */
    @VisibleForTesting
    Disposable intervalScheduleSubscription;

    /**
     * Set by pause() and cleared by resume(); while true, poll ticks are skipped.
     */
    @VisibleForTesting
    boolean isSchedulePaused;

    /**
     * Set when a linear source is readied to start and cleared when its break reaches
     * all-completed. While it is true, poll ticks are skipped and content completion is not
     * recorded.
     */
    @VisibleForTesting
    boolean isAdCanBeDisplayed;

    /**
     * Set from the player's onCompleted callback. Once true, getContentPosition reports the full
     * duration, non-post-roll breaks are dropped, and post-rolls become startable.
     */
    @VisibleForTesting
    boolean isContentCompleted;

    /**
     * When true, a completing break does not make the nonlinear container visible again.
     */
    @VisibleForTesting
    boolean hideNonLinearContainer;

    @VisibleForTesting
    boolean hideLinearOverlayUi;

    /**
     * Handed to each manager when its source is fetched, so it must be set before fetching to
     * reach that manager.
     */
    @VisibleForTesting
    GfpVideoAdQoeListener qoeListener;

    /**
     * Applied only to managers built by createAndSetAdBreaks while it is non-null.
     */
    @VisibleForTesting
    EventUrlLogListener eventUrlLogListener;

    /**
     * Applied to remind text views when they are readied for display, and pushed to already loaded
     * views by the setter.
     */
    @VisibleForTesting
    RemindTextAdViewAttributes outerRemindTextAdViewAttributes;

    @VisibleForTesting
    FrameLayout outerRemindTextAdViewContainer;

    /**
     * Manager of the source most recently readied to start; pause and resume are forwarded to it.
     * It is cleared when that source reaches a final status, and in destroy.
     */
    @VisibleForTesting
    GfpVideoAdManager currentVideoAdManager;

    /**
     * The nonlinear container is attached and the player callback registered before the breaks are
     * built. Every flag starts false, so polling is active as soon as start() is called.
     */
    VideoAdBreakProcessor(@NonNull Context context, @NonNull AdParam adParam, @NonNull VideoAdScheduleParam videoAdScheduleParam, @NonNull VideoAdSchedule videoAdSchedule, @NonNull AdVideoPlayer adVideoPlayer, @NonNull FrameLayout adContainer, @NonNull VideoAdRenderingSettings renderingSettings, @NonNull GfpVideoAdScheduleManager adScheduleManager) {

        this.context = context;
        this.adParam = adParam;
        this.videoAdScheduleParam = videoAdScheduleParam;
        this.videoAdSchedule = videoAdSchedule;
        this.adVideoPlayer = adVideoPlayer;
        this.adContainer = adContainer;
        this.renderingSettings = renderingSettings;
        this.adScheduleManager = adScheduleManager;

        this.nonLinearContainer = new FrameLayout(context);
        this.adContainer.addView(nonLinearContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));

        this.innerAdVideoPlayerCallback = new InnerAdVideoPlayerCallback();
        adVideoPlayer.addPlayerCallback(this.innerAdVideoPlayerCallback);

        this.preRollList = new ArrayList<>();
        this.midRollList = new ArrayList<>();
        this.postRollList = new ArrayList<>();
        createAndSetAdBreaks();

        this.isSchedulePaused = false;
        this.isAdCanBeDisplayed = false;
        this.isContentCompleted = false;
        this.hideNonLinearContainer = false;
        this.hideLinearOverlayUi = false;

        this.currentVideoAdManager = null;
    }

    /**
     * Clears and rebuilds all three lists synchronously through blockingGet and blockingForEach,
     * so the lists are complete when the method returns. Breaks whose source list is empty are
     * skipped. Each break's time offset is derived from the content duration.
     */
    @VisibleForTesting
    void createAndSetAdBreaks() {
        preRollList.clear();
        midRollList.clear();
        postRollList.clear();

        Observable.fromIterable(videoAdSchedule.getAdBreaks())
            .filter(adBreak -> !CollectionUtils.isEmpty(adBreak.getAdSources()))
            .map(adBreak -> new AdBreakContainer(adBreak.getId(), adBreak.getAdUnitId(), Observable.fromIterable(adBreak.getAdSources())
                .map(adSource -> {
                    // Each source gets its own deep-copied AdParam carrying this break's ad unit,
                    // the schedule and request ids, the content duration, the start delay and the
                    // source's remind flag.
                    AdParam param = adParam.deepCopyForVideoScheduleAd(adBreak.getAdUnitId(), videoAdSchedule.getVideoAdScheduleId(), videoAdSchedule.getRequestId(), videoAdScheduleParam.getDuration(), adBreak.getStartDelay(), adSource.getWithRemindAd());
                    GfpVideoAdManager videoAdManager = new GfpVideoAdManager(context, param, adVideoPlayer, adContainer, adBreak.getLinearAdType(), adBreak.getTimeOffsetMillis(videoAdScheduleParam.getDuration()));
                    videoAdManager.setRenderingSettings(renderingSettings);
                    // Only managers built while a listener is set receive it;
                    // setEventUrlLogListener does not reach managers that already exist.
                    if (eventUrlLogListener != null) {
                        videoAdManager.setEventUrlLogListener(eventUrlLogListener);
                    }
                    return new AdSourceContainer(adSource.getId(), videoAdManager);
                })
                .toList()
                .blockingGet(), adBreak.getLinearAdType(), adBreak.getTimeOffsetMillis(videoAdScheduleParam.getDuration()), adBreak.getPreFetchMillis()))
            .blockingForEach(adBreakContainer -> {
                // A break whose type matches none of these cases is built but kept in no list.
                switch (adBreakContainer.linearAdType) {
                    case PRE_ROLL:
                        preRollList.add(adBreakContainer);
                        break;
                    case MID_ROLL:
                        midRollList.add(adBreakContainer);
                        break;
                    case POST_ROLL:
                        postRollList.add(adBreakContainer);
                        break;
                }
            });
    }

    /**
     * Unregisters the player callback, stops polling, and destroys every break, which destroys its
     * managers and disposes its status subscriptions. It then empties the lists and detaches the
     * nonlinear container. Because the subscription stays non-null, start() will not run again
     * afterwards.
     */
    void destroy() {

        GfpLogger.v(LOG_TAG, "destroy");

        this.isAdCanBeDisplayed = false;
        this.isContentCompleted = false;
        this.hideNonLinearContainer = false;
        this.hideLinearOverlayUi = false;

        this.adVideoPlayer.removePlayerCallback(innerAdVideoPlayerCallback);

        if (intervalScheduleSubscription != null) {
            intervalScheduleSubscription.dispose();
        }

        // concatMapIterable flattens the three lists into one stream in the order pre, mid, post.
        Observable.just(this.preRollList, this.midRollList, this.postRollList)
            .concatMapIterable(list -> list)
            .blockingForEach(AdBreakContainer::destroy);

        this.preRollList.clear();
        this.midRollList.clear();
        this.postRollList.clear();

        this.nonLinearContainer.removeAllViews();
        if (this.adContainer != null) {
            this.adContainer.removeView(nonLinearContainer);
        }
        this.currentVideoAdManager = null;
    }

    @VisibleForTesting
    long getContentPosition() {
        // After content completes the reported position is pinned at the end: a duration of 120
        // gives 120000, whatever the player reports. Otherwise the player's current position is
        // used.
        return isContentCompleted ? videoAdScheduleParam.getDuration() * 1000L : adVideoPlayer.getCurrentPosition();
    }

    /**
     * Uses cumulative flags, so it stays true once any mid-roll source has ever started, even
     * after that source completes. Breaks removed from the poll list remain in midRollList.
     */
    @VisibleForTesting
    boolean hasMidRollEverBeenStarted() {
        return Observable.fromIterable(midRollList)
            .filter(adMidRollContainer -> adMidRollContainer.countOfAdSourceHasStatus(AD_SOURCE_STARTED) > 0)
            .count()
            .blockingGet() > 0;
    }

    /**
     * Records the flag and asks every existing manager to hide its overlay UI; the Observable
     * chain has no scheduler, so this runs synchronously.
     */
    void hideLinearAdOverlayUi() {
        hideLinearOverlayUi = true;
        Observable.just(preRollList, midRollList, postRollList)
            .concatMapIterable(list -> list)
            .forEach(adBreakContainer -> Observable.fromIterable(adBreakContainer.adSources)
                .filter(adSourceContainer -> adSourceContainer.videoAdManager != null)
                .forEach(adSourceContainer -> adSourceContainer.videoAdManager.hideOverlayUi()));
    }

    /**
     * Besides hiding the container now, the flag stops a completing break from making it visible
     * again.
     */
    void hideNonLinearAds() {

        this.hideNonLinearContainer = true;
        if (nonLinearContainer != null) {
            nonLinearContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The flag halts fetching and starting in the poll loop; any linear ad already readied is
     * paused through its manager.
     */
    void pause() {
        GfpLogger.v(LOG_TAG, "pause");

        isSchedulePaused = true;
        if (currentVideoAdManager != null) {
            currentVideoAdManager.pause();
        } else {
            GfpLogger.v(LOG_TAG, "pause - currentVideoAdManager is null");
        }
    }

    void resume() {
        GfpLogger.v(LOG_TAG, "resume");

        isSchedulePaused = false;
        if (currentVideoAdManager != null) {
            currentVideoAdManager.resume();
        }
    }

    /**
     * Passing the same container does nothing. Otherwise the nonlinear container moves to the new
     * parent and every manager is given the new container. With null, the nonlinear container is
     * only detached and the managers are not updated.
     */
    void setAdContainer(FrameLayout adContainer) {
        if (this.adContainer == adContainer) {
            return;
        }
        if (this.adContainer != null) {
            this.adContainer.removeView(nonLinearContainer);
        }
        this.adContainer = adContainer;
        if (adContainer != null) {
            this.adContainer.addView(nonLinearContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL));
            Observable.just(this.preRollList, this.midRollList, this.postRollList)
                .concatMapIterable(list -> list)
                .forEach(adBreakContainer -> Observable.fromIterable(adBreakContainer.adSources)
                    .filter(adSourceContainer -> adSourceContainer.videoAdManager != null).forEach(adSourceContainer -> adSourceContainer.videoAdManager.setAdContainer(adContainer)));
        }
    }

    void setEventUrlLogListener(EventUrlLogListener eventUrlLogListener) {
        this.eventUrlLogListener = eventUrlLogListener;
    }

    /**
     * Reaches only remind text views already loaded; views loaded later get the attributes when
     * they are readied for display.
     */
    void setOuterRemindTextAdViewAttributes(@NonNull RemindTextAdViewAttributes attributes) {
        this.outerRemindTextAdViewAttributes = attributes;

        Observable.just(preRollList, midRollList, postRollList)
            .concatMapIterable(list -> list)
            .forEach(adBreakContainer -> Observable.fromIterable(adBreakContainer.adSources)
                .filter(adSourceContainer -> adSourceContainer.nonLinearAdInfo != null && adSourceContainer.nonLinearAdInfo.getView() != null && adSourceContainer.nonLinearAdInfo.getView() instanceof BaseRemindTextAdView)
                .map(adSourceContainer -> ((BaseRemindTextAdView) adSourceContainer.nonLinearAdInfo.getView()))
                .forEach(adView -> adView.setRemindTextAdViewAttributes(attributes)));
    }

    /**
     * Same reach as the attributes setter: views loaded from now on receive the container in
     * getReadyToDisplayNonLinearAd.
     */
    void setOuterRemindTextAdViewContainer(@NonNull FrameLayout container) {
        this.outerRemindTextAdViewContainer = container;

        Observable.just(preRollList, midRollList, postRollList)
            .concatMapIterable(list -> list)
            .forEach(adBreakContainer -> Observable.fromIterable(adBreakContainer.adSources)
                .filter(adSourceContainer -> adSourceContainer.nonLinearAdInfo != null && adSourceContainer.nonLinearAdInfo.getView() != null && adSourceContainer.nonLinearAdInfo.getView() instanceof BaseRemindTextAdView)
                .map(adSourceContainer -> ((BaseRemindTextAdView) adSourceContainer.nonLinearAdInfo.getView()))
                .forEach(adView -> adView.setOuterRemindTextAdViewContainer(container)));
    }

    void setQoeListener(GfpVideoAdQoeListener qoeListener) {
        this.qoeListener = qoeListener;
    }

    void showLinearAdOverlayUi() {
        this.hideLinearOverlayUi = false;
        Observable.just(preRollList, midRollList, postRollList)
            .concatMapIterable(list -> list)
            .forEach(adBreakContainer -> Observable.fromIterable(adBreakContainer.adSources)
                .filter(adSourceContainer -> adSourceContainer.videoAdManager != null)
                .forEach(adSourceContainer -> adSourceContainer.videoAdManager.showOverlayUi()));
    }

    void showNonLinearAds() {
        this.hideNonLinearContainer = false;
        if (nonLinearContainer != null) {
            nonLinearContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first call builds the loop. With no pre-roll, content resumption is requested at
     * once. The loop works on a flattened copy of the lists, so iterator removals leave
     * preRollList, midRollList and postRollList untouched.
     */
    void start() {

        if (intervalScheduleSubscription == null) {

            if (CollectionUtils.isEmpty(preRollList)) {
                adScheduleManager.contentResumeRequest();
            }

            List<AdBreakContainer> list = Observable.just(preRollList, midRollList, postRollList)
                .concatMapIterable(l -> l).toList().blockingGet();

            // The first tick fires with no delay, and every tick runs on the Android main thread;
            // ticks are filtered out while a linear ad is readied or the schedule is paused.
            intervalScheduleSubscription = Observable.interval(0, UPDATE_TIME_INTERVAL, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .filter(tick -> !isAdCanBeDisplayed && !isSchedulePaused)
                .subscribe(tick -> {

                    Iterator<AdBreakContainer> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        // Recomputed before each break, because a break handled earlier in the
                        // same tick may have changed source statuses.
                        boolean hasMidRollEverBeenStarted = hasMidRollEverBeenStarted();
                        AdBreakContainer container = iterator.next();

                        // Once content has ended, only post-roll breaks can still play, so every
                        // other break is dropped.
                        if (isContentCompleted && container.linearAdType != LinearAdType.POST_ROLL) {
                            iterator.remove();
                            continue;
                        }

                        // A break is fetched at most once, because isFetchable requires the IDLE
                        // status and fetch moves the break out of it.
                        if (container.isFetchable(getContentPosition())) {
                            container.fetch();
                        }
                        // Checked again because readying an earlier break in this tick sets
                        // isAdCanBeDisplayed, which keeps a second linear ad from being readied in
                        // the same tick.
                        if (!isAdCanBeDisplayed && !isSchedulePaused) {
                            // A startable linear ad takes precedence; a nonlinear view is offered
                            // only when no mid-roll source has ever started.
                            if (container.isStartable(getContentPosition())) {
                                container.getReadyToStart();
                            } else if (container.hasStartableNonLinearAd() && !hasMidRollEverBeenStarted) {
                                container.getReadyToDisplayNonLinearAd(getContentPosition());
                            }
                        }
                        // A completed break stays in the loop while a nonlinear view of it is
                        // still open, unless a mid-roll has started. For example, a completed
                        // break with an unclosed remind view is kept until that view closes.
                        if (container.getStatus() == AD_BREAK_ALL_ADS_COMPLETED && (hasMidRollEverBeenStarted || !container.hasShowableNonLinearAd())) {
                            iterator.remove();
                        }
                    }

                    // Once every break is dropped, the loop ends and the schedule completion is
                    // reported; start() will not rebuild the loop.
                    if (CollectionUtils.isEmpty(list)) {
                        intervalScheduleSubscription.dispose();
                        adScheduleManager.adScheduleCompleted();
                    }
                });
        }
    }

    /**
     * Wraps one ad source and its manager. It records both the latest status and every status ever
     * reached, and publishes changes to the break that fetched it.
     */
    @VisibleForTesting
    class AdSourceContainer {

        final String adSourceId;
        final GfpVideoAdManager videoAdManager;
        final PublishSubject<Integer> statusSubject;

        /**
         * Latest single status; the break's changeStatus counts sources by this value.
         */
        int lastStatus;

        /**
         * OR of every status ever set: FETCHING then LOADED gives 1 | 2 | 4 = 7.
         */
        int cumulativeStatus;

        /**
         * Filled when the ad loads; null means there is no nonlinear part, or nothing has loaded
         * yet.
         */
        NonLinearAdInfo nonLinearAdInfo;

        AdSourceContainer(@NonNull String adSourceId, @NonNull GfpVideoAdManager videoAdManager) {
            this.adSourceId = adSourceId;
            this.lastStatus = AD_SOURCE_IDLE;
            this.cumulativeStatus = AD_SOURCE_IDLE;
            this.videoAdManager = videoAdManager;
            this.statusSubject = PublishSubject.create();
        }

        /**
         * Resets the statuses without publishing them, so the break's observer is not triggered by
         * teardown.
         */
        void destroy() {
            this.lastStatus = AD_SOURCE_IDLE;
            this.cumulativeStatus = AD_SOURCE_IDLE;
            videoAdManager.destroy();
            nonLinearAdInfo = null;
        }

        /**
         * The FETCHING status is published first, so the break's observer recomputes before
         * loading begins. The listeners are installed before loadAd so that no callback is missed.
         */
        void fetch() {
            setStatus(AD_SOURCE_FETCHING);
            videoAdManager.setAdListener(new VideoAdListener() {
                @Override
                public void onAdClicked(GfpVideoAd ad) {
                    adScheduleManager.adClicked(ad);
                }

                @Override
                public void onAdCompleted(GfpVideoAd ad) {
                    adScheduleManager.adCompleted(ad);
                    setStatus(AD_SOURCE_COMPLETED);
                }

                @Override
                public void onAdLoaded(GfpVideoAd ad) {
                    adScheduleManager.adLoaded(ad);
                    setStatus(AD_SOURCE_LOADED);
                    nonLinearAdInfo = ad.getNonLinearAdInfo();
                }

                @Override
                public void onAdStarted(GfpVideoAd ad) {
                    adScheduleManager.adStarted(ad);
                    setStatus(AD_SOURCE_STARTED);
                }

                // An error after the source has ever loaded counts as a start error, which the
                // break treats as done. An error before loading counts as a load error.
                @Override
                public void onError(GfpVideoAd ad, GfpError error) {
                    adScheduleManager.adError(ad, error);
                    if (hasStatus(AD_SOURCE_LOADED)) {
                        setStatus(AD_SOURCE_OCCURRED_START_ERROR);
                    } else {
                        setStatus(AD_SOURCE_OCCURRED_LOAD_ERROR);
                    }
                }
            });

            videoAdManager.setQoeListener(qoeListener);

            // A refused start is treated as completion; an accepted one publishes
            // REQUESTED_TO_START, which the break uses to pause content.
            videoAdManager.setOnStartListener(isStarted -> {
                if (!isStarted) {
                    setStatus(AD_SOURCE_COMPLETED);
                } else {
                    setStatus(AD_SOURCE_REQUESTED_TO_START);
                }
            });

            videoAdManager.loadAd();
        }

        /**
         * Readiable only once, after its offset, and before the last five seconds of content. With
         * offset 30000 and duration 120, a time from 30000 to 114999 qualifies.
         */
        boolean isDisplayableNonLinearAd(long time) {
            if (nonLinearAdInfo != null) {
                return !nonLinearAdInfo.isStarted() &&
                    time >= nonLinearAdInfo.getOffsetMillis() &&
                    time < videoAdScheduleParam.getDuration() * 1000L - NONLINEAR_DISPLAY_BUFFER_TIME_MILLIS;
            } else {
                return false;
            }
        }

        boolean isFetchable() {
            return this.lastStatus == AD_SOURCE_IDLE;
        }

        boolean isStartable() {
            return this.lastStatus == AD_SOURCE_LOADED;
        }

        /**
         * The view is attached to the nonlinear container according to its kind, and remind text
         * views also receive the outer container and attributes. The view is marked started so it
         * is not readied twice, and the manager is reported as ready.
         */
        void getReadyToDisplayNonLinearAd() {
            if (nonLinearAdInfo != null) {

                GfpNonLinearAdView view = nonLinearAdInfo.getView();

                if (view instanceof BaseRemindTextAdView) {
                    BaseRemindTextAdView baseRemindTextAdView = (BaseRemindTextAdView) view;
                    baseRemindTextAdView.setAdContainer(nonLinearContainer);
                    baseRemindTextAdView.setOuterRemindTextAdViewContainer(outerRemindTextAdViewContainer);
                    baseRemindTextAdView.setRemindTextAdViewAttributes(outerRemindTextAdViewAttributes);

                } else if (view instanceof BaseRemindBannerAdView) {
                    BaseRemindBannerAdView baseRemindBannerAdView = (BaseRemindBannerAdView) view;
                    baseRemindBannerAdView.setAdContainer(nonLinearContainer);
                }

                nonLinearAdInfo.setStarted(true);
                adScheduleManager.adNonLinearStartReady(videoAdManager);
            }
        }

        /**
         * Setting isAdCanBeDisplayed first suspends polling, and the manager becomes the target of
         * pause and resume before readiness is reported.
         */
        void getReadyToStart(long noticeDurationMillis) {
            isAdCanBeDisplayed = true;
            currentVideoAdManager = videoAdManager;
            currentVideoAdManager.setNoticeDurationMillis(noticeDurationMillis);
            adScheduleManager.adStartReady(videoAdManager);
            setStatus(AD_SOURCE_READIED_TO_START);
        }

        /**
         * lastStatus is updated before publishing, so the break's observer counts the new value
         * when it recomputes.
         */
        void setStatus(int status) {
            this.lastStatus = status;
            this.cumulativeStatus |= status;
            // Load error, start error and completion are final: this source's manager is released
            // and the status stream is completed instead of getting another value. A completion
            // that follows a start error leaves alone the manager of the source readied since.
            if (status == AD_SOURCE_OCCURRED_LOAD_ERROR || status == AD_SOURCE_OCCURRED_START_ERROR || status == AD_SOURCE_COMPLETED) {
                if (currentVideoAdManager == videoAdManager) {
                    currentVideoAdManager = null;
                }
                statusSubject.onComplete();
            } else {
                statusSubject.onNext(status);
            }
        }

        /**
         * With a single flag this tests whether the status was ever reached; with several flags
         * OR'ed together, all of them must have been reached.
         */
        boolean hasStatus(int status) {
            return (this.cumulativeStatus & status) == status;
        }

        int getLastStatus() {
            return lastStatus;
        }

    }

    /**
     * Groups the sources of one ad break. It fetches them together and derives its own status from
     * theirs each time one of them publishes.
     */
    @VisibleForTesting
    class AdBreakContainer {

        final String adBreakId;
        final String adUnitId;
        final List<AdSourceContainer> adSources;
        final LinearAdType linearAdType;
        final long timeOffsetMillis;
        final long preFetchMillis;

        int status = AD_BREAK_IDLE;

        /**
         * One subscription per fetched source; all are disposed in destroy.
         */
        List<Disposable> statusSubscriberList = new ArrayList<>();

        AdBreakContainer(@NonNull String adBreakId, @NonNull String adUnitId, @NonNull List<AdSourceContainer> adSources, @NonNull LinearAdType linearAdType, long timeOffsetMillis, long preFetchMillis) {
            this.adBreakId = adBreakId;
            this.adUnitId = adUnitId;
            this.adSources = adSources;
            this.linearAdType = linearAdType;
            this.timeOffsetMillis = timeOffsetMillis;
            this.preFetchMillis = preFetchMillis;
        }

        /**
         * On completion, the nonlinear container is shown again unless a caller hid it, content
         * resumption is requested for anything but a post-roll, and polling is unblocked.
         */
        void setStatus(int status) {
            this.status = status;

            if (status == AD_BREAK_ALL_ADS_COMPLETED) {
                if (!hideNonLinearContainer && nonLinearContainer.getVisibility() == View.GONE) {
                    nonLinearContainer.setVisibility(View.VISIBLE);
                }
                if (linearAdType != LinearAdType.POST_ROLL) {
                    adScheduleManager.contentResumeRequest();
                }
                isAdCanBeDisplayed = false;
            }
        }

        /**
         * Sources that are requested to start, readied or started fall in no count. For example,
         * with three sources at LOADED, LOAD_ERROR and FETCHING, 1 + 1 is not 3, so nothing
         * changes. Once the third loads, 2 + 1 = 3 and the break becomes startable. If all three
         * fail to load, 0 + 3 = 3 and the break completes.
         */
        void changeStatus() {
            int countOfStartableAd = 0;
            int countOfLoadError = 0;
            int countOfCompleted = 0;
            for (AdSourceContainer adSource : adSources) {
                if (adSource.getLastStatus() == AD_SOURCE_LOADED) {
                    countOfStartableAd++;
                } else if (adSource.getLastStatus() == AD_SOURCE_OCCURRED_LOAD_ERROR) {
                    countOfLoadError++;
                } else if (adSource.getLastStatus() == AD_SOURCE_COMPLETED || adSource.getLastStatus() == AD_SOURCE_OCCURRED_START_ERROR) {
                    countOfCompleted++;
                }
            }
            // Startable only when every source has either loaded or failed to load and at least
            // one loaded. Complete when every source has completed or failed to start or load; a mix with
            // sources still fetching or playing changes nothing.
            if (countOfStartableAd + countOfLoadError == adSources.size() && countOfStartableAd > 0) {
                setStatus(AD_BREAK_STARTABLE);
            } else if (countOfCompleted + countOfLoadError == adSources.size()) {
                setStatus(AD_BREAK_ALL_ADS_COMPLETED);
            }
        }

        /**
         * Counts by cumulative flags, so a source that has passed a status still counts after
         * moving on.
         */
        long countOfAdSourceHasStatus(int status) {
            return Observable.fromIterable(adSources)
                .filter(videoAdSourceContainer -> videoAdSourceContainer.hasStatus(status))
                .count()
                .blockingGet();
        }

        /**
         * Setting IDLE only assigns the field, because completion side effects run only for
         * ALL_ADS_COMPLETED.
         */
        void destroy() {
            setStatus(AD_BREAK_IDLE);
            Observable.fromIterable(adSources).blockingForEach(AdSourceContainer::destroy);
            adSources.clear();

            for (Disposable subscription : statusSubscriberList) {
                subscription.dispose();
            }
            statusSubscriberList.clear();
        }

        /**
         * Only an IDLE break fetches. Each source is subscribed before it is fetched, so the
         * FETCHING value it publishes synchronously reaches this break's observer.
         */
        void fetch() {
            if (status == AD_BREAK_IDLE) {
                setStatus(AD_BREAK_FETCHING);
                for (AdSourceContainer adSourceContainer : adSources) {
                    if (adSourceContainer.isFetchable()) {
                        Disposable subscription = adSourceContainer.statusSubject.subscribeWith(new DisposableObserver<Integer>() {

                            // A final status of one source may free the break to start its next
                            // loaded source at once, without waiting for a poll tick.
                            @Override
                            public void onComplete() {
                                changeStatus();
                                getReadyToStart();
                                dispose();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Integer integer) {
                                changeStatus();

                                // Content is paused only for the first source in this break that
                                // requests start; with cumulative flags a later request counts 2
                                // or more.
                                if (integer == AD_SOURCE_REQUESTED_TO_START) {
                                    if (countOfAdSourceHasStatus(AD_SOURCE_REQUESTED_TO_START) == 1) {
                                        adScheduleManager.contentPauseRequest();
                                    }
                                }
                            }
                        });
                        statusSubscriberList.add(subscription);
                        adSourceContainer.fetch();
                    }
                }
            }
        }

        boolean isFetchable(long time) {
            // Fetch window: with offset 60000 and prefetch 5000, times from 55000 to 60000
            // qualify.
            return this.status == AD_BREAK_IDLE && time >= this.timeOffsetMillis - this.preFetchMillis && time <= this.timeOffsetMillis;
        }

        /**
         * A mid-roll opens early by its notice duration and stays open for the play buffer: offset
         * 60000 with a 3-second notice gives 57000 to 70000. A post-roll waits for content to end,
         * and a pre-roll may start at any time.
         */
        boolean isStartable(long time) {
            boolean isStartableTime;
            if (linearAdType == LinearAdType.MID_ROLL) {
                isStartableTime = time >= timeOffsetMillis - getNoticeDurationMillis() && time <= timeOffsetMillis + MID_ROLL_PLAY_BUFFER_TIME_MILLIS;
            } else if (linearAdType == LinearAdType.POST_ROLL) {
                isStartableTime = isContentCompleted;
            } else {
                isStartableTime = true;
            }
            return this.status == AD_BREAK_STARTABLE && hasStartableAdSource() && isStartableTime;
        }

        long getNoticeDurationMillis() {
            // The notice applies only to a mid-roll with a positive notice setting, and only
            // before any source in the break has been readied. A setting of 3 seconds gives 3000,
            // which only the break's first ad receives.
            return linearAdType == LinearAdType.MID_ROLL && videoAdScheduleParam.getAdNoticeDurationSec() > 0 && countOfAdSourceHasStatus(AD_SOURCE_READIED_TO_START) <= 0 ? videoAdScheduleParam.getAdNoticeDurationSec() * 1000L : 0;
        }

        boolean hasStartableAdSource() {
            for (AdSourceContainer adSourceContainer : adSources) {
                if (adSourceContainer.isStartable()) {
                    return true;
                }
            }

            return false;
        }

        /**
         * True for a loaded nonlinear part whose view has not yet been readied for display.
         */
        boolean hasStartableNonLinearAd() {

            for (AdSourceContainer adSourceContainer : adSources) {
                if (adSourceContainer.nonLinearAdInfo != null && !adSourceContainer.nonLinearAdInfo.isStarted()) {
                    return true;
                }
            }

            return false;
        }

        /**
         * True while any source's nonlinear view exists and is not closed; this keeps a completed
         * break in the poll loop.
         */
        boolean hasShowableNonLinearAd() {
            for (AdSourceContainer adSourceContainer : adSources) {
                if (adSourceContainer.nonLinearAdInfo != null && adSourceContainer.nonLinearAdInfo.getView() != null && adSourceContainer.nonLinearAdInfo.getView().getViewStatusType() != NonLinearViewStatusType.CLOSED) {
                    return true;
                }
            }

            return false;
        }

        /**
         * Picks the first source in list order whose nonlinear view may be shown at this time;
         * nothing happens if none qualifies.
         */
        void getReadyToDisplayNonLinearAd(long time) {
            AdSourceContainer adSourceContainer = Observable.fromIterable(this.adSources)
                .filter(adSource -> adSource.isDisplayableNonLinearAd(time))
                .blockingFirst(null);

            if (adSourceContainer != null) {
                adSourceContainer.getReadyToDisplayNonLinearAd();
            }
        }

        /**
         * Readies the first loaded source in list order, with the notice duration computed before
         * its READIED status is set.
         */
        void getReadyToStart() {
            if (status == AD_BREAK_STARTABLE && hasStartableAdSource()) {
                AdSourceContainer adSourceContainer = Observable.fromIterable(this.adSources)
                    .filter(AdSourceContainer::isStartable)
                    .blockingFirst(null);

                if (adSourceContainer != null) {
                    adSourceContainer.getReadyToStart(getNoticeDurationMillis());
                }
            }
        }

        int getStatus() {
            return status;
        }
    }

    /**
     * Only onCompleted adds behavior; the other callbacks defer to the interface defaults.
     */
    @VisibleForTesting
    class InnerAdVideoPlayerCallback implements AdVideoPlayer.PlayerCallback {

        @Override
        public void onError() {
            AdVideoPlayer.PlayerCallback.super.onError();
        }

        @Override
        public void onPlay() {
            AdVideoPlayer.PlayerCallback.super.onPlay();
        }

        @Override
        public void onPause() {
            AdVideoPlayer.PlayerCallback.super.onPause();
        }

        @Override
        public void onResume() {
            AdVideoPlayer.PlayerCallback.super.onResume();
        }

        @Override
        public void onCompleted() {
            // A completion reported while a linear ad is readied or playing is not taken as the
            // end of content.
            if (!isAdCanBeDisplayed) {
                isContentCompleted = true;
            }
        }
    }
}
