/*
 * Shows a logout confirmation dialog for the current effective id and hands the chosen logout mode
 * to a Handler, which runs the logout on a worker thread. onCreate fills in the message and two
 * check boxes and decides which boxes are visible. A click on the logout button checks
 * connectivity, turns the box states into one of three mode codes in sendLogoutMode and posts that
 * code as an empty message. setLogoutCallback must run before the click; otherwise the handler is
 * null and no mode is posted. Each worker thread ends by calling
 * LogoutDialogManager.clearStaticState, which also resets the static state of
 * LogoutDialogFragment.
 */
package com.navercorp.nid.login.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.navercorp.nid.account.NaverAccount;
import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NLoginManager;
import com.navercorp.nid.login.api.NaverLoginConnection;
import com.navercorp.nid.login.callback.LogoutEventCallback;
import com.navercorp.nid.login.cookie.NidCookieManager;
import com.navercorp.nid.login.widget.NLoginGlobalCheckBoxView;
import com.navercorp.nid.utils.NetworkState;

import java.util.ArrayList;

public class LogoutDialog extends Dialog implements View.OnClickListener {

    // logout modes sent to the handler
    public static final int MODE_SERVER_ONLY2 = 100;
    /**
     * These codes are the msg.what values matched in LogoutEventHandler.handleMessage; any other
     * value falls to the default case and does nothing.
     */
    public static final int MODE_SINGLE_ACCOUNT = 200;
    public static final int MODE_ALL_ACCOUNTS = 300;

    public Activity activity;
    public Dialog dialog;
    public Button logoutButton;
    public Button secondaryButton;
    public TextView messageView;
    /**
     * sendLogoutMode reads this box even when onCreate has set it to GONE, so a hidden box still
     * counts if it is checked.
     */
    NLoginGlobalCheckBoxView sharedIdCheckBox;
    NLoginGlobalCheckBoxView multiAccountCheckBox;
    /**
     * Stays null until setLogoutCallback runs; sendLogoutMode drops the chosen mode while it is
     * null.
     */
    private Handler handler;
    private Context context;

    public LogoutDialog(Context c) {
        super(c);
        context = c;
    }

    /**
     * Builds a new handler on each call and replaces the earlier one. Handler's no-argument
     * constructor binds it to the looper of the calling thread, so that thread receives the mode
     * messages. The context given here, not the dialog's own context field, is used for the
     * broadcasts, the server logout, account removal and, cast to Activity, the UI callbacks.
     */
    public void setLogoutCallback(final Context context, final String loginId, final LogoutEventCallback callback) {
        handler = new LogoutEventHandler(loginId, callback, context);
    }

