/*
 * Process-wide slots for two sign-in providers. Each provider counts as enabled only while social
 * login is on and its slot is filled, and this is checked anew on every call.
 */
package idp

import com.navercorp.nid.idp.IDPInfo
import com.navercorp.nid.login.NaverLoginSdk

/**
 * The outside sign-in providers offered under the sign-in form, first and second. None is offered
 * unless the host app turned social login on and a provider was given.
 */
object IdpStore {
    var first: IDPInfo? = null
    var second: IDPInfo? = null

    fun isFirstEnabled(): Boolean = NaverLoginSdk.isEnableSocialLogin && first != null

    fun firstInfo(): IDPInfo? = first

    fun isSecondEnabled(): Boolean = NaverLoginSdk.isEnableSocialLogin && second != null

    fun secondInfo(): IDPInfo? = second
}
