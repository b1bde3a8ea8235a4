/*
 * Declares a final class with no members.
 */
package com.navercorp.nid.login.otn.ui;

public final class OtnUiConstants {
}
