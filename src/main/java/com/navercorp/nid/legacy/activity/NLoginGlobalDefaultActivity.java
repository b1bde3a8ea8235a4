/*
 * Base activity for the sign-in screens. onCreate builds one callback that opens a progress dialog
 * when a request starts, closes it on result or exception, and passes each result to
 * onLoginEventDefaultHandlerForSignInActivity, which subclasses can override. The try* methods
 * start token or password logins through NaverLoginConnection with whichever callback they are
 * given. Error text goes to the form's error views when a subclass has set them, and otherwise to
 * a one-button dialog.
 */
package com.navercorp.nid.legacy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.NidLoginManager;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.NaverLoginConnection;
import com.navercorp.nid.login.api.callback.NaverLoginConnectionCallBack;
import com.navercorp.nid.login.api.callback.NaverLoginConnectionDefaultCallBack;
import com.navercorp.nid.login.api.model.LoginErrorCode;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.popup.NLoginTabletDialog;
import com.navercorp.nid.login.widget.NLoginGlobalSignInErrorView;

/**
 * Base of the sign-in screens: the login callback that shows progress and hands each result to
 * onLoginEventDefaultHandlerForSignInActivity, the dialogs, and the error lines of the form.
 */
public class NLoginGlobalDefaultActivity extends NLoginGlobalAppActiveCheckActivity {

