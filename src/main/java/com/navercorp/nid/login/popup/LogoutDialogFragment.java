/*
 * Wraps LogoutDialog in a DialogFragment so the dialog is rebuilt when the activity is recreated.
 * The context, callback and key listener are static and shared with LogoutDialogManager. loginId
 * is saved in the instance-state bundle. setLogoutParams must be called before the fragment is
 * shown.
 */
package com.navercorp.nid.login.popup;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;

import com.navercorp.nid.login.callback.LogoutEventCallback;

public class LogoutDialogFragment extends DialogFragment {

    // logout modes
    public static final int MODE_SERVER_ONLY = 100;
    public static final int MODE_SINGLE_ACCOUNT = 200;
    public static final int MODE_ALL_ACCOUNTS = 300;
    /**
     * Static, so these values survive the fragment being recreated with the no-argument
     * constructor. clearStaticState resets all three to null.
     */
    private static Context context;
    private static LogoutEventCallback callback;
    private static DialogInterface.OnKeyListener keyListener;
    private static final String KEY_LOGIN_ID = "loginId";
    private String loginId;
    private LogoutDialog dialog;

    public LogoutDialogFragment() {
        super();
    }

    public static void clearStaticState() {
        context = null;
        callback = null;
        keyListener = null;
    }

    /**
     * Only loginId is stored per instance; the other three arguments overwrite the static fields
     * shared by every instance.
     */
    public void setLogoutParams(Context context, String loginId, LogoutEventCallback callBack, DialogInterface.OnKeyListener ckeyListener) {
        LogoutDialogFragment.context = context;
        this.loginId = loginId;
        LogoutDialogFragment.callback = callBack;
        LogoutDialogFragment.keyListener = ckeyListener;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_LOGIN_ID, loginId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built on getActivity(), while the handler does its work and callbacks on
        // the context passed to setLogoutParams, or on the recreated activity if that was one.
        if (savedInstanceState != null) {
            // A recreated fragment starts with a null loginId, and single-account mode ignores a
            // null id, so the id is restored from the bundle.
            loginId = savedInstanceState.getString(KEY_LOGIN_ID);
            if (context instanceof Activity) {
                context = getActivity();
            }
        }
        dialog = new LogoutDialog(getActivity());
        // The handler is created here, before the dialog is shown, so the logout click always
        // finds it set.
        dialog.setLogoutCallback(context, loginId, callback);
        dialog.setOnKeyListener(keyListener);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Done before the dialog is shown, because LogoutDialog sets its content view in onCreate
        // and window features must be requested before that.
        window.requestFeature(Window.FEATURE_NO_TITLE);

        return dialog;
    }
}
