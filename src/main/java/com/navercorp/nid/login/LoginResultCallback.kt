package com.navercorp.nid.login

import android.content.Context
import com.navercorp.nid.login.api.callback.ConfidentIdCallBack
import com.navercorp.nid.login.api.model.ResponseData

/**
 * Passes results straight to ConfidentIdCallBack and adds no behavior of its own.
 */
class LoginResultCallback(context: Context) : ConfidentIdCallBack(context) {

    override fun onResult(result: ResponseData) {
        super.onResult(result)
    }
}
