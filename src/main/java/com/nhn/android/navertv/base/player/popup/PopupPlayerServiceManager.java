/*
 * Singleton front end for PopupPlayerService. The first start stores the params and binds, then
 * the connection callback starts the player once the binder arrives. Later calls go straight to
 * the bound service. back and stop clear the pending params, so a connection that arrives
 * afterwards starts nothing. Queries return false or null until the service is bound.
 */
package com.nhn.android.navertv.base.player.popup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.nhn.android.navertv.base.NGlobalApplication;
import com.nhn.android.navertv.base.player.PlaybackInfo;
import com.nhn.android.navertv.base.statistics.log.NLogger;

import androidx.annotation.Nullable;

public enum PopupPlayerServiceManager {

    INSTANCE;

    public static final int REQ_BACK_POPUP_PLAYER = 5001;
    public static final int REQ_CLOSE_POPUP_PLAYER = 5002;
    /**
     * Built from this class's canonical name; PopupPlayerBroadcastReceiver compares incoming
     * actions against it.
     */
    public static final String ACTION_CLOSE =  PopupPlayerServiceManager.class.getCanonicalName() + ".action.CLOSE_POPUP_PLAYER";
    public static final String TAG = PopupPlayerServiceManager.class.getSimpleName();

    /**
     * Assigned only in onServiceConnected and never cleared here, since onServiceDisconnected only
     * logs.
     */
    private PopupPlayerService popupPlayerService;
    private PopupPlayerParams popupPlayerParams;

    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                PopupPlayerService.ServiceBinder binder = (PopupPlayerService.ServiceBinder) service;
                popupPlayerService = binder.getService();

                // Params are null when stop or back ran before the binding finished, so the
                // connection starts no player.
                if (popupPlayerParams == null) {
                    NLogger.e(TAG, "serviceConnection.onServiceConnected",
                            "onServiceConnected() popupPlayerParams == null");
                    return;
                }
                popupPlayerService.startPopupPlayer(popupPlayerParams);
            } catch (ClassCastException e) {
                NLogger.e(TAG, "serviceConnection.onServiceConnected", "binder cast error.", e);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            NLogger.d(TAG, "serviceConnection.onServiceConnected", "onServiceDisconnected() called with: name = [" + name + "]");
        }
    };

    private void bindService() {
        Context context = NGlobalApplication.getContext();
        // Binds with the application context so the binding is not tied to an activity;
        // BIND_AUTO_CREATE creates the service if needed.
        context.bindService(new Intent(context, PopupPlayerService.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void back() {
        if (popupPlayerService != null) {
            popupPlayerService.backPopupPlayer();
        }
        popupPlayerParams = null;
    }

    public boolean isRunning() {
        return popupPlayerService != null && popupPlayerService.isRunning();
    }

    public void start(PopupPlayerParams popupPlayerParams) {

        // Stored before branching so that a pending bind can use them in onServiceConnected.
        this.popupPlayerParams = popupPlayerParams;

        if (popupPlayerService != null) {
            // When a session is already running, the service ignores this call.
            popupPlayerService.startPopupPlayer(popupPlayerParams);
        } else {
            bindService();
        }
    }

    public void stop() {
        if (popupPlayerService != null) {
            popupPlayerService.stopPopupPlayer("stop by external access");
        }
        popupPlayerParams = null;
    }

    @Nullable
    public PlaybackInfo takePlayerSnapshot() {
        if (popupPlayerService != null) {
            return popupPlayerService.takePlayerSnapshot();
        }
        return null;
    }

    public boolean isRunning(int purchaseId) {
        return popupPlayerService != null && popupPlayerService.isRunning(purchaseId);
    }

}
