/*
 * Empty final class. It has no fields, constructors or methods.
 */
package com.nhn.android.navertv.base.utils;

public final class UtilsMarkerTwo {
}
