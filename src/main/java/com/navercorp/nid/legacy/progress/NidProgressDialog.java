/*
 * Wraps one ProgressDialog whose field is shared by show, hide, setMessage and a dismiss listener,
 * all under the progressSync lock. Every show dismisses the current dialog and builds a fresh
 * indeterminate one. hide dismisses it and clears the field, and setMessage updates it only while
 * one exists. Cancelling a dialog that has no listener of its own starts a background thread that
 * calls LoginApiHelper.cancel. The context must be an Activity, since show casts it to check
 * whether the screen is finishing.
 */
package com.navercorp.nid.legacy.progress;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Keep;

import com.navercorp.nid.login.R;
import com.navercorp.nid.login.api.LoginApiHelper;

import androidx.annotation.NonNull;

@Deprecated
@Keep
public class NidProgressDialog {
    private final static String TAG = NidProgressDialog.class.getSimpleName();

    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Lock for every read and write of progressDialog, including the dismiss callback on the UI
     * thread.
     */
    private Object progressSync = new Object();

    public NidProgressDialog(Context context) {
        this.context = context;

        // This first dialog is never shown: show replaces it, and a hide before any show only
        // dismisses it.
        progressDialog = new ProgressDialog(context, R.style.N_NBase_Theme_NeedNotTransAnim_Dialog);

    }

    /**
     * Resource-id overloads resolve the string through the stored context and then defer to the
     * String form.
     */
    public boolean show(@NonNull int idResId) {
        return show(context.getString(idResId), null);
    }

    public boolean show(@NonNull int idResId, DialogInterface.OnCancelListener cancelListener) {
        return show(context.getString(idResId), cancelListener);
    }

    public boolean show(@NonNull String msg) {
        return show(msg, null);
    }

    /**
     * Returns true once the new dialog is configured, even when the activity is finishing or
     * destroyed and the dialog is therefore not shown. A non-Activity context makes the cast
     * throw, which is caught and yields false after the old dialog was already dismissed.
     */
    public boolean show(@NonNull String msg, DialogInterface.OnCancelListener cancelListener) {
        synchronized (progressSync) {
            try {
                if (progressDialog != null) {
                    progressDialog.hide();
                    progressDialog.dismiss();
                }
                progressDialog = new ProgressDialog(context,
                        R.style.N_NBase_Theme_NeedNotTransAnim_Dialog);

                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(msg);
                progressDialog.setProgress(0);

                // Without a caller listener, cancelling the dialog cancels the login request
                // through defaultCancelListener.
                if (cancelListener != null) {
                    progressDialog.setOnCancelListener(cancelListener);
                } else {
                    progressDialog.setOnCancelListener(defaultCancelListener);
                }
                progressDialog.setCanceledOnTouchOutside(false);
                // Dismissal of the current dialog clears progressDialog, after which hide() and
                // setMessage() return at once.
                progressDialog.setOnDismissListener(defaultDismissListener);

                // Showing a dialog for a finishing or destroyed activity would fail, so in that
                // case the dialog is only created.
                if (!((Activity) context).isFinishing()
                        && !((Activity) context).isDestroyed()) {
                    progressDialog.show();
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    public synchronized boolean hide() {
        synchronized (progressSync) {
            if (progressDialog == null) {
                return false;
            }

            try {
                progressDialog.hide();
                progressDialog.dismiss();
                // Clearing the field makes later setMessage calls and a second hide return at
                // once.
                progressDialog = null;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }

    public void setMessage(@NonNull String msg) {
        synchronized (progressSync) {
            if (progressDialog == null) {
                return;
            }

            try {
                progressDialog.setMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private DialogInterface.OnCancelListener defaultCancelListener = new DialogInterface.OnCancelListener() {

        @Override
        public void onCancel(DialogInterface progress) {
            // The cancel work runs on a new thread rather than inside the UI callback.
            Thread tmpCThread = new Thread(cancelRunnable);
            tmpCThread.start();
        }

    };

    private Runnable cancelRunnable = new Runnable() {

        @Override
        public void run() {
            try {
                LoginApiHelper.cancel();
                LoginApiHelper.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private DialogInterface.OnDismissListener defaultDismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            synchronized (progressSync) {
                // The identity check matters because show dismisses the old dialog before
                // replacing it. If that dismissal is reported after the new dialog is stored, only
                // a matching dialog clears the field, so the new one stays tracked.
                if (progressDialog == dialog) {
                    progressDialog = null;
                }
            }
        }
    };

}
