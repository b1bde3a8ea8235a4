/*
 * Static helpers that keep at most one confirm AlertDialog and one ProgressDialog on screen.
 * Showing a new dialog first dismisses the previous one held in the shared field. The convenience
 * overloads all end in the nine-argument showConfirmDlg or the four-argument showProgressDlg. A
 * string id of -1 means leave that button, or for titleId the title, out. Failures are swallowed:
 * confirm methods just return, and progress methods return false.
 */
package com.navercorp.nid.login.popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.Keep;

import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.api.LoginApiHelper;

@Keep
public class NLoginTabletDialog {

    private static final String TAG = NLoginTabletDialog.class.getSimpleName();

    /**
     * Shared by all callers; each show replaces it, and the old dialog is dismissed first.
     */
    private static AlertDialog mNLoginGlobalDefaultConfirmDialog;
    private static ProgressDialog mNLoginGlobalDefaultProgressDialog;

    //# Sync Object
    public static Object mProgressDialogSync = new Object();
    public static Object mAlertDialogSync = new Object();

    public static void showConfirmDlg(Context context, int titleId, String msg, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // A titleId of -1 becomes a null title, so the builder sets no title.
        showConfirmDlg(context, (-1 != titleId ? context.getString(titleId) : null), msg, LoginResourceIds.Messages.dialog_positive_button, positiveListener, LoginResourceIds.Messages.dialog_negative_button, negativeListener);
    }

    public static void showConfirmDlgNoTitle2Btn(Context context, int msgId, int positiveStringId, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        showConfirmDlg(context, null, context.getString(msgId), positiveStringId, positiveListener, LoginResourceIds.Messages.dialog_negative_button, negativeListener);
    }

    public static void showConfirmDlgNoTitleOneBtn(Context context, int msgId) {
        // A negative string id of -1 gives a single-button dialog, and the null listener means the
        // button only closes the dialog.
        showConfirmDlg(context, null, context.getString(msgId), LoginResourceIds.Messages.dialog_positive_button, null, -1, null);
    }

    public static void showConfirmDlgNoTitle2Btn(Context context, int msgId, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        showConfirmDlg(context, null, context.getString(msgId), LoginResourceIds.Messages.dialog_positive_button, positiveListener, LoginResourceIds.Messages.dialog_negative_button, negativeListener);
    }

    public static void showConfirmDlgNoTitle2Btn(Context context, String msg, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        showConfirmDlg(context, null, msg, LoginResourceIds.Messages.dialog_positive_button, positiveListener, LoginResourceIds.Messages.dialog_negative_button, negativeListener);
    }

    public static void showConfirmDlg(Context context, String title, String msg, int positiveStringId, DialogInterface.OnClickListener positiveListener, int negativeStringId, DialogInterface.OnClickListener negativeListener) {
        showConfirmDlg(context, title, msg, positiveStringId, positiveListener, negativeStringId, negativeListener, -1, null);
    }

    /**
     * Worked path for showConfirmDlgNoTitleOneBtn(context, msgId): title null, so no title is set;
     * positive button with the default label; negative and neutral ids both -1, so neither of
     * those buttons is added.
     */
    public static synchronized void showConfirmDlg(Context context, String title, String msg, int positiveStringId, DialogInterface.OnClickListener positiveListener, int negativeStringId, DialogInterface.OnClickListener negativeListener, int neutralStringId, DialogInterface.OnClickListener neutralListener) {
        synchronized (mAlertDialogSync) {
            try {
                if (mNLoginGlobalDefaultConfirmDialog != null)
                    mNLoginGlobalDefaultConfirmDialog.dismiss();

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                // A null or empty title leaves the dialog without a title.
                if ((title != null) && (title.length() > 0))
                    builder.setTitle(title);

                builder.setMessage(msg);

                // The positive button is always added; only the negative and neutral buttons can
                // be left out.
                builder.setPositiveButton(positiveStringId, positiveListener);
                if (-1 != negativeStringId) {
                    builder.setNegativeButton(negativeStringId, negativeListener);
                }

                if (-1 != neutralStringId) {
                    builder.setNeutralButton(neutralStringId, neutralListener);
                }
                // The new dialog is stored before show, so the next call or hideConfirmDlg can
                // reach it.
                mNLoginGlobalDefaultConfirmDialog = builder.create();
                mNLoginGlobalDefaultConfirmDialog.show();
            } catch (Exception e) {
                return;
            }
        }
    }

    protected void showConfirmDlgNoTitleOneBtn(Context context, int msgId, int buttonId, DialogInterface.OnClickListener listener) {
        showConfirmDlg(context, null, context.getString(msgId), buttonId, listener, -1, null);
    }

    protected void showConfirmDlgTitleOneBtn(Context context, int titleId, String msg) {
        showConfirmDlg(context, context.getString(titleId), msg, LoginResourceIds.Messages.dialog_positive_button, null, -1, null);
    }

    public static void showConfirmDlgNoTitleOneBtn(Context context, String msg) {
        showConfirmDlg(context, null, msg, LoginResourceIds.Messages.dialog_positive_button, null, -1, null);
    }

    public static void showConfirmDlgNoTitleOneBtn(Context context, String msg, DialogInterface.OnClickListener listener) {
        showConfirmDlg(context, null, msg, LoginResourceIds.Messages.dialog_positive_button, listener, -1, null);
    }

