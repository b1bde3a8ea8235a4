/*
 * Reads and writes the class name of the app's push intent service in the library's own private
 * preferences. The file is always opened through the application context, so any context gives the
 * same file.
 */
package com.navercorp.npush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of the push library kept in its own preferences: the class name of the app's intent
 * service that handles push intents.
 */
public final class GcmSettings {

    static final String PREFERENCES_NAME = "npush_settings";
    private static final String KEY_INTENT_SERVICE_CLASS_NAME = "intent_service_class_name";

    private GcmSettings() {
    }

    static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static void setIntentServiceClassName(Context context, String className) {
        // apply() writes to disk asynchronously, but a following get sees the new value at once.
        getPreferences(context).edit().putString(KEY_INTENT_SERVICE_CLASS_NAME, className).apply();
    }

    /** The class name set by the app, or GcmBaseIntentService.DEFAULT_INTENT_SERVICE_CLASS_NAME. */
    public static String getIntentServiceClassName(Context context) {
        // Until the app sets a name, GcmReceiver and GcmService route intents to the default
        // class.
        return getPreferences(context).getString(KEY_INTENT_SERVICE_CLASS_NAME,
                GcmBaseIntentService.DEFAULT_INTENT_SERVICE_CLASS_NAME);
    }
}
