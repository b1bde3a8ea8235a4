/*
 * Base for ad adapters: it tracks a major status (PICKED, LOADED, RENDERED, DESTROYED), appends
 * every status or error to statusLogList and forwards each entry to the listener.
 * internalRequestAd is the entry point: it saves PICKED, validates parameters, arms a main-looper
 * timeout and then calls onRequestAd, and subclasses report results through adError and the save
 * methods. saveMajorStatusLog stamps times at PICKED, LOADED and RENDERED for the elapsed-time
 * getters, and it clears them and cancels the timeout on DESTROYED. initViewLocationMonitor must
 * run before startViewLocationMonitor, and the monitor's callbacks drive the impression hooks.
 */
package com.naver.gfpsdk.provider;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.InvalidParamException;
import com.naver.gfpsdk.StatusLog;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.ActiveViewImpressionType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GfpAdAdapter<T extends AdapterListener> {
    private static final String LOG_TAG = "GfpAdAdapter";
    /**
     * Status names for CommonStatusLog entries; saveMajorStatusLog gives timing handling to
     * PICKED, LOADED, RENDERED and DESTROYED, and the others are logged as minor or error entries.
     */
    protected static final String CLICKED = "CLICKED";
    protected static final String DESTROYED = "DESTROYED";
    protected static final String LOADED = "LOADED";
    protected static final String OCCURRED_LOAD_ERROR = "OCCURRED_LOAD_ERROR";
    protected static final String OCCURRED_RENDERED_IMPRESSION = "OCCURRED_RENDERED_IMPRESSION";
    protected static final String OCCURRED_START_ERROR = "OCCURRED_START_ERROR";
    protected static final String OCCURRED_VIEWABLE_IMPRESSION = "OCCURRED_VIEWABLE_IMPRESSION";
    protected static final String PICKED = "PICKED";
    protected static final String RENDERED = "RENDERED";
    protected static final String REQUESTED = "REQUESTED";
    /**
     * Thresholds for startViewLocationMonitor: the percent of the view that must be visible and
     * the dwell time in milliseconds.
     */
    private static final int ACTIVE_VIEW_RANAGE_50P = 50;
    private static final int ACTIVE_VIEW_RANAGE_100P = 100;
    private static final int ACTIVE_VIEW_TIME_0S = 0;
    private static final int ACTIVE_VIEW_TIME_1S = 1000;
    private static final int ACTIVE_VIEW_TIME_2S = 2000;
    @VisibleForTesting
    ActiveViewImpressionType activeViewImpressionType = ActiveViewImpressionType.IMP_50P_1S;
    @VisibleForTesting
    String currMajorStatus = DESTROYED;
    @VisibleForTesting
    Handler handler = new Handler(Looper.getMainLooper());
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    final AtomicBoolean isAlreadyViewableImpression = new AtomicBoolean(false);
    @VisibleForTesting
    Long loadedTimeMillis = null;
    @VisibleForTesting
    ViewLocationMonitor.OnActiveViewListener onActiveViewListener;
    @VisibleForTesting
    ViewLocationMonitor.OnImpressListener onImpressListener;
    /**
     * Pick time; null until PICKED and again after DESTROYED or an unknown major status.
     */
    @VisibleForTesting
    Long pickedTimeMillis = null;
    /**
     * Render time; null until RENDERED, and it feeds getStartErrorTimeMillis.
     */
    @VisibleForTesting
    Long renderedTimeMillis = null;
    /**
     * The three save methods append every status and error here in call order.
     */
    protected final List<CommonStatusLog> statusLogList = new ArrayList<>();
    @VisibleForTesting
    Runnable timeoutRunnable;
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    ViewLocationMonitor viewLocationMonitor;
    @VisibleForTesting
    ViewLocationMonitor viewLocationMonitorDelegate;

    /**
     * A status log that also carries its error; the constructor is private, so within this class
     * only saveErrorStatusLog creates one.
     */
    public class CommonErrorStatusLog extends CommonStatusLog {
        private final GfpError error;

        private CommonErrorStatusLog(@NonNull String status, @NonNull String adapterName, @NonNull GfpError gfpError) {
            super(status, adapterName);
            this.error = gfpError;
        }

        @NonNull
        public GfpError getError() {
            return this.error;
        }
    }

    /**
     * Inner class whose category is always ADAPTER, with the runtime subclass's simple name as the
     * adapter name.
     */
    public class CommonStatusLog extends StatusLog {
        private final String adapterName;

        protected CommonStatusLog(@NonNull String status, @NonNull String adapterName) {
            super("ADAPTER", status);
            this.adapterName = adapterName;
        }

        public String getAdapterName() {
            return this.adapterName;
        }
    }

    /**
     * Gets every failure, including the load timeout and the invalid-parameter error that
     * internalRequestAd raises.
     */
    protected abstract void adError(@NonNull GfpError gfpError);

    /**
     * The save methods call the result without a null check, so implementations must return a
     * non-null listener.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    abstract T getAdapterListener();

    /**
     * Hooks the impress listener from initViewLocationMonitor calls; they do nothing unless
     * overridden.
     */
    protected void onImpress100p() {
    }

    protected void onImpress1px() {
    }

    /**
     * Throwing InvalidParamException stops the request before a timeout is armed or onRequestAd
     * runs.
     */
    protected abstract void onCheckAndSetAdParam() throws InvalidParamException;

    protected abstract void onRequestAd();

    /**
     * Saving DESTROYED first clears the timestamps and cancels the timeout, and then the monitor
     * is stopped and dropped.
     */
    @CallSuper
    public void destroy() {
        saveMajorStatusLog(DESTROYED);
        if (this.viewLocationMonitor != null) {
            stopViewLocationMonitor();
        }
        this.viewLocationMonitor = null;
        this.isAlreadyViewableImpression.set(false);
    }

    /**
     * Pick-to-load duration: picked at 1000 and loaded at 1350 gives 350; the result is 0 if
     * either stamp is missing.
     */
    protected long getAckImpressionTimeMillis() {
        Long loadedTime = this.loadedTimeMillis;
        if (loadedTime == null || this.pickedTimeMillis == null) {
            return 0;
        }
        return loadedTime.longValue() - this.pickedTimeMillis.longValue();
    }

    @NonNull
    String getCurrentMajorStatus() {
        return this.currMajorStatus;
    }

    /**
     * Milliseconds from PICKED until now; 0 if never picked or already reset.
     */
    protected long getLoadErrorTimeMillis() {
        Long pickedTime = this.pickedTimeMillis;
        if (pickedTime != null) {
            return System.currentTimeMillis() - pickedTime.longValue();
        }
        return 0;
    }

    /**
     * Milliseconds from RENDERED until now; 0 if not rendered or already reset.
     */
    protected long getStartErrorTimeMillis() {
        Long renderedTime = this.renderedTimeMillis;
        if (renderedTime != null) {
            return System.currentTimeMillis() - renderedTime.longValue();
        }
        return 0;
    }

    /**
     * Builds a fresh monitor on the shared handler, with listeners that forward to this adapter's
     * hooks; nothing is monitored until startViewLocationMonitor runs.
     */
    protected final void initViewLocationMonitor(@NonNull View view) {
        this.viewLocationMonitor = new ViewLocationMonitor(view, this.handler);
        this.onImpressListener = new ViewLocationMonitor.OnImpressListener() {
            @Override
            public void onImpress100p() {
                GfpLogger.d(GfpAdAdapter.LOG_TAG, "OnImpressListener: onImpress100p");
                GfpAdAdapter.this.onImpress100p();
            }

            @Override
            public void onImpress1px() {
                GfpLogger.d(GfpAdAdapter.LOG_TAG, "OnImpressListener: onImpress1px");
                GfpAdAdapter.this.onImpress1px();
            }
        };
        this.onActiveViewListener = new ViewLocationMonitor.OnActiveViewListener() {
            @Override
            public void onActiveView() {
                GfpLogger.d(GfpAdAdapter.LOG_TAG, "OnActiveViewListener: onActiveView");
                GfpAdAdapter.this.onActiveView();
            }

            @Override
            public void onEnterActiveZone(boolean isEnter) {
                GfpLogger.d(GfpAdAdapter.LOG_TAG, "OnActiveViewListener: onEnterActiveZone");
            }
        };
    }

    protected final void internalRequestAd(long timeoutMillis) {
        // PICKED comes first, so isActive is true and the pick time is set before any load error
        // can be reported or timed.
        saveMajorStatusLog(PICKED);
        try {
            onCheckAndSetAdParam();
            // The timeout is armed before onRequestAd, so a load that saves LOADED during that
            // call can still cancel it; a timeout of zero or less arms nothing.
            setTimeoutSetting(
                timeoutMillis,
                () -> {
                    String simpleName = getClass().getSimpleName();
                    GfpError gfpError = new GfpError(
                        GfpErrorType.LOAD_NO_FILL_ERROR,
                        "GFP_ADAPTER_LOAD_TIMEOUT",
                        String.format("%s failed to respond in a timely manner.", simpleName));
                    gfpError.setStat(EventTrackingStatType.TIMEOUT);
                    adError(gfpError);
                });
            onRequestAd();
        } catch (InvalidParamException e) {
            adError(new GfpError(GfpErrorType.LOAD_PARAM_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", e.getMessage()));
        }
    }

    /**
     * True for every status except DESTROYED, which covers both the state before the first request
     * and the state after destroy.
     */
    final boolean isActive() {
        return !this.currMajorStatus.equals(DESTROYED);
    }

    /**
     * Stops the monitor after the first viewable impression so it does not fire again; overrides
     * must call super.
     */
    @CallSuper
    protected void onActiveView() {
        this.isAlreadyViewableImpression.set(true);
        stopViewLocationMonitor();
    }

    protected final void removeTimeoutSetting() {
        this.handler.removeCallbacks(this.timeoutRunnable);
    }

    /**
     * Error entries leave currMajorStatus and the timestamps unchanged.
     */
    protected void saveErrorStatusLog(String status, @NonNull GfpError gfpError) {
        CommonErrorStatusLog commonErrorStatusLog = new CommonErrorStatusLog(status, getClass().getSimpleName(), gfpError);
        this.statusLogList.add(commonErrorStatusLog);
        getAdapterListener().onChangedStatus(this, commonErrorStatusLog);
    }

    /**
     * PICKED stamps the pick time, LOADED stamps the load time and cancels the timeout, RENDERED
     * stamps the render time, and DESTROYED or any unknown status clears all three and cancels the
     * timeout.
     */
    protected void saveMajorStatusLog(String status) {
        this.currMajorStatus = status;
        long currentTimeMillis = System.currentTimeMillis();
        int statusIndex;
        switch (status) {
            case PICKED:
                statusIndex = 0;
                break;
            case LOADED:
                statusIndex = 1;
                break;
            case RENDERED:
                statusIndex = 2;
                break;
            case DESTROYED:
                statusIndex = 3;
                break;
            default:
                statusIndex = -1;
                break;
        }
        // Index 3 (DESTROYED) and -1 (unknown) both reach the innermost reset branch.
        if (statusIndex != 0) {
            if (statusIndex != 1) {
                if (statusIndex != 2) {
                    this.pickedTimeMillis = null;
                    this.loadedTimeMillis = null;
                    this.renderedTimeMillis = null;
                    removeTimeoutSetting();
                } else {
                    this.renderedTimeMillis = Long.valueOf(currentTimeMillis);
                }
            } else {
                this.loadedTimeMillis = Long.valueOf(currentTimeMillis);
                removeTimeoutSetting();
            }
        } else {
            this.pickedTimeMillis = Long.valueOf(currentTimeMillis);
        }
        CommonStatusLog commonStatusLog = new CommonStatusLog(status, getClass().getSimpleName());
        this.statusLogList.add(commonStatusLog);
        getAdapterListener().onChangedStatus(this, commonStatusLog);
    }

    /**
     * Minor events are logged and forwarded without changing currMajorStatus or the timestamps.
     */
    protected void saveStatusLog(String status) {
        CommonStatusLog commonStatusLog = new CommonStatusLog(status, getClass().getSimpleName());
        this.statusLogList.add(commonStatusLog);
        getAdapterListener().onChangedStatus(this, commonStatusLog);
    }

    /**
     * A timeout of zero or less posts nothing and leaves any earlier runnable in timeoutRunnable.
     */
    @VisibleForTesting
    final void setTimeoutSetting(long timeoutMillis, @NonNull Runnable runnable) {
        if (timeoutMillis > 0) {
            this.timeoutRunnable = runnable;
            this.handler.postDelayed(this.timeoutRunnable, timeoutMillis);
        }
    }

    /**
     * For example, IMP_50P_2S means 50 percent visible for 2000 ms and IMP_100P_0S means fully
     * visible with no dwell; nothing happens while no monitor exists.
     */
    protected final void startViewLocationMonitor() {
        // Visible area percentage and dwell time required for a viewable impression
        int rangePercent = ACTIVE_VIEW_RANAGE_50P;
        int checkTimeMillis = ACTIVE_VIEW_TIME_1S;
        switch (this.activeViewImpressionType) {
            case IMP_50P_1S:
                break;
            case IMP_50P_2S:
                checkTimeMillis = ACTIVE_VIEW_TIME_2S;
                break;
            case IMP_100P_0S:
                rangePercent = 100;
                checkTimeMillis = 0;
                break;
            // Any other type uses the 50 percent, one-second rule.
            default:
                checkTimeMillis = ACTIVE_VIEW_TIME_1S;
                break;
        }
        ViewLocationMonitor monitor = this.viewLocationMonitor;
        if (monitor != null) {
            monitor.setOnImpressListener(this.onImpressListener);
            this.viewLocationMonitor.setOnActiveViewListener(this.onActiveViewListener, rangePercent);
            this.viewLocationMonitor.setActiveViewCheckTime(checkTimeMillis);
            this.viewLocationMonitor.start();
        }
    }

    /**
     * Stops the monitor, then clears both of its listeners; this does nothing if there is no
     * monitor.
     */
    protected final void stopViewLocationMonitor() {
        ViewLocationMonitor monitor = this.viewLocationMonitor;
        if (monitor != null) {
            monitor.stop();
            this.viewLocationMonitor.setOnActiveViewListener(null, 0);
            this.viewLocationMonitor.setOnImpressListener(null);
        }
    }
}
