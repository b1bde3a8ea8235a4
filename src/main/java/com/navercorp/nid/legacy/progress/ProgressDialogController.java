/*
 * Contract for screens that show a progress dialog from a message string or string resource id,
 * optionally with a cancel listener, then hide it or change its text.
 */
package com.navercorp.nid.legacy.progress;

import android.content.DialogInterface;

@Deprecated
public interface ProgressDialogController {

    void showProgressDialog(String msg);

    void showProgressDialog(int progressMsg);

    void showProgressDialog(String msg, DialogInterface.OnCancelListener cancelListener);

    void showProgressDialog(int progressMsg, DialogInterface.OnCancelListener cancelListener);

    void hideProgressDialog();

    void setMessage(String msg);
}
