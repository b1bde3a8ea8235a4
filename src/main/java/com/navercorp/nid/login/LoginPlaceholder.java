/*
 * Empty final class with no members or behaviour of its own.
 */
package com.navercorp.nid.login;

public final class LoginPlaceholder {
}
