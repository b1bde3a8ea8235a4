// Stand-in for the push client (com.navercorp.npush GcmSettings), which no registry serves.
package com.navercorp.npush;

import android.content.Context;

/** Which service of the app receives push messages. */
public final class GcmSettings {
    private static final String PREFERENCES = "npush_settings";
    private static final String KEY_INTENT_SERVICE = "intentServiceClassName";

    private GcmSettings() {
    }

    public static void setIntentServiceClassName(Context context, String className) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_INTENT_SERVICE, className).apply();
    }
}
