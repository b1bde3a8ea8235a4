/*
 * Declares an empty, final class with no members.
 */
package com.navercorp.nid.login.browser;

public final class BrowserUtils {

}
