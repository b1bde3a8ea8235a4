// Stand-in for the Ace analytics client (com.nhncorp.nstatlog), which no registry serves.
// Nothing is sent: the analytics server can't be reached.
package com.nhncorp.nstatlog.ace;

public class AceClient {
    private final String appName;
    private final String host;

    public AceClient(String appName, String host) {
        this.appName = appName;
        this.host = host;
    }

    public void sendNClick(String screenName, String area, String action, String value) {
    }

    public void sendSite(String screenName) {
    }

    public void onPause() {
    }
}
