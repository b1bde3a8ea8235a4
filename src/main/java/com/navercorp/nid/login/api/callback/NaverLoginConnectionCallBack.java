/*
 * Base callback for login requests: onRequestStart, onResult and onExceptionOccured are hooks that
 * carry the login type and request id so one result can be matched to its start. Subclasses
 * override them and call super first to keep this behaviour.
 */
package com.navercorp.nid.login.api.callback;

import androidx.annotation.Keep;

import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.api.LoginType;
import com.navercorp.nid.login.api.model.LoginResult;

import java.util.Objects;

@Keep
public class NaverLoginConnectionCallBack {

    private final String TAG = NaverLoginConnectionCallBack.class.getSimpleName();

    public NaverLoginConnectionCallBack(){
    }
    /**
     * 요청 시작 전에 호출된다.
     */
    public void onRequestStart(LoginType loginType, String loginRequestId) {
        if (LoginDefine.DEVELOPER_VERSION) {
            Objects.toString(loginType);
        }
    }

    /**
     * 요청 결과가 오면 호출된다.<br>
     * LoginType과 LoginRequestId 입력값이 유지된다.
     */
    public void onResult(LoginType loginType, String loginRequestId, LoginResult result) {
        if (LoginDefine.DEVELOPER_VERSION) {
            Objects.toString(loginType);
            Objects.toString(result);
            result.isLoginSuccess();
        }
    }

    /**
     * 요청 수행중 예외 발생시 호출된다.
     */
    public void onExceptionOccured(Exception e) {
    }
}
