/*
 * Base sign-in screen that binds the id and password fields and the login button, prepares
 * autofill, and validates input before an account is added. initView must run after a layout
 * holding the signin_* ids is set, since the later steps read the fields it assigns. On create it
 * runs the shared login UI handler when that handler is ready, and keeps the soft keyboard hidden.
 * doAddId checks the typed values and asks NidAccountManager whether the id can be added. It then
 * reaches the empty onClickForAddId hook either directly or through a dialog whose positive button
 * calls it, so subclasses supply the real work there.
 */
package com.navercorp.nid.legacy.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.autofill.AutofillManager;
import android.widget.Button;

import androidx.annotation.Keep;

import com.navercorp.nid.account.NaverAccount;
import com.navercorp.nid.account.NidAccountManager;
import com.navercorp.nid.legacy.handler.AutoLoginHandler;
import com.navercorp.nid.login.LoginGlobalState;
import com.navercorp.nid.login.NLoginGlobalUIManager;
import com.navercorp.nid.login.NaverLoginSdk;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginErrorCode;
import com.navercorp.nid.login.api.model.LoginResult;
import com.navercorp.nid.login.widget.NLoginGlobalEditView;
import com.navercorp.nid.login.widget.NLoginGlobalSignInErrorView;

import logging.Logger;

@Keep
public class NLoginGlobalDefaultSignInActivity extends NLoginGlobalDefaultActivity {

    private static final String TAG = "NLoginGlobalDefaultSignInActivity";

    protected NLoginGlobalEditView mEditViewId;
    protected NLoginGlobalEditView mEditViewPw;
    protected Button mBtnLogin;

    protected boolean mIDFieldChangable;
    private AutofillManager autofillManager = null;
    private AutofillManager.AutofillCallback autofillCallback = null;

    /**
     * 로그인 시 액티비티의 뷰 초기화 설정에 사용 된다. 기본적으로 뷰 초기화 로직이 들어있으며 필요시 <br>
     * super.initView()를 사용하거나 서브 클래스에서 새롭게 구현하여 view 설정을 완료한다.<br>
     *
     * @param btnListener 클래스를 상속하는 클래스에서 기본 클릭 리스너 필요시 설정<br>
     */
    protected void initView(View.OnClickListener btnListener) {
        // findViewById returns null when the id is absent from the layout, and the autofill and
        // button calls below would then throw.
        mEditViewId = (NLoginGlobalEditView) findViewById(R.id.signin_id_edit);
        mEditViewPw = (NLoginGlobalEditView) findViewById(R.id.signin_pw_edit);

        /**
         * apply or clear autofill hints
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Autofill setup only happens on Android O and later. Hints with importance YES are
            // applied only when the system autofill service is enabled and the SDK flag allows it;
            // otherwise the hints are cleared and the fields marked NO, so autofill services skip
            // them. Below O the fields keep whatever the layout declares.
            AutofillManager af = this.getSystemService(AutofillManager.class);
            if (af.isEnabled() && NaverLoginSdk.isEnableAutofill()) {
                Logger.debug(TAG, "initView() | isEnableAutofill()");
                mEditViewId.setAutofillHints(View.AUTOFILL_HINT_USERNAME);
                mEditViewId.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);

                mEditViewPw.setAutofillHints(View.AUTOFILL_HINT_PASSWORD);
                mEditViewPw.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_YES);
            } else {
                // delete autofill hints
                mEditViewId.setAutofillHints();
                mEditViewId.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);

                mEditViewPw.setAutofillHints();
                mEditViewPw.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
            }
        }

        mBtnLogin = (Button) findViewById(R.id.signin_login_button);
        mBtnLogin.setTransformationMethod(null);    /**< Button 소문자를 대문자로 바꾸는 것을 막는다. */
        mBtnLogin.setOnClickListener(btnListener);

        // A view with this id but of another type raises ClassCastException, which leaves the
        // inherited field null instead of failing initView; an absent id also gives null.
        try {
            mErrorTextView = (NLoginGlobalSignInErrorView) findViewById(R.id.signin_error_text);
        } catch (Exception e) {
            mErrorTextView = null;
        }

        try {
            mNoIdErrorTextView = (NLoginGlobalSignInErrorView) findViewById(R.id.signin_no_id_error_text);
        } catch (Exception e) {
            mNoIdErrorTextView = null;
        }
    }

