/*
 * Base callback for plain server requests: onRequestStart, onResult and onExceptionOccured are
 * hooks that subclasses override, usually calling super first. The request code drives them in
 * that order.
 */
package com.navercorp.nid.login.api.callback;

import androidx.annotation.Keep;

import com.navercorp.nid.login.LoginDefine;
import com.navercorp.nid.login.api.model.ResponseData;

import java.util.Objects;

@Keep
public class CommonConnectionCallBack {

    private static final String TAG = CommonConnectionCallBack.class.getSimpleName();

    public void onRequestStart() {
    }

    public void onExceptionOccured(Exception e) {
        if (LoginDefine.DEVELOPER_VERSION) {
            e.getMessage();
        }
    }

    public void onResult(ResponseData response) {
        if (LoginDefine.DEVELOPER_VERSION) {
            Objects.toString(response);
        }
    }
}
