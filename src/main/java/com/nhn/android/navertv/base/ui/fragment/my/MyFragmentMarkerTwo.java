/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.nhn.android.navertv.base.ui.fragment.my;

public final class MyFragmentMarkerTwo {
}
