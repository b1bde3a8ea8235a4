package com.navercorp.nid.login.normal;

import android.os.Bundle;
import android.view.View;

import com.navercorp.nid.activity.NidActivityResultCode;
import com.navercorp.nid.legacy.activity.NLoginGlobalDefaultSignInActivity;
import com.navercorp.nid.login.LoginGlobalState;
import com.navercorp.nid.login.R;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;

/** The sign-in form: id and password; a successful sign-in ends the screen with COMMON_LOGIN. */
public class NLoginGlobalNormalSignInActivity extends NLoginGlobalDefaultSignInActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nid_normal_sign_in_activity);
        initView(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAddId();
            }
        });
    }

    @Override
    protected void onClickForAddId(String inputId, String inputPW) {
        tryDoNormalLogin(inputId, inputPW, "", "", false, false, true, mNaverLoginConnectionCallBack);
    }

    @Override
    protected void onLoginEventDefaultHandlerForSignInActivity(boolean isSignIn, LoginType loginType, String id, LoginResult result) {
        super.onLoginEventDefaultHandlerForSignInActivity(isSignIn, loginType, id, result);
        if (result.isLoginSuccess()) {
            setResult(NidActivityResultCode.COMMON_LOGIN);
            if (LoginGlobalState.loginUiCallbackHandler != null && LoginGlobalState.loginUiCallbackHandler.shouldHandle()) {
                LoginGlobalState.loginUiCallbackHandler.handle(mContext);
            } else {
                finish();
            }
        }
    }
}
