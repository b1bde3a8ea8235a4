/*
 * Builds and runs one native ad request at a time by wrapping a fresh GfpNativeAdImpl for each
 * load. The constructor sets default options, and the setters change the param, options and
 * listeners used by the next loadAd. loadAd cancels any request still in flight, then wires the
 * current settings and three inner listeners into a new impl and starts it. The inner listeners
 * pass events on to the outside listeners, checking for null at the moment each event arrives. The
 * nativeAdImpl field is the shared state: it is non-null exactly while a request is pending, which
 * is what isLoading reports.
 */
package com.naver.gfpsdk;

import android.content.Context;

import com.naver.gfpsdk.model.GfpError;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;

public class GfpNativeAdLoader {
    private static final String LOG_TAG = GfpNativeAdLoader.class.getSimpleName();
    private final Context context;
    /**
     * Not final because setAdParam can replace it; an impl that is already loading keeps the param
     * it was built with, and only the next loadAd picks up the new one.
     */
    private AdParam adParam;

    @VisibleForTesting
    StatusLogListener statusLogListener;
    @VisibleForTesting
    EventUrlLogListener eventUrlLogListener;
    @VisibleForTesting
    GfpNativeAdOptions nativeAdOptions;
    @VisibleForTesting
    NativeAdRequestListener requestListener;
    @VisibleForTesting
    GfpNativeAdImpl nativeAdImpl;

    public GfpNativeAdLoader(@NonNull Context context, @NonNull AdParam adParam) {
        this.context = context;
        this.adParam = adParam;
        // These defaults (AdChoices top-right, media view on) match the Builder's own defaults;
        // setNativeAdOptions replaces them for later loads only.
        nativeAdOptions = new GfpNativeAdOptions.Builder()
                .setAdChoicePlacement(GfpNativeAdOptions.ADCHOICES_TOP_RIGHT)
                .setHasMediaView(true)
                .build();
    }

    public void setAdParam(@NonNull AdParam adParam) {
        this.adParam = adParam;
    }

    public void setNativeAdOptions(@NonNull GfpNativeAdOptions nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }

    public void setRequestListener(@NonNull NativeAdRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void loadAd() {
        // Only one request runs at a time, so calling loadAd twice destroys the first request
        // before the second is built.
        if (isLoading()) {
            GfpLogger.w(LOG_TAG, "Previous request is canceled.");
            cancel();
        }

        // Each load gets a new impl that captures the context, param and options as they are right
        // now.
        nativeAdImpl = new GfpNativeAdImpl(context, adParam);
        nativeAdImpl.setNativeAdOptions(nativeAdOptions);
        // The inner listeners read the outside listener fields when an event fires, so a listener
        // set after loadAd still receives that request's events.
        nativeAdImpl.setRequestListener(new InnerRequestListener());
        nativeAdImpl.setEventUrlLogListener(new InnerEventUrlLogListener());
        nativeAdImpl.setStatusLogListener(new InnerStatusLogListener());
        nativeAdImpl.loadAd();
    }

    public void cancel() {
        if (nativeAdImpl != null) {
            nativeAdImpl.destroy();
            nativeAdImpl = null;
        }
    }

    public boolean isLoading() {
        return nativeAdImpl != null;
    }

    void setEventUrlLogListener(EventUrlLogListener listener) {
        this.eventUrlLogListener = listener;
    }

    void setStatusLogListener(StatusLogListener listener) {
        this.statusLogListener = listener;
    }

    class InnerStatusLogListener implements StatusLogListener {
        @Override
        public void onChangedStatusLog(StatusLog statusLog) {
            if (statusLogListener != null) {
                statusLogListener.onChangedStatusLog(statusLog);
            }
        }
    }

    @VisibleForTesting
    class InnerEventUrlLogListener implements EventUrlLogListener {
        @Override
        public void onFailedToLogEvent(String eventUrl, String message) {
            if (eventUrlLogListener != null) {
                eventUrlLogListener.onFailedToLogEvent(eventUrl, message);
            }
        }

        @Override
        public void onSuccessToLogEvent(String eventUrl) {
            if (eventUrlLogListener != null) {
                eventUrlLogListener.onSuccessToLogEvent(eventUrl);
            }
        }
    }

    @VisibleForTesting
    class InnerRequestListener implements GfpNativeAdImpl.RequestListener {

        @Override
        public void onSuccessToLoad(GfpNativeAd nativeAd) {
            // The field is cleared before the callback runs, so inside onSuccessToLoad isLoading
            // is false and a loadAd started from there does not destroy the ad that was just
            // delivered.
            nativeAdImpl = null;
            if (requestListener != null) {
                requestListener.onSuccessToLoad(GfpNativeAdLoader.this, nativeAd);
            }
        }

        @Override
        public void onFailedToLoad(GfpError error) {
            // As on success, clearing first means a retry made from inside onFailedToLoad does not
            // go through cancel.
            nativeAdImpl = null;
            if (requestListener != null) {
                requestListener.onFailedToLoad(GfpNativeAdLoader.this, error);
            }
        }
    }
}
