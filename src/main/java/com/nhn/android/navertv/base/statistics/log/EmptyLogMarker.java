/*
 * Declares a final class that has no fields, constructors or methods.
 */
package com.nhn.android.navertv.base.statistics.log;

public final class EmptyLogMarker {
}
