// Stand-in for the push client (com.navercorp.npush GcmMessaging), which no registry serves.
// No push server can be reached: registration is recorded but no token ever arrives.
package com.navercorp.npush;

import android.content.Context;

public final class GcmMessaging {
    /** checkManifest's answer when the manifest declares what push needs. */
    public static final int CODE_SUCCESS = 0;

    private static String registeredProjectId;

    private GcmMessaging() {
    }

    public static int checkManifest(Context context) {
        return CODE_SUCCESS;
    }

    public static synchronized void register(Context context, String projectId) {
        registeredProjectId = projectId;
    }

    public static synchronized void unregister(Context context) {
        registeredProjectId = null;
    }
}
