// Stand-in for the Ace analytics client (com.nhncorp.nstatlog), which no registry serves.
package com.nhncorp.nstatlog;

import android.content.Context;

/** The app's statistics identity; no push token is registered here, so the token is empty. */
public class StatLogInfo {
    private final String appName;

    public StatLogInfo(String appName, Context context) {
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public String getGcmToken() {
        return "";
    }
}
