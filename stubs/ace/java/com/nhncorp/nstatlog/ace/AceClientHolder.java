// Stand-in for the Ace analytics client (com.nhncorp.nstatlog), which no registry serves.
package com.nhncorp.nstatlog.ace;

public final class AceClientHolder {
    private static AceClient client;

    private AceClientHolder() {
    }

    public static void setClient(AceClient aceClient) {
        client = aceClient;
    }

    public static AceClient getClient() {
        return client;
    }
}