    // the all-accounts box takes precedence over the shared id box
    private void sendLogoutMode() {
        // Worked mapping: all-accounts box checked gives 300 whatever the other box says; only the
        // shared id box checked gives 200; neither checked gives 100 (MODE_SERVER_ONLY2). A null
        // all-accounts box counts as unchecked.
        boolean isSingleAccount = sharedIdCheckBox.isChecked();
        boolean isAllAccounts = multiAccountCheckBox == null ? false : multiAccountCheckBox.isChecked();
        if (handler != null) {
            handler.sendEmptyMessage(isAllAccounts
                    ? MODE_ALL_ACCOUNTS
                    : (isSingleAccount ? MODE_SINGLE_ACCOUNT : MODE_SERVER_ONLY2));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == LoginResourceIds.IdRes.logout_button) {
            // If checkConnectivity returns true, the mode is posted at once. The callback posts
            // only when it reports a connection. The dialog is dismissed right after this check in
            // either case, so a later callback still posts after the dialog has closed.
            if (NetworkState.checkConnectivity(context, true, new NetworkState.ConnectivityCallback() {
                @Override
                public void onConnectivityChecked(boolean connected) {
                    if (connected) {
                        sendLogoutMode();
                    }
                }
            })) {
                sendLogoutMode();
            }
            this.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView; the platform rejects
        // window features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LoginResourceIds.LayoutIds.logout_dialog);
        setCanceledOnTouchOutside(false);

        messageView = (TextView) findViewById(LoginResourceIds.IdRes.logout_message);
        // The effective id is formatted into the string resource, and the result is parsed as HTML
        // so that markup in the resource is rendered.
        messageView.setText(Html.fromHtml(String.format(context.getString(LoginResourceIds.Messages.logout_message_format), NLoginManager.getEffectiveId())));

        logoutButton = (Button) findViewById(LoginResourceIds.IdRes.logout_button);
        logoutButton.setOnClickListener(this);

        sharedIdCheckBox = (NLoginGlobalCheckBoxView) findViewById(LoginResourceIds.IdRes.shared_id_check_box);
        sharedIdCheckBox.setLabel(Html.fromHtml(String.format(context.getString(LoginResourceIds.Messages.shared_id_logout_label_format), NLoginManager.getEffectiveId())));

        multiAccountCheckBox = (NLoginGlobalCheckBoxView) findViewById(LoginResourceIds.IdRes.all_accounts_check_box);
        multiAccountCheckBox.setLabelText(getContext().getResources().getString(LoginResourceIds.Messages.all_accounts_logout_label));
        multiAccountCheckBox.setUseSimpleDescription(true);

        // Example: a shared id with one account shows only the shared id box. A non-shared id
        // shows only the all-accounts box. A shared id with two accounts shows both boxes.
        boolean isSharedLoginId = NidAccountManager.isSharedLoginId(NLoginManager.getEffectiveId());
        if (isSharedLoginId) {
            sharedIdCheckBox.setVisibility(View.VISIBLE);
        } else {
            sharedIdCheckBox.setVisibility(View.GONE);
        }

        // If the account lookup throws, the all-accounts box is hidden, so the mode can then only
        // be 200 or 100.
        try {
            if (NidAccountManager.getAccountCount() > 1 || !isSharedLoginId) {
                multiAccountCheckBox.setVisibility(View.VISIBLE);
            } else {
                multiAccountCheckBox.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            multiAccountCheckBox.setVisibility(View.GONE);
        }

        // Runs after labels and visibility are set, so the accessibility text reflects the final
        // state of each box.
        multiAccountCheckBox.updateContentDescription();
        sharedIdCheckBox.updateContentDescription();
    }

    /**
     * Static nested class, so it keeps no reference to the dialog and can outlive it. It holds
     * only the login id, callback and context passed to setLogoutCallback.
     */
    private static class LogoutEventHandler extends Handler {
        final String loginId;
        final LogoutEventCallback callback;
        final Context context;

        LogoutEventHandler(final String loginId, final LogoutEventCallback callback, final Context context) {
            this.loginId = loginId;
            this.callback = callback;
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Thread t;
            // Each message starts its own thread. Modes 200 and 300 always cast the context to
            // Activity for removeAccount, so the context must be an Activity in those modes; mode
            // 100 casts it only when a callback is set.
            switch (msg.what) {
                case MODE_SINGLE_ACCOUNT:
                    // A null id ends this mode before any work is done: no callbacks fire and
                    // clearStaticState is not called.
                    if (loginId == null)
                        return;

                    t = new Thread(new Runnable() {
                        public void run() {
                            // onLogoutStart is posted to the UI thread, so it may run after the
                            // worker has already moved on to the broadcast and the server call.
                            if (callback != null) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        callback.onLogoutStart();
                                    }
                                });
                            }
                            // A failure while building or sending the start broadcast is
                            // swallowed, so the server logout and the account removal still run.
                            try {
                                Intent intent = new Intent("com.nhn.android.nid.logout.started");
                                intent.putExtra("id", NaverAccount.getEffectiveIdFromFullId(loginId));
                                intent.putExtra("fid", NaverAccount.getRidOfNaverEmail(loginId));
                                intent.putExtra("cookie", NLoginManager.getCookie());
                                intent.setPackage(context.getPackageName());
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            } catch (Exception e) {
                            }
                            // The server logout runs before the local account removal and uses all
                            // current login cookies.
                            NaverLoginConnection.requestLogout(context, NidCookieManager.getInstance().getAllNidCookie(), loginId, true, false, null, null);

                            NidAccountManager.removeAccount((Activity) context, loginId, true);

                            try {
                                Intent finish = new Intent("com.nhn.android.nid.logout.finished").setPackage(context.getPackageName());
                                LocalBroadcastManager.getInstance(context).sendBroadcast(finish);
                            } catch (Exception e) {
                            }
                            // The toast and onLogoutResult run only when a callback is set. In
                            // this handler the result passed is always true.
                            if (callback != null) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(context, LoginResourceIds.Messages.logout_complete_toast, Toast.LENGTH_LONG).show();
                                        callback.onLogoutResult(true);
                                    }
                                });
                            }

