/*
 * Empty final class with no members or behaviour of its own.
 */
package com.nhn.android.navertv.base.ui.dialog;

public final class DialogMarker {
}
