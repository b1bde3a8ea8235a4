/*
 * Declares a final class that has no fields or methods.
 */
package com.nhn.android.navertv.base.player.popup;

public final class PopupWindowDefaults {
}
