/*
 * Default login callback that hands each login step to LoginProcess using the context given at
 * construction. A start is reported through notifyLoginStarted and a result through
 * handleLoginResult. An exception shows a short error toast and sends a local "login finished"
 * broadcast.
 */
package com.navercorp.nid.login.api.callback;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.navercorp.nid.login.LoginGlobalState;
import com.navercorp.nid.login.LoginProcess;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginErrorCode;
import com.navercorp.nid.login.api.model.LoginResult;

@Keep
public class NaverLoginConnectionDefaultCallBack extends NaverLoginConnectionCallBack {

    private static final String TAG = NaverLoginConnectionDefaultCallBack.class.getSimpleName();
    /**
     * Kept for the callback's lifetime. It is passed to LoginProcess and used for the local
     * broadcast and the package name.
     */
    private Context mContext;

    public NaverLoginConnectionDefaultCallBack(Context context) {
        mContext = context;
    }

    /**
     * 요청 시작 전에 호출된다.
     */
    @Override
    public void onRequestStart(LoginType loginType, String loginRequestId) {
        super.onRequestStart(loginType, loginRequestId);
        // The request id is passed along unchanged so LoginProcess can pair this start with the
        // later onResult for the same request.
        LoginProcess.INSTANCE.notifyLoginStarted(mContext, loginType, loginRequestId);
    }

    /**
     * 요청 결과가 오면 호출된다.
     */
    @Override
    public void onResult(LoginType loginType, String loginRequestId, LoginResult response) {
        super.onResult(loginType, loginRequestId, response);
        // Runs after the base onResult, with the same type and request id that were given to
        // onRequestStart.
        LoginProcess.INSTANCE.handleLoginResult(mContext, loginType, loginRequestId, response);
    }

    /**
     * 요청 수행중 예외 발생시 호출된다.
     */
    @Override
    public void onExceptionOccured(Exception e) {
        super.onExceptionOccured(e);
        // The toast uses the context from LoginGlobalState, not mContext. The broadcast below
        // still uses mContext.
        Context context = LoginGlobalState.getContext();
        Toast.makeText(context, LoginErrorCode.COMMON_SIGNIN_EXCEPTIONAL_ERROR.getValue(context), Toast.LENGTH_SHORT).show();
        try {
            // setPackage limits the intent to this app's own package. Any failure building or
            // sending it is caught, so the toast above still stands.
            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("com.nhn.android.nid.login.finished").setPackage(mContext.getPackageName()));
        } catch (Exception ex) {
        }
    }

}