    /**
     * Set to this in onCreate and used by every helper; calls made before onCreate see null.
     */
    protected Context mContext;
    /**
     * Stays null until a subclass assigns the form's view; while it is null, errors go to a
     * dialog.
     */
    protected NLoginGlobalSignInErrorView mErrorTextView;
    /**
     * Optional view for missing-id errors; while it is null, those errors take the general path.
     */
    protected NLoginGlobalSignInErrorView mNoIdErrorTextView;
    protected boolean mPassActivityResultCode = true;
    /**
     * Built in onCreate; passing it as callBack to the try* methods gives this screen's progress
     * and error handling.
     */
    protected NaverLoginConnectionCallBack mNaverLoginConnectionCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Each override calls super first, so the default callback's handling runs before this
        // screen's.
        mNaverLoginConnectionCallBack = new NaverLoginConnectionDefaultCallBack(this) {
            @Override
            public void onRequestStart(LoginType loginType, String loginRequestId) {
                super.onRequestStart(loginType, loginRequestId);
                // Progress uses loginProgressMessage, with no cancel listener.
                showProgressDlg(mContext, LoginResourceIds.Messages.loginProgressMessage, null);
            }

            @Override
            public void onResult(LoginType loginType, String loginRequestId, LoginResult response) {
                super.onResult(loginType, loginRequestId, response);
                // Hidden before the handler runs, so an error the handler shows appears with no
                // progress dialog left open.
                hideProgressDlg();
                // isSignIn is always true from here, and loginRequestId goes in the id position.
                onLoginEventDefaultHandlerForSignInActivity(true, loginType, loginRequestId, response);
            }

            @Override
            public void onExceptionOccured(Exception e) {
                super.onExceptionOccured(e);
                // An exception only closes the dialog; no result handler runs, so no error message
                // is shown.
                hideProgressDlg();
            }
        };
    }

    /** A failed sign-in shows its message on the form (or in a dialog when the screen has no form). */
    protected void onLoginEventDefaultHandlerForSignInActivity(boolean isSignIn, LoginType loginType, String id,
            LoginResult result) {
        // Null results and successes show nothing here.
        if (result != null && !result.isLoginSuccess()) {
            String message = result.mLoginResultInfo.mResultText;
            // A failure with no server text still shows something: the COMMON_ERROR_NONE text.
            if (message == null || message.length() == 0) {
                message = LoginErrorCode.COMMON_ERROR_NONE.getValue(mContext);
            }
            showErrorMsg(message);
        }
    }

    /** Signs in with the stored token of an account on this device. */
    protected void tryAddSharedAccount(String id, boolean blocking, NaverLoginConnectionCallBack callBack) {
        // The token and secret for id are both read from NidAccountManager at call time; blocking
        // and callBack pass through, and the last argument is null.
        NaverLoginConnection.requestLoginByToken(mContext, id, NidAccountManager.getToken(id),
                NidAccountManager.getTokenSecret(id), blocking, callBack, null);
    }

    /** Signs in with id and password, with the login callback of this screen. */
    protected void tryDoNormalLogin(String id, String password, String nonce, String loginType, boolean rememberId,
            boolean blockingRequest, boolean fromForm, NaverLoginConnectionCallBack callBack) {
        // id fills both id arguments; rememberId, blockingRequest and callBack pass through, while
        // fromForm is not used here.
        NaverLoginConnection.requestLogin(mContext, id, id, password, nonce, loginType, rememberId, blockingRequest,
                callBack);
    }

    /** With a sign-in cookie already there when the screen opens, the cookie is refreshed. */
    protected void checkExistLoginCookieOnActivityStarted(Activity activity) {
        // Uses the activity given, not mContext.
        NidLoginManager.INSTANCE.nonBlockingRefreshCookie(activity);
    }

    protected void showCannotAddSimpleIdPopup(boolean fromForm) {
        // fromForm changes nothing here: the message is always a one-button dialog.
        NLoginTabletDialog.showConfirmDlgNoTitleOneBtn(mContext, R.string.nid_cannot_add_simple_id);
    }

    protected void showErrorMsg(LoginErrorCode errorCode) {
        // Resolves the code with mContext, then takes the same form-or-dialog path.
        showErrorMsg(errorCode.getValue(mContext));
    }

    protected void showErrorMsg(String message) {
        if (mErrorTextView != null) {
            mErrorTextView.setText(message);
            mErrorTextView.setVisibility(View.VISIBLE);
        } else {
            NLoginTabletDialog.showConfirmDlgNoTitleOneBtn(mContext, message);
        }
    }

    protected void showErrorNoIdMsg(LoginErrorCode errorCode) {
        // Fallback chain: the no-id view first, then the form's error view, then a dialog.
        if (mNoIdErrorTextView != null) {
            mNoIdErrorTextView.setText(errorCode.getValue(mContext));
            mNoIdErrorTextView.setVisibility(View.VISIBLE);
        } else {
            showErrorMsg(errorCode);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the lines free their space; null views are skipped.
     */
    protected void removeErrorMsg() {
        if (mErrorTextView != null) {
            mErrorTextView.setVisibility(View.GONE);
        }
        if (mNoIdErrorTextView != null) {
            mNoIdErrorTextView.setVisibility(View.GONE);
        }
    }

    protected void showConfirmDlg(Context context, String title, String msg, int positiveStringId,
            DialogInterface.OnClickListener positiveListener, int negativeStringId,
            DialogInterface.OnClickListener negativeListener) {
        // Overridable pass-through to NLoginTabletDialog, like the other dialog helpers below.
        NLoginTabletDialog.showConfirmDlg(context, title, msg, positiveStringId, positiveListener, negativeStringId,
                negativeListener);
    }

    protected void showConfirmDlgNoTitle2Btn(Context context, int msgId, DialogInterface.OnClickListener positiveListener,
            DialogInterface.OnClickListener negativeListener) {
        NLoginTabletDialog.showConfirmDlgNoTitle2Btn(context, msgId, positiveListener, negativeListener);
    }

    protected boolean showProgressDlg(Context context, int msgId, DialogInterface.OnCancelListener cancelListener) {
        return NLoginTabletDialog.showProgressDlg(context, msgId, cancelListener);
    }

    protected boolean hideProgressDlg() {
        // Takes no context; the callback calls it on both result and exception, so the dialog from
        // onRequestStart closes either way.
        return NLoginTabletDialog.hideProgressDlg();
    }
}
