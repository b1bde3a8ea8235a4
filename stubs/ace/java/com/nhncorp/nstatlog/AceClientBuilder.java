// Stand-in for the Ace analytics client (com.nhncorp.nstatlog), which no registry serves.
package com.nhncorp.nstatlog;

import android.content.Context;

import com.nhncorp.nstatlog.ace.AceClient;

public class AceClientBuilder {
    private final Context context;
    private final String appName;

    public AceClientBuilder(Context context, String appName) {
        this.context = context;
        this.appName = appName;
    }

    public AceClient build(String host) {
        return new AceClient(appName, host);
    }
}
