/*
 * Empty final class with no fields or methods, so it carries no state or behaviour.
 */
package com.navercorp.nid.legacy.activity;

public final class ActivityHelper {
}
