/*
 * Final class with no members, so it provides neither fields nor methods.
 */
package com.navercorp.nid.login.info;

public final class SignInInfoUtils {
}