                            // Clears the static context and callback in LogoutDialogManager and
                            // LogoutDialogFragment once the logout sequence has run.
                            LogoutDialogManager.clearStaticState();
                        }
                    });
                    t.start();
                    break;

                case MODE_ALL_ACCOUNTS:
                    t = new Thread(new Runnable() {
                        public void run() {
                            // The account list is read once, before anything is removed. The
                            // removal loop below then walks that list.
                            ArrayList<String> accountList = NidAccountManager.getAccountList();
                            if (callback != null) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        callback.onLogoutStart();
                                    }
                                });
                            }
                            try {
                                Intent intent = new Intent("com.nhn.android.nid.logout.started");
                                intent.putExtra("id", NaverAccount.getEffectiveIdFromFullId(loginId));
                                intent.putExtra("fid", NaverAccount.getRidOfNaverEmail(loginId));
                                intent.putExtra("cookie", NLoginManager.getCookie());
                                intent.setPackage(context.getPackageName());
                                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                            } catch (Exception e) {
                            }

                            // Only one server logout is sent, for the field loginId. The other
                            // listed accounts are only removed locally.
                            NaverLoginConnection.requestLogout(context, NidCookieManager.getInstance().getAllNidCookie(), loginId, true, false, null, null);

                            // The loop variable shadows the loginId field, so each removeAccount
                            // call gets the list entry, not the field.
                            for (String loginId : accountList) {
                                NidAccountManager.removeAccount((Activity) context, loginId, true);
                            }

                            try {
                                Intent finish = new Intent("com.nhn.android.nid.logout.finished").setPackage(context.getPackageName());
                                LocalBroadcastManager.getInstance(context).sendBroadcast(finish);
                            } catch (Exception e) {
                            }
                            if (callback != null) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(context, LoginResourceIds.Messages.logout_complete_toast, Toast.LENGTH_LONG).show();
                                        callback.onLogoutResult(true);
                                    }
                                });
                            }

                            LogoutDialogManager.clearStaticState();
                        }
                    });
                    t.start();
                    break;

                // Server-only mode sends no broadcasts, removes no accounts and shows no toast. It
                // also differs from the other modes by passing true as requestLogout's fifth
                // argument.
                case MODE_SERVER_ONLY2:
                    t = new Thread(new Runnable() {
                        public void run() {
                            if (callback != null) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        callback.onLogoutStart();
                                    }
                                });
                            }
                            NaverLoginConnection.requestLogout(context, NidCookieManager.getInstance().getAllNidCookie(), loginId, true, true, null, null);

                            if (callback != null) {
                                ((Activity) context).runOnUiThread(new Runnable() {
                                    public void run() {
                                        callback.onLogoutResult(true);
                                    }
                                });
                            }

                            LogoutDialogManager.clearStaticState();
                        }
                    });
                    t.start();
                    break;

                default:
                    break;
            }
        }
    }
}
