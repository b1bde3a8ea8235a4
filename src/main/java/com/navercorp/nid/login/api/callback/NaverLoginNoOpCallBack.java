package com.navercorp.nid.login.api.callback;

import android.content.Context;

import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;

/**
 * Adds nothing to the base class. Use it where login start, result and errors need no handling;
 * the context is ignored.
 */
public class NaverLoginNoOpCallBack extends NaverLoginConnectionCallBack{
    public NaverLoginNoOpCallBack(Context context) {
        // do nothing
    }

    /**
     * 요청 시작 전에 호출된다.
     */
    @Override
    public void onRequestStart(LoginType loginType, String loginRequestId) {
        super.onRequestStart(loginType, loginRequestId);
    }

    /**
     * 요청 결과가 오면 호출된다.<br>
     * LoginType과 LoginRequestId 입력값이 유지된다.
     */
    @Override
    public void onResult(LoginType loginType, String loginRequestId, LoginResult result) {
        super.onResult(loginType, loginRequestId, result);
    }

    /**
     * 요청 수행중 예외 발생시 호출된다.
     */
    @Override
    public void onExceptionOccured(Exception e) {
        super.onExceptionOccured(e);
    }
}
