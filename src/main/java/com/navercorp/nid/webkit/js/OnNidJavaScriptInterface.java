package com.navercorp.nid.webkit.js;

/**
 * The common type of the listeners a sign-in web page calls through JavaScript.
 */
public interface OnNidJavaScriptInterface {
}
