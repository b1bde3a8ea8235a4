/*
 * There is no toString override, so the code is the constant's own name, e.g. GOOGLE.
 */
package com.navercorp.nid.idp;

/** An outside identity provider a sign-in can come from; toString() is its code in the query. */
public enum IdpType {
    NAVER,
    FACEBOOK,
    LINE,
    GOOGLE;
}
