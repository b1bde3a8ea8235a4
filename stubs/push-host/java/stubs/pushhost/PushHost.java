// Stand-in for the device's push service (Google's cloud messaging on the device, package com.google.android.gsf),
// which no registry serves: it answers an app's registration with a token and delivers the messages sent to a token.
package stubs.pushhost;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The push service as the device runs it (DeviceHost installs it under {@link #PACKAGE}). An app asks it to register
 * (REGISTER, with the app's PendingIntent naming the app and the sender id) or unregister (UNREGISTER); the answer
 * comes back to the app's receivers as a REGISTRATION broadcast, with the token as registration_id. {@link #send}
 * delivers a message to the app that holds a token, as a RECEIVE broadcast carrying the message's data.
 */
public class PushHost extends Service {

    public static final String PACKAGE = "com.google.android.gsf";
    public static final String ACTION_REGISTER = "com.google.android.c2dm.intent.REGISTER";
    public static final String ACTION_UNREGISTER = "com.google.android.c2dm.intent.UNREGISTER";
    private static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    private static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";

    /** app package + "/" + sender id -> token, and token -> app package */
    private static final Map<String, String> tokens = new ConcurrentHashMap<>();
    private static final Map<String, String> apps = new ConcurrentHashMap<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PendingIntent app = intent == null ? null : intent.getParcelableExtra("app");
        if (app != null) {
            String pkg = app.getCreatorPackage();
            Intent answer = new Intent(ACTION_REGISTRATION).setPackage(pkg).addCategory(pkg);
            if (ACTION_REGISTER.equals(intent.getAction())) {
                // one token per app and sender, kept until the app unregisters
                String token = tokens.computeIfAbsent(pkg + "/" + intent.getStringExtra("sender"), k -> UUID.randomUUID().toString());
                apps.put(token, pkg);
                sendBroadcast(answer.putExtra("registration_id", token));
            } else if (ACTION_UNREGISTER.equals(intent.getAction())) {
                tokens.keySet().removeIf(k -> k.startsWith(pkg + "/"));
                apps.values().removeIf(pkg::equals);
                sendBroadcast(answer.putExtra("unregistered", true));
            }
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Delivers a message to the app holding the token; false when no app holds it. */
    public static boolean send(Context context, String token, Bundle data) {
        String pkg = token == null ? null : apps.get(token);
        if (pkg == null) {
            return false;
        }
        context.sendBroadcast(new Intent(ACTION_RECEIVE).setPackage(pkg).addCategory(pkg).putExtras(data));
        return true;
    }
}
