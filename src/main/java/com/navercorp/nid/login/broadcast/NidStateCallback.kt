/*
 * Interface for login and logout lifecycle notifications; the two onLoginFinish overloads carry
 * either a success, type and message triple or one string.
 */
package com.navercorp.nid.login.broadcast

import androidx.annotation.Keep

@Keep
public interface NidStateCallback {
    public fun onLoginFinish(isSuccess: Boolean, type: String?, message: String?)
    public fun onLogoutFinish()

    public fun onLoginStart(isSelectedIDPType: String?, isSelectedIDPLoginId: String?)
    public fun onLoginFinish(req: String?)
    public fun onLogoutStart(idpType: String?, idpLoginId: String?)
}
