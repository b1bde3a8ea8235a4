/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package com.nhn.android.navertv.base.statistics.log.mcms;

public final class McmsEmptyMarkerOne {
}
