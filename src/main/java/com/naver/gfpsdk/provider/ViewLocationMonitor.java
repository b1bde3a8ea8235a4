/*
 * Measures how much of an Android view is on screen and reports ad visibility events (impressions,
 * auto-play zone, active view, exposure) to listeners. start registers scroll and global-layout
 * observers that push into a subject throttled to 100 ms on the main thread, which runs
 * checkLocation. A separate 200 ms interval drives exposure reports, but only when an exposure
 * listener was set before start. checkLocation computes the visible rect once and feeds each
 * check, which keep one-shot flags that stop clears. Active view is confirmed by a delayed
 * re-check posted on the supplied Handler.
 */
package com.naver.gfpsdk.provider;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import com.naver.gfpsdk.GfpLogger;

import androidx.annotation.VisibleForTesting;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewLocationMonitor {
    private static final String LOG_TAG = ViewLocationMonitor.class.getSimpleName();
    private static final long ACTIVE_VIEW_CHECK_INTERVAL_TIME_MILLS = 100;
    /**
     * Period of the exposure polling interval created in start.
     */
    private static final long EXPOSURE_CHANGE_CHECK_INTERVAL_TIME_MILLS = 200;

    private Handler handler;

    @VisibleForTesting
    OnImpressListener onImpressListener;
    @VisibleForTesting
    OnActiveViewListener onActiveViewListener;
    @VisibleForTesting
    OnAutoPlayListener onAutoPlayListener;
    @VisibleForTesting
    OnExposureChangeListener onExposureChangeListener;

    @VisibleForTesting
    AtomicBoolean isStarted;

    @VisibleForTesting
    View subTargetView;
    @VisibleForTesting
    View targetView;

    /**
     * Delay in ms before the active-view re-check runs; the view must still meet the range percent
     * when it fires.
     */
    @VisibleForTesting
    int activeViewCheckTime = 1000;

    /**
     * Lets start, stop and onGlobalLayout add or remove the scroll listener at most once per
     * registration.
     */
    boolean isScrollChangedListenerAdded;

    /**
     * One-shot flags: each event fires at most once between start and stop, and stop clears them
     * so a restart can report again.
     */
    boolean wasActiveViewCalled;
    boolean wasImpression1Called;
    boolean wasImpression100Called;

    private int autoPlayRangePercent;
    /**
     * Last auto-play state sent to the listener; it starts false, so the first report only happens
     * on entering the zone.
     */
    private boolean lastEnterAutoPlayLocationStatus;

    private int activeViewRangePercent;
    /**
     * True from entering the active-view range until leaving it, stop, or the delayed re-check
     * firing.
     */
    @VisibleForTesting
    AtomicBoolean wasEnterActiveViewLocation;

    @VisibleForTesting
    Runnable pendingCheckActiveViewRunnable;

    /**
     * Optional clip used instead of the root's bounds as the starting rect in getLocalVisibleRect,
     * in root coordinates.
     */
    @VisibleForTesting
    Rect checkArea;

    /**
     * Placeholder item pushed into the subject; only the fact of an emission matters.
     */
    enum Irrelevant {INSTANCE}

    @VisibleForTesting
    io.reactivex.subjects.PublishSubject<Object> locationCheckSubject;

    @VisibleForTesting
    Disposable exposureCheckSubscription;

    @VisibleForTesting
    Disposable locationCheckSubscription;

    /**
     * Nothing is observed until start; the handler is only used to post and cancel the delayed
     * active-view re-check.
     */
    public ViewLocationMonitor(@NonNull View targetView, @NonNull Handler handler) {
        this.targetView = targetView;
        this.handler = handler;
        isStarted = new AtomicBoolean(false);
        wasEnterActiveViewLocation = new AtomicBoolean(false);
        locationCheckSubject = io.reactivex.subjects.PublishSubject.create();
    }

    /**
     * Guarded by isStarted, so repeated calls do nothing. The immediate checkLocation lets an
     * already visible view report without waiting for a scroll or layout event.
     */
    public final void start() {
        if (isStarted.get()) {
            return;
        }
        isStarted.set(true);

        checkLocation();

        if (!isScrollChangedListenerAdded) {
            isScrollChangedListenerAdded = true;
            targetView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
        }
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        // throttleLast turns bursts of scroll and layout events into at most one checkLocation per
        // 100 ms window, using the latest event, on the main thread; ten scroll events within 100
        // ms give one check.
        locationCheckSubscription = (Disposable) locationCheckSubject.throttleLast(100, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribeWith(new LocationCheckSubscriber(this::checkLocation));

        // A listener set after start gets only the single check from setOnExposureChangeListener,
        // not this polling.
        if (onExposureChangeListener != null) {
            exposureCheckSubscription = Observable.interval(0, EXPOSURE_CHANGE_CHECK_INTERVAL_TIME_MILLS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                    .subscribeWith(new LocationCheckSubscriber(this::checkExposureChanged));
        }
    }

    /**
     * Guarded by isStarted. It resets all one-shot and zone flags and cancels a pending
     * active-view re-check so it cannot fire after stopping.
     */
    public final void stop() {
        if (!isStarted.get()) {
            return;
        }
        isStarted.set(false);

        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        if (isScrollChangedListenerAdded) {
            targetView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
            isScrollChangedListenerAdded = false;
        }

        wasImpression1Called = false;
        wasImpression100Called = false;
        wasActiveViewCalled = false;
        wasEnterActiveViewLocation.set(false);
        lastEnterAutoPlayLocationStatus = false;
        if (pendingCheckActiveViewRunnable != null) {
            handler.removeCallbacks(pendingCheckActiveViewRunnable);
            pendingCheckActiveViewRunnable = null;
        }

        // Always created in start, and stop only gets here after start, so it is non-null.
        locationCheckSubscription.dispose();
        if (exposureCheckSubscription != null) {
            exposureCheckSubscription.dispose();
        }
    }

    /**
     * Refused while running because the observers are registered on the current view's
     * ViewTreeObserver; stop removes them from targetView.
     */
    void setTargetView(@NonNull View view) {
        if (isStarted.get()) {
            GfpLogger.e(LOG_TAG, "To replace targetView, Monitor must be stopped.");
            return;
        }
        targetView = view;
    }

    /**
     * When set, checkLocation measures this view and the percent checks use its size; exposure
     * still measures targetView.
     */
    void setSubTargetView(@NonNull View subView) {
        subTargetView = subView;
    }

    void setCheckArea(Rect checkArea) {
        this.checkArea = checkArea;
    }

    @VisibleForTesting
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!isStarted.get()) return;

            locationCheckSubject.onNext(Irrelevant.INSTANCE);

            if (!isScrollChangedListenerAdded) {
                isScrollChangedListenerAdded = true;
                targetView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
            }
        }
    };

    @VisibleForTesting
    ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (!isStarted.get()) return;

            locationCheckSubject.onNext(Irrelevant.INSTANCE);
        }
    };

    /**
     * A non-null listener set while running triggers an immediate check, so a view that is already
     * visible reports at once.
     */
    public void setOnImpressListener(@Nullable OnImpressListener onImpressListener) {
        this.onImpressListener = onImpressListener;
        if (onImpressListener != null && isStarted.get()) {
            checkLocation();
        }
    }

    /**
     * @param activeViewRangePercent range that defines ActiveView
     */
    public void setOnActiveViewListener(@Nullable OnActiveViewListener onActiveViewListener, int activeViewRangePercent) {
        this.onActiveViewListener = onActiveViewListener;
        this.activeViewRangePercent = activeViewRangePercent;
        if (onActiveViewListener != null && isStarted.get()) {
            checkLocation();
        }
    }

    void setOnAutoPlayListener(@Nullable OnAutoPlayListener onAutoPlayListener, int autoPlayRangePercent) {
        this.onAutoPlayListener = onAutoPlayListener;
        this.autoPlayRangePercent = autoPlayRangePercent;
        if (onAutoPlayListener != null && isStarted.get()) {
            checkLocation();
        }
    }

    public void setOnExposureChangeListener(@Nullable OnExposureChangeListener onExposureChangeListener) {
        this.onExposureChangeListener = onExposureChangeListener;
        if (onExposureChangeListener != null && isStarted.get()) {
            checkExposureChanged();
        }
    }

    void setActiveViewCheckTime(int mills) {
        this.activeViewCheckTime = mills;
    }

    /**
     * Computes the visible rect once and passes it to all four checks; a sub-target replaces the
     * target's rect.
     */
    void checkLocation() {
        Rect target = getLocalVisibleRect(targetView);
        if (subTargetView != null) {
            target = getLocalVisibleRect(subTargetView);
        }

        checkAutoPlayLocation(target);
        checkActiveViewLocation(target);
        checkImpress1pxLocation(target);
        checkImpress100pLocation(target);
    }

    @VisibleForTesting
    void checkExposureChanged() {
        if (onExposureChangeListener == null) {
            return;
        }
        Rect visibleRect = getLocalVisibleRect(targetView);

        // Null means the view is not shown or is clipped out by an ancestor; that is reported as 0
        // with no rect.
        if (visibleRect == null) {
            GfpLogger.v(LOG_TAG, "exposure changed : 0.0");
            onExposureChangeListener.onExposureChanged(0, null);
            return;
        }

        double exposurePercent = (visibleRect.width() * visibleRect.height()) * 100d / (targetView.getWidth() * targetView.getHeight());
        onExposureChangeListener.onExposureChanged(exposurePercent, visibleRect);
        GfpLogger.v(LOG_TAG, "exposure changed : %.1f", exposurePercent);
    }

    /**
     * Notifies only on transitions, so a view staying in or out of the zone produces no repeated
     * calls.
     */
    void checkAutoPlayLocation(Rect visibleRect) {
        if (onAutoPlayListener == null) {
            return;
        }

        boolean isAutoPlayTarget = isViewVisibleMoreThanPercentRange(visibleRect, autoPlayRangePercent);
        if (lastEnterAutoPlayLocationStatus != isAutoPlayTarget) {
            GfpLogger.v(LOG_TAG, "onEnterAutoPlayZone() " + isAutoPlayTarget);
            lastEnterAutoPlayLocationStatus = isAutoPlayTarget;
            onAutoPlayListener.onEnterAutoPlayZone(isAutoPlayTarget);
        }
    }

    /**
     * Any visible rect with positive width and height counts; reported once per start/stop cycle.
     */
    void checkImpress1pxLocation(Rect visibleRect) {
        if (onImpressListener == null) {
            return;
        }
        if (wasImpression1Called) {
            return;
        }

        if (isImpress1p(visibleRect)) {
            GfpLogger.d(LOG_TAG, "onImpress1px()");
            onImpressListener.onImpress1px();

            wasImpression1Called = true;
        }
    }

    /**
     * Requires the full width and full height to be visible; reported once per start/stop cycle.
     */
    void checkImpress100pLocation(Rect visibleRect) {
        if (onImpressListener == null) {
            return;
        }
        if (wasImpression100Called) {
            return;
        }

        if (isViewVisibleMoreThanPercentRange(visibleRect, 100)) {
            GfpLogger.d(LOG_TAG, "onImpress100p()");
            onImpressListener.onImpress100p();

            wasImpression100Called = true;
        }
    }

    /**
     * While active view has not fired, each change of zone state is reported. Entering posts a
     * re-check after activeViewCheckTime; leaving cancels it. Staying inside does not repost, so
     * the delay runs from the first entry.
     */
    void checkActiveViewLocation(Rect visibleRect) {
        if (onActiveViewListener == null) {
            return;
        }
        if (wasActiveViewCalled) {
            return;
        }

        boolean isActiveViewTarget = isViewVisibleMoreThanPercentRange(visibleRect, this.activeViewRangePercent);
        if (isActiveViewTarget != wasEnterActiveViewLocation.get()) {
            onActiveViewListener.onEnterActiveZone(isActiveViewTarget);
        }

        if (!isActiveViewTarget) {
            wasEnterActiveViewLocation.set(false);
            if (pendingCheckActiveViewRunnable != null) {
                handler.removeCallbacks(pendingCheckActiveViewRunnable);
                pendingCheckActiveViewRunnable = null;
            }
            return;
        }

        if (wasEnterActiveViewLocation.get()) {
            return;
        }

        wasEnterActiveViewLocation.set(true);
        // The re-check measures getTargetView again instead of reusing the earlier rect, so the
        // view must still be in range after the delay.
        pendingCheckActiveViewRunnable = () -> {
            // Skips when the listener was removed or the zone was left before the delay ran out.
            if (onActiveViewListener == null || !wasEnterActiveViewLocation.get()) {
                return;
            }

            // Clearing the state lets a later check start a new wait if this re-check fails.
            wasEnterActiveViewLocation.set(false);
            pendingCheckActiveViewRunnable = null;

            Rect afterRect = getLocalVisibleRect(getTargetView());
            if (isViewVisibleMoreThanPercentRange(afterRect, this.activeViewRangePercent)) {
                GfpLogger.v(LOG_TAG, "trigger ActiveView event!");
                wasActiveViewCalled = true;
                onActiveViewListener.onActiveView();
            }
        };
        handler.postDelayed(pendingCheckActiveViewRunnable, activeViewCheckTime);
    }

    /**
     * Null-safe: a null rect means nothing is visible.
     */
    boolean isImpress1p(Rect visibleRect) {
        return visibleRect != null && visibleRect.width() > 0 && visibleRect.height() > 0;
    }

    /**
     * Each dimension is compared with the given share of getTargetView's size, truncated to int.
     * For a 300x250 target at 50, thresholds are 150 and 125: visible 300x130 passes, 300x120
     * fails. So 50 each way can pass with only 25% of the area.
     */
    boolean isViewVisibleMoreThanPercentRange(Rect visibleRect, int percent) {
        if (visibleRect == null) {
            return false;
        }

        View targetView = getTargetView();

        int intersectWidth = visibleRect.width();
        int intersectHeight = visibleRect.height();
        float targetWidth = (float) targetView.getWidth();
        float targetHeight = (float) targetView.getHeight();
        float ratio = percent / 100f;

        // width and height are each compared against the given share of the target's size
        return intersectWidth >= (int) (targetWidth * ratio) && intersectHeight >= (int) (targetHeight * ratio);
    }

    /**
     * Walks from the root down to the view. At each level the running rect is intersected with the
     * child's bounds in the parent's coordinates, then shifted into the child's own coordinates
     * plus its scroll offset. For a 1080x1920 root and a child at top 1800, the overlap 1800..1920
     * becomes 0..120 in the child. Returns null when the view is not shown, no overlap exists or
     * the result is empty.
     */
    Rect getLocalVisibleRect(View view) {
        if (view == null || !view.isShown()) {
            return null;
        }

        List<View> viewList = new ArrayList<>();
        viewList.add(view);
        View v = view;
        // Collects ancestors while the parent is a View, inserting each at index 0 so the root
        // ends up first.
        while (v.getParent() instanceof View) {
            viewList.add(0, (View) v.getParent());
            v = (View) v.getParent();
        }

        View lastView = viewList.get(0);

        // checkArea is copied because intersect and set below change visibleRect in place.
        Rect visibleRect = checkArea != null ? new Rect(checkArea) : new Rect(0, 0, lastView.getWidth(), lastView.getHeight());

        Rect currentRect = new Rect();
        Rect tempRect = new Rect();

        for (int i = 0; i < viewList.size() - 1; ++i) {
            View child = viewList.get(i + 1);
            currentRect.left = child.getLeft();
            currentRect.top = child.getTop();
            currentRect.right = child.getRight();
            currentRect.bottom = child.getBottom();

            // Rect.intersect shrinks visibleRect to the overlap and returns false when there is
            // none.
            if (!visibleRect.intersect(currentRect)) return null;
            tempRect.left = visibleRect.left - currentRect.left + child.getScrollX();
            tempRect.top = visibleRect.top - currentRect.top + child.getScrollY();
            tempRect.right = tempRect.left + visibleRect.width();
            tempRect.bottom = tempRect.top + visibleRect.height();

            if (tempRect.width() <= 0 || tempRect.height() <= 0) return null;
            visibleRect.set(tempRect);
        }

        return visibleRect;
    }

    @VisibleForTesting
    View getTargetView() {
        return subTargetView == null ? targetView : subTargetView;
    }

    /**
     * Runs the given check on each emission. After onError the stream ends, so no more checks run
     * until stop and start create a new subscription.
     */
    private class LocationCheckSubscriber extends DisposableObserver<Object> {
        private Runnable checker;

        private LocationCheckSubscriber(Runnable checker) {
            this.checker = checker;
        }

        @Override
        public void onNext(Object irrelevant) {
            checker.run();
        }

        @Override
        public void onError(Throwable t) {
            GfpLogger.e(LOG_TAG, "adError: " + t.getMessage(), t);
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Told when the view enters or leaves the auto-play range.
     */
    interface OnAutoPlayListener {
        void onEnterAutoPlayZone(boolean isEnter);
    }

    /**
     * Each callback fires at most once per start/stop cycle.
     */
    public interface OnImpressListener {
        void onImpress1px();

        void onImpress100p();
    }

    public interface OnExposureChangeListener {
        /**
         * totalExposure is a percentage of the target's area; visibleRect is null when nothing is
         * visible.
         */
        void onExposureChanged(double totalExposure, @Nullable Rect visibleRect);
    }

    /**
     * onEnterActiveZone reports zone changes; onActiveView fires once the view stays in range for
     * the check delay.
     */
    public interface OnActiveViewListener {
        void onEnterActiveZone(boolean isEnter);

        void onActiveView();
    }
}
