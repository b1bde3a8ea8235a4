/*
 * Wraps the NeloLog library as one shared enum instance. init() starts NeloLog with the
 * application context, a fixed collector endpoint and app id, and the user id from NeloUtils.
 * Every later call checks isInit() first, so nothing reaches NeloLog before setup succeeds. Custom
 * messages are also copied to NativeNeloReport, and that copy is made even when NeloLog is not
 * initialized. Blank keys, values and user ids are dropped without notice.
 */
package com.nhn.android.navertv.base.statistics.log.nelo;

import android.app.Application;

import com.nhn.android.navertv.base.NGlobalApplication;

import com.nhn.android.navertv.base.utils.NativeNeloReport;
import com.nhn.android.navertv.base.utils.NeloUtils;
import com.nhn.android.navertv.base.utils.StringUtils;
import com.nhncorp.nelo2.android.NeloLog;
import com.nhncorp.nelo2.android.NeloSessionMode;

/**
 * A single-element enum used as a process-wide singleton; it has no mutable fields, so all runtime
 * state lives inside NeloLog and NativeNeloReport.
 */
public enum NeloManager {
    INSTANCE;

    private static final String TAG = NeloManager.class.getSimpleName();
    private static final String NELO_COLLECTOR_ADDRESS = "https://log-collector.example/_store";
    private static final int NELO_COLLECTOR_PORT = 443;
    private static final String NELO_APPLICATION_ID = "YOUR_NELO_APP_ID";

    public void init() {
        // The global context must be an Application; this cast sits outside the try below, so a
        // mismatch is thrown to the caller rather than swallowed.
        Application application = (Application) NGlobalApplication.getContext();
        try {
            // Set before init so the session mode is already in place when init runs.
            NeloLog.setSendInitLog(NeloSessionMode.SEND_SESSION_WITH_SAVE);
            // Any exception from init is swallowed here; callers can only learn the outcome by
            // checking isInit() afterwards.
            NeloLog.init(application, NELO_COLLECTOR_ADDRESS, NELO_COLLECTOR_PORT,
                         NELO_APPLICATION_ID, "1.8.19",
                         NeloUtils.getNaverUserId());
        } catch (Exception ignore) {
        }
    }

    public boolean isInit() {
        return NeloLog.isInit();
    }

    public void setUserID(String uniqueId) {
        if (StringUtils.isBlank(uniqueId)) {
            return;
        }

        // A call made before init is dropped and nothing retries it, so the id must be set again
        // once init has succeeded.
        if (!isInit()) {
            return;
        }

        NeloLog.setUserID(uniqueId);
    }

    public void addCustomMessage(String key, String log) {
        if (StringUtils.isBlank(key) || StringUtils.isBlank(log)) {
            return;
        }

        // NeloLog gets the entry only after init, while NativeNeloReport always gets it, so the
        // two can hold different custom messages when this runs early.
        if (isInit()) {
            NeloLog.putCustomMessage(key, log);
        }
        NativeNeloReport.getInstance().putCustomMessage(key, log);
    }

    public void removeCustomMessage(String key) {
        if (StringUtils.isBlank(key)) {
            return;
        }

        if (isInit()) {
            NeloLog.removeCustomMessage(key);
        }
        // Removal reaches NativeNeloReport even before init, matching addCustomMessage, which
        // always writes there.
        NativeNeloReport.getInstance().removeCustomMessage(key);
    }

    /**
     * info, warn and error drop the message when NeloLog is not initialized; tag and message are
     * passed on without blank checks.
     */
    public void info(String tag, String message) {
        if (!isInit()) {
            return;
        }

        NeloLog.info(tag, message);
    }

    public void warn(String tag, String message) {
        if (!isInit()) {
            return;
        }

        NeloLog.warn(tag, message);
    }

    public void error(String tag, String message) {
        if (!isInit()) {
            return;
        }

        NeloLog.error(tag, message);
    }
}
