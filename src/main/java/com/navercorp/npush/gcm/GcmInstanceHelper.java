/*
 * Persists the sender id in a private preference file kept apart from GcmSettings.
 * GcmMessaging.register writes it, and GcmInstanceIDService reads it to register again.
 */
package com.navercorp.npush.gcm;

import android.content.Context;

/**
 * Keeps the sender id the app registered with, in the push library's preferences.
 */
public final class GcmInstanceHelper {

    private static final String PREFERENCES_NAME = "npush_instance";
    private static final String KEY_SENDER_ID = "sender_id";

    private GcmInstanceHelper() {
    }

    public static void setGcmSenderId(Context context, String senderId) {
        // Applied asynchronously; a later call overwrites the previous id, as only one is kept.
        context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit().putString(KEY_SENDER_ID, senderId).apply();
    }

    /** The registered sender id, or null before any registration. */
    public static String getGcmSenderId(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(KEY_SENDER_ID, null);
    }
}
