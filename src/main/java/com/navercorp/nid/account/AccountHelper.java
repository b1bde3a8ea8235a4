/*
 * Declares an empty final class that has no members or behavior.
 */
package com.navercorp.nid.account;

public final class AccountHelper {
}
