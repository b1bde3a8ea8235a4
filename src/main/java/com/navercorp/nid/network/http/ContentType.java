package com.navercorp.nid.network.http;

/**
 * The Content-Type request header and the body types the sign-in requests send.
 */
public final class ContentType {
    public static final String CONTENT = "Content-Type";
    public static final String FORM_URL_ENCODED = "application/x-www-form-urlencoded";

    private ContentType() {
    }
}
