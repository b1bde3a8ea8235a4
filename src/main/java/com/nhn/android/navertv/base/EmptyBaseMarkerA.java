/*
 * Declares an empty final class with no fields or methods.
 */
package com.nhn.android.navertv.base;

public final class EmptyBaseMarkerA {
}
