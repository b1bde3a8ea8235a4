/*
 * An empty final class with no members, fields or behavior.
 */
package com.nhn.android.navertv.base.npay;

public final class NPayPlaceholder {
}