    /**
     * Empty hook for subclasses to load their data.
     */
    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The shared handler runs only when it is set and reports ready; mContext comes from the
        // parent activity.
        AutoLoginHandler loginUi = LoginGlobalState.loginUiHandler;
        if (loginUi != null && loginUi.isReady()) {
            LoginGlobalState.loginUiHandler.run(mContext);
        }

        // Keep the soft keyboard hidden when the activity opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    protected void onLoginEventDefaultHandlerForSignInActivity(boolean isSignIn, LoginType loginType, String id, LoginResult result) {
        // Whatever the result, the password field is emptied and the keyboard hidden after the
        // parent has handled the event.
        super.onLoginEventDefaultHandlerForSignInActivity(isSignIn, loginType, id, result);
        Logger.debug(TAG, "called onLoginEventDefaultHandlerForSignInActivity()");

        mEditViewPw.setText("");
        NLoginGlobalUIManager.hideKeyboard(mContext, mEditViewPw);
    }

    /**
     * Validates the typed id and password, then decides how to add the account. The id is checked
     * first, so with both fields empty only the username error shows and focus goes to the id
     * field. For example, id "abc" with an empty password focuses the password field and shows the
     * password error instead.
     */
    protected void doAddId() {
        Logger.debug(TAG, "called doAddId()");
        final String id = NaverAccount.getRidOfNaverEmail(mEditViewId.getText().toString());
        final String password = mEditViewPw.getText().toString();

        if (id.length() == 0) {
            mEditViewId.setFocus(true);
            showErrorNoIdMsg(LoginErrorCode.NORMAL_SIGNIN_INPUT_USERNAME);
            return;
        } else if (password.length() == 0) {
            mEditViewPw.setFocus(true);
            showErrorMsg(LoginErrorCode.NORMAL_SIGNIN_INPUT_PASSWORD);
            return;
        }

        // When the id cannot be added, only the popup is shown. Otherwise the error is cleared and
        // the password field emptied; id and password were captured as finals beforehand, so the
        // dialog callback still gets the typed values.
        if (NidAccountManager.isAbleAddingSimpleLoginAccount(mContext, id)) {
            removeErrorMsg();
            if (mEditViewPw != null) mEditViewPw.setText("");

            // A group id, or any authenticator on internal memory, goes straight to
            // onClickForAddId; any other id first shows the move-app dialog, whose positive button
            // makes the same call.
            if (NaverAccount.isGroupId(id)
                    || NidAccountManager.isAnyAuthenticatorOnInternalMem(mContext)) {
                onClickForAddId(id, password);
            } else {
                showMoveAppDialog(mContext.getPackageName(), id, password, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        onClickForAddId(id, password);
                    }
                });
            }
        } else {
            showCannotAddSimpleIdPopup(true);
        }
    }

    /**
     * Empty hook: adding an account does nothing until a subclass overrides this.
     */
    protected void onClickForAddId(final String id, final String password) {
    }

    /**
     * The positive button runs the given listener; the settings button opens the app details
     * screen for packageName, which doAddId passes as this app's own package.
     */
    protected void showMoveAppDialog(final String packageName, final String id, final String password,
                                     final DialogInterface.OnClickListener favorListener) {
        final Context context = mContext;
        String message = context.getString(R.string.move_app_dialog_message);
        showConfirmDlg(
                context,
                null,
                message,
                R.string.move_app_dialog_positive,
                favorListener,
                R.string.move_app_dialog_settings,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        showInstalledAppDetails(packageName);
                    }
                }
        );
    }

    /**
     * Builds a URI such as package:com.example.app so the settings screen opens for that single
     * app.
     */
    protected void showInstalledAppDetails(String packageName) {
        Intent intent = new Intent();
        final String SCHEME = "package";

        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(SCHEME + ":" + packageName));
        startActivity(intent);
    }
}
