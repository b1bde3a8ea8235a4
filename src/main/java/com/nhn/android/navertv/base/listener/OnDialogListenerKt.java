/*
 * Offers static forms of the negative, neutral and positive click handlers, typed so that the
 * dialog argument matches the listener's dialog type.
 */
package com.nhn.android.navertv.base.listener;

import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;

/**
 * Static helpers that take the dialog listener as an explicit argument. Each has an empty body, as
 * the listener's defaults do, so calling one does nothing.
 */
public final class OnDialogListenerKt {

    /**
     * Neither argument is read, so null is accepted for either.
     */
    public static <T extends BaseDialogFragment> void onNegativeClick(OnDialogListener<T> listener, T dialogFragment) {
    }

    public static <T extends BaseDialogFragment> void onNeutralClick(OnDialogListener<T> listener, T dialogFragment) {
    }

    public static <T extends BaseDialogFragment> void onPositiveClick(OnDialogListener<T> listener, T dialogFragment) {
    }
}
