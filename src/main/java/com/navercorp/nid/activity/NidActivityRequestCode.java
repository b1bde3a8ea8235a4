/*
 * Value 100 sits below the result codes 200 to 204, so the two sets never overlap.
 */
package com.navercorp.nid.activity;

/** Request codes the sign-in screens are started with. */
public class NidActivityRequestCode {
    public static final int SIGN_IN = 100;
}
