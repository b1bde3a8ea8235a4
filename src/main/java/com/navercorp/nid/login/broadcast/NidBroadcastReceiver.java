/*
 * Turns four local broadcasts, for login and logout each starting and finishing, into
 * NidStateCallback calls. register stores the callback and subscribes through
 * LocalBroadcastManager, so it must run before any broadcast arrives, and unregister detaches it.
 * The id sent when a login starts is kept in static fields that every instance shares. When the
 * login finishes, that id is compared with NLoginManager's effective id to tell whether the
 * account changed.
 */
package com.navercorp.nid.login.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.navercorp.nid.login.NLoginManager;

@Keep
public class NidBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "NidBroadcastReceiver";
    private NidStateCallback callback;
    /**
     * Static, so the start id survives across receiver instances; empty or null means no id was
     * recorded at start.
     */
    private static String lastId = "";
    private static String lastCookie = "";


    /**
     * These wrappers ignore context and forward to the callback, which register must have set, or
     * the call throws NullPointerException.
     */
    private void onLoginStart(Context context, String id, String cookie) {
        callback.onLoginStart(id, cookie);
    }

    private void onLoginFinish(Context context, String id) {
        callback.onLoginFinish(id);
    }

    private void onLoginFinish(Context context, boolean idChanged, String prevId, String currentId) {
        callback.onLoginFinish(idChanged, prevId, currentId);
    }

    private void onLogoutStart(Context context, String id, String cookie) {
        callback.onLogoutStart(id, cookie);
    }

    private void onLogoutFinish(Context context) {
        callback.onLogoutFinish();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getAction();

        String action = intent.getAction();
        if (action == null)
            return;

        BaseBundle extras = intent.getExtras();

        if ("com.nhn.android.nid.login.started".equals(action)) {
            // getString may return null, which the TextUtils.isEmpty check below treats the same
            // as empty. With no extras, both values are reset so an older login's id is not
            // compared later.
            if (extras != null) {
                lastId = extras.getString("id");
                lastCookie = extras.getString("cookie");
            } else {
                lastId = "";
                lastCookie = "";
            }

            onLoginStart(context, lastId, lastCookie);
        } else if ("com.nhn.android.nid.login.finished".equals(action)) {
            // With no start id, a finish is reported only if a user is now logged in, and only the
            // effective id is passed on.
            if (TextUtils.isEmpty(lastId)) {
                if (NLoginManager.isLoggedIn()) {
                    onLoginFinish(context, NLoginManager.getEffectiveId());
                }
            } else {
                String currentId = NLoginManager.getEffectiveId();
                // For example, starting as "a" and ending as "b" reports idChanged true with prev
                // "a" and current "b". lastId is not cleared afterwards, so a later finish without
                // a new start compares against the same id.
                if (lastId.equals(currentId)) {
                    onLoginFinish(context, false, lastId, currentId);
                } else {
                    onLoginFinish(context, true, lastId, currentId);
                }
            }
        } else if ("com.nhn.android.nid.logout.started".equals(action)) {
            // Logout start is reported only when extras exist; a missing id or cookie arrives as
            // null.
            if (extras != null) {
                String id = extras.getString("id");
                String cookie = extras.getString("cookie");
                onLogoutStart(context, id, cookie);
            }
        } else if ("com.nhn.android.nid.logout.finished".equals(action)) {
            onLogoutFinish(context);
        }
    }

    /**
     * The filter lists the same four actions that onReceive handles; any other action would be
     * ignored there anyway.
     */
    public void register(Context context, NidStateCallback callback) {
        this.callback = callback;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.nhn.android.nid.login.started");
        intentFilter.addAction("com.nhn.android.nid.login.finished");
        intentFilter.addAction("com.nhn.android.nid.logout.started");
        intentFilter.addAction("com.nhn.android.nid.logout.finished");

        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
    }

    public void unregister(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
