// Stand-in for the Ace analytics client (com.nhncorp.nstatlog), which no registry serves.
// Nothing is sent: the analytics server can't be reached. The last events are kept for inspection.
package com.nhncorp.nstatlog.ace;

import java.util.ArrayList;
import java.util.List;

public class AceClient {
    private final String appName;
    private final String host;
    private final List<String> sent = new ArrayList<>();

    public AceClient(String appName, String host) {
        this.appName = appName;
        this.host = host;
    }

    public synchronized void sendNClick(String screenName, String area, String action, String value) {
        sent.add("nclick:" + screenName + "." + area + "." + action + (value.isEmpty() ? "" : "=" + value));
    }

    public synchronized void sendSite(String screenName) {
        sent.add("site:" + screenName);
    }

    public void onPause() {
    }

    public synchronized List<String> getSentEvents() {
        return new ArrayList<>(sent);
    }
}
