/*
 * Static entry points for push. checkManifest runs the device check and then the manifest check,
 * stopping at the first failure. register stores the sender id and sends a REGISTER intent to the
 * push service package, and unregister sends UNREGISTER. Both intents carry a PendingIntent under
 * "app" and are started through one helper that logs, instead of throwing, when starting fails.
 */
package com.navercorp.npush;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.navercorp.npush.gcm.GcmInstanceHelper;

/**
 * The app's entry to push: checks the device and manifest, and asks the device's push service
 * (the Google services framework) to register or unregister the app. The result comes back to the
 * app's intent service as a REGISTRATION intent.
 */
public final class GcmMessaging {

    private static final String GSF_PACKAGE = "com.google.android.gsf";
    private static final String ACTION_REGISTER = "com.google.android.c2dm.intent.REGISTER";
    private static final String ACTION_UNREGISTER = "com.google.android.c2dm.intent.UNREGISTER";

    private GcmMessaging() {
    }

    /** 0 when the device has the push service and the manifest declares what push needs, else a GcmCheckDevice code. */
    public static int checkManifest(Context context) {
        // The device is checked first, so the manifest is read only on a device that passed; a
        // failing device returns its own code at once.
        int result = GcmCheckDevice.gcmCheckDevice(context);
        if (result != GcmCheckDevice.CHECK_SUCCESS) {
            return result;
        }
        return GcmCheckDevice.gcmCheckManifest(context);
    }

    public static void register(Context context, String senderId) {
        // Stored before the request so that GcmInstanceIDService can later register again with the
        // same sender.
        GcmInstanceHelper.setGcmSenderId(context, senderId);
        Intent intent = new Intent(ACTION_REGISTER);
        intent.setPackage(GSF_PACKAGE);
        intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        intent.putExtra("sender", senderId);
        startService(context, intent);
    }

    public static void unregister(Context context) {
        Intent intent = new Intent(ACTION_UNREGISTER);
        intent.setPackage(GSF_PACKAGE);
        intent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
        startService(context, intent);
    }

    private static void startService(Context context, Intent intent) {
        try {
            // A RuntimeException is caught and logged here, so register and unregister never throw
            // from this call.
            context.startService(intent);
        } catch (RuntimeException e) {
            GcmLogger.error("[GcmMessaging] push service not reachable", e);
        }
    }
}
