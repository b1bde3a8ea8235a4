/*
 * Entry point for showing the logout dialog. The constructor stores the context and callback both
 * in static fields, which are shared with the handler's cleanup, and in instance copies.
 * showLogoutDialog restores the statics from those copies after they were cleared, then builds a
 * LogoutDialogFragment and shows it through the activity's fragment manager.
 */
package com.navercorp.nid.login.popup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.navercorp.nid.login.callback.LogoutEventCallback;

public class LogoutDialogManager {

    // logout modes
    public static final int MODE_SERVER_ONLY = 100;
    public static final int MODE_SINGLE_ACCOUNT = 200;
    public static final int MODE_ALL_ACCOUNTS = 300;
    private static Context context;
    private static LogoutEventCallback callback;
    /**
     * On back-key down, dismisses the dialog and clears the shared static state. It returns false,
     * so the key event is not consumed.
     */
    DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();

                clearStaticState();
            }
            return false;
        }
    };
    private String loginId;
    private Context instanceContext;
    private LogoutEventCallback instanceCallback;

    public LogoutDialogManager(Context context, String loginId, String id, LogoutEventCallback callBack) {
        LogoutDialogManager.context = context;
        this.loginId = loginId;
        LogoutDialogManager.callback = callBack;
        this.instanceContext = context;
        this.instanceCallback = callBack;
    }

    /**
     * Also clears LogoutDialogFragment's statics, so one call resets the whole logout session.
     */
    public static void clearStaticState() {
        context = null;
        callback = null;

        LogoutDialogFragment.clearStaticState();
    }

    public void showLogoutDialog(String id) {
        // Once a finished logout or the back key has cleared the statics, the instance copies
        // refill them, so the same manager can show the dialog again.
        if (LogoutDialogManager.context == null) {
            LogoutDialogManager.context = instanceContext;
            LogoutDialogManager.callback = instanceCallback;
        }
        LogoutDialogFragment df = new LogoutDialogFragment();
        df.setLogoutParams(LogoutDialogManager.context, loginId, callback, keyListener);
        // The stored context must be an Activity, because of the cast used to reach its fragment
        // manager.
        df.show(((Activity) LogoutDialogManager.context).getFragmentManager(), "logoutDialog");
    }
}
