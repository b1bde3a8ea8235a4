/*
 * A screen for adding one more account on top of the default sign-in activity. onCreate sets a
 * title-less window and layout, wires the views through initView and then focuses the ID field
 * through initData. The login button and the keyboard Done action on the password field both call
 * doAddId. onClickForAddId hands the typed ID and password to tryDoNormalLogin with the shared
 * connection callback. A successful result sets COMMON_LOGIN and either passes control to the
 * global UI callback handler or closes the screen, and the focus flag survives recreation through
 * the saved-state bundle.
 */
package com.navercorp.nid.login.simple;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.navercorp.nid.activity.NidActivityResultCode;
import com.navercorp.nid.legacy.activity.NLoginGlobalDefaultSignInActivity;
import com.navercorp.nid.legacy.util.DeviceUtil;
import com.navercorp.nid.login.LoginGlobalState;
import com.navercorp.nid.login.LoginResourceIds;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;

@SuppressLint("LongLogTag")
public class NLoginGlobalSimpleIdAddActivity extends NLoginGlobalDefaultSignInActivity implements
        View.OnClickListener {
    private LinearLayout koreanOnlyLayout;
    protected TextView noticeView;

    /**
     * Marks that initData has already focused the ID field, and is stored under
     * "IsLoginActivityStarted" so it survives recreation.
     */
    private boolean isLoginActivityStarted = false;

    @Override
    protected void initData() {
        super.initData();
        if (!isLoginActivityStarted) {
            isLoginActivityStarted = true;
            mEditViewId.setFocus(true);
        }
    }

    @Override
    protected void initView(View.OnClickListener onClickListener) {
        super.initView(onClickListener);
        // Lets the keyboard Done key on the password field submit just like the login button.
        mEditViewPw.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    doAddId();
                    // Returning true consumes Done, while any other action returns false so the
                    // default editor handling still runs.
                    return true;
                }
                return false;
            }
        });
        koreanOnlyLayout = (LinearLayout) findViewById(LoginResourceIds.IdRes.koreanOnlyLayout);
        // The view is GONE rather than INVISIBLE when DeviceUtil.isKorean is false, so it takes no
        // layout space.
        koreanOnlyLayout.setVisibility(DeviceUtil.isKorean(mContext) ? View.VISIBLE : View.GONE);
        noticeView = (TextView) findViewById(LoginResourceIds.IdRes.noticeText);

    }

    @Override
    public void onClick(View v) {
        // Only the login button reacts here, and any other view given this listener through
        // initView does nothing.
        if (v == mBtnLogin) {
            doAddId();
        }
    }

    @Override
    protected void onClickForAddId(String inputId, String inputPW) {
        // The two empty strings and three flags are fixed for every add attempt, and the outcome
        // arrives through mNaverLoginConnectionCallBack.
        tryDoNormalLogin(
                inputId,
                inputPW,
                "",
                "",
                false,
                false,
                true,
                mNaverLoginConnectionCallBack);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout must be inflated before initView, whose findViewById lookups would otherwise
        // find nothing.
        setContentView(LoginResourceIds.LayoutIds.simpleIdAddActivity);
        // mContext is assigned before initView because initView passes it to DeviceUtil.isKorean.
        mContext = this;
        mIDFieldChangable = false;
        initView(this);
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onLoginEventDefaultHandlerForSignInActivity(boolean isSignIn, LoginType loginType, String id, LoginResult result) {
        super.onLoginEventDefaultHandlerForSignInActivity(isSignIn, loginType, id, result);
        // A failed login leaves the screen open so the user can try again.
        if (result.isLoginSuccess()) {
            setResult(NidActivityResultCode.COMMON_LOGIN);
            // A GET_TOKEN_NOCOOKIE login always finishes, even when a callback handler would
            // otherwise take over.
            if (!LoginType.GET_TOKEN_NOCOOKIE.equals(loginType) && LoginGlobalState.loginUiCallbackHandler != null && LoginGlobalState.loginUiCallbackHandler.shouldHandle()) {
                LoginGlobalState.loginUiCallbackHandler.handle(mContext);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            isLoginActivityStarted = savedInstanceState.getBoolean("IsLoginActivityStarted");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("IsLoginActivityStarted", isLoginActivityStarted);
    }
}
