/*
 * Keeps the single binding to PopupPlayerService and forwards start, stop, back and status calls
 * to it. start stores the params, then either starts the already bound service or binds it with
 * BIND_AUTO_CREATE. onServiceConnected later caches the service and starts it with the stored
 * params. back and stop clear the stored params so a later connection does not start a popup that
 * was already closed. Status queries answer false or null while no service is cached.
 */
package com.nhn.android.navertv.player.popup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.nhn.android.navertv.NGlobalApplication;
import com.nhn.android.navertv.player.PlaybackInfo;
import com.nhn.android.navertv.statistics.log.NLogger;

/**
 * 팝업플레이어 서비스를 컨트롤하는 매니저
 */
public enum PopupPlayerServiceManager {
    INSTANCE;

    /**
     * Broadcast actions handled by PopupPlayerBroadcastReceiver, which calls back and stop.
     */
    public static final String ACTION_BACK =  "com.nhn.android.navertv.popup.action.BACK_POPUP_PLAYER";
    public static final String ACTION_CLOSE = "com.nhn.android.navertv.popup.action.CLOSE_POPUP_PLAYER";
    public static final int REQ_BACK_POPUP_PLAYER = 5001;
    public static final int REQ_CLOSE_POPUP_PLAYER = 5002;


    public static final String TAG = PopupPlayerServiceManager.class.getSimpleName();

    private PopupPlayerService popupPlayerService;

    private PopupPlayerParams popupPlayerParams;

    private final ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            try {
                // A binder from a different service class fails this cast and is logged instead of
                // crashing.
                PopupPlayerService.ServiceBinder serviceBinder = (PopupPlayerService.ServiceBinder) binder;

                popupPlayerService = serviceBinder.getService();

                // Params can be null here when stop or back ran before the connection completed.
                // The service is then cached but not started.
                if (popupPlayerParams == null) {
                    NLogger.e(TAG, "serviceConnection.onServiceConnected", "onServiceConnected() popupPlayerParams == null");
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

        Intent intent = new Intent(context, PopupPlayerService.class);
        // Binds through the application context so the binding is not tied to any one activity.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void back() {
        if (popupPlayerService != null) {
            popupPlayerService.backPopupPlayer();
        }

        // Cleared even without a service, so a pending bind finds no params.
        popupPlayerParams = null;
    }

    public boolean isRunning() {
        return popupPlayerService != null && popupPlayerService.isRunning();
    }

    public void start(PopupPlayerParams params) {
        this.popupPlayerParams = params;

        if (popupPlayerService != null) {
            popupPlayerService.startPopupPlayer(params);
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
        return (popupPlayerService != null) ? popupPlayerService.takePlayerSnapshot() : null;
    }

    public boolean isRunning(int purchaseId) {
        return popupPlayerService != null && popupPlayerService.isRunning(purchaseId);
    }
}