    protected void showConfirmDlgOneBtn(Context context, int titleId, int msgId) {
        showConfirmDlg(context, context.getString(titleId), context.getString(msgId), LoginResourceIds.Messages.dialog_positive_button, null, -1, null);
    }

    protected void showConfirmDlgTitleOneBtn(Context context, String title, String msg) {
        showConfirmDlg(context, title, msg, LoginResourceIds.Messages.dialog_positive_button, null, -1, null);
    }

    public static void showConfirmDlgNoTitle2Btn(Context context, int msgId, int positiveStringId, DialogInterface.OnClickListener listener) {
        showConfirmDlg(context, null, context.getString(msgId), positiveStringId, listener, LoginResourceIds.Messages.dialog_negative_button, null);
    }

    public static boolean showProgressDlg(Context context, int msgId, DialogInterface.OnCancelListener cancelListener) {
        return showProgressDlg(context, context.getString(msgId), cancelListener);
    }

    public static boolean showProgressDlg(Context context, int msgId, DialogInterface.OnCancelListener cancelListener, boolean backKeyDisabled) {
        return showProgressDlg(context, context.getString(msgId), cancelListener, backKeyDisabled);
    }

    public static boolean showProgressDlg(Context context, String msg, DialogInterface.OnCancelListener cancelListener) {
        // Back-key cancellation stays enabled unless the four-argument form is given true.
        return showProgressDlg(context, msg, cancelListener, false);
    }

    public static boolean showProgressDlg(Context context, String msg, DialogInterface.OnCancelListener cancelListener, boolean disableBackKey) {
        synchronized (mProgressDialogSync) {
            try {
                // hide and then dismiss the previous spinner so only one is ever held in the
                // field.
                if (mNLoginGlobalDefaultProgressDialog != null) {
                    mNLoginGlobalDefaultProgressDialog.hide();
                    mNLoginGlobalDefaultProgressDialog.dismiss();
                }

                // A null or empty message picks the style without a message area; any text picks
                // the style with one.
                if (msg == null || msg.isEmpty()) {
                    mNLoginGlobalDefaultProgressDialog = new ProgressDialog(context, LoginResourceIds.StyleRes.progress_dialog_without_message);
                } else {
                    mNLoginGlobalDefaultProgressDialog = new ProgressDialog(context, LoginResourceIds.StyleRes.progress_dialog_with_message);
                }
                mNLoginGlobalDefaultProgressDialog.setIndeterminate(true);
                mNLoginGlobalDefaultProgressDialog.setMessage(msg);
                mNLoginGlobalDefaultProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Only true changes cancelability; false leaves the dialog's default, which lets
                // the back key cancel it.
                if (disableBackKey) {
                    mNLoginGlobalDefaultProgressDialog.setCancelable(false);
                }

                // With no listener given, cancelling the spinner calls LoginApiHelper.cancel on a
                // new thread, off the UI thread, and prints any exception.
                if (cancelListener != null) {
                    mNLoginGlobalDefaultProgressDialog.setOnCancelListener(cancelListener);
                } else {
                    mNLoginGlobalDefaultProgressDialog.setOnCancelListener(
                            new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                if (LoginDefine.DEVELOPER_VERSION) {

                                                }

                                                LoginApiHelper.cancel();
                                                LoginApiHelper.cancel();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }).start();
                                }
                            });
                }
                mNLoginGlobalDefaultProgressDialog.setCanceledOnTouchOutside(false);
                // Clears the shared field whenever this dialog is dismissed while the field still
                // holds it, including dismissals not made through hideProgressDlg.
                mNLoginGlobalDefaultProgressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // The identity check keeps a newer dialog in the field. Example: show A,
                        // then show B. If A's dismiss callback runs after B has been stored, the
                        // check leaves B in place.
                        if (mNLoginGlobalDefaultProgressDialog == dialog) {
                            mNLoginGlobalDefaultProgressDialog = null;
                        }
                    }
                });
                mNLoginGlobalDefaultProgressDialog.show();
            } catch (Exception ex) {
                return false;
            }
        }
        return true;
    }

    protected void showConfirmDlgNoTitleOneBtn(Context context, String msg, int buttonId, DialogInterface.OnClickListener listener) {
        showConfirmDlg(context, null, msg, buttonId, listener, -1, null);
    }

    /**
     * Returns true only when a spinner was held and was dismissed without an exception. It returns
     * false when none was held or dismissal threw.
     */
    public static boolean hideProgressDlg() {
        synchronized (NLoginTabletDialog.class) {
            synchronized (mProgressDialogSync) {
                if (mNLoginGlobalDefaultProgressDialog != null) {
                    try {
                        mNLoginGlobalDefaultProgressDialog.hide();
                        mNLoginGlobalDefaultProgressDialog.dismiss();
                        mNLoginGlobalDefaultProgressDialog = null;

                    } catch (Exception ex) {
                        return false;
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Dismisses the current confirm dialog if one is held. The field keeps its reference, and the
     * next showConfirmDlg dismisses it again before building a new one.
     */
    protected void hideConfirmDlg() {
        synchronized (mAlertDialogSync) {
            try {
                if (mNLoginGlobalDefaultConfirmDialog != null)
                    mNLoginGlobalDefaultConfirmDialog.dismiss();
            } catch (Exception e) {
                return;
            }
        }
    }
}
