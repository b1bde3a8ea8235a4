/*
 * Empty implementations of the negative, neutral and positive dialog callbacks, so subclasses
 * override only the buttons they handle; each callback receives the dialog typed as T.
 */
package com.nhn.android.navertv.base.listener;

import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment;

import androidx.annotation.NonNull;

public class OnSimpleDialogListener<T extends BaseDialogFragment> implements OnDialogListener<T> {

    @Override
    public void onNegativeClick(@NonNull T dialogFragment) {

    }

    @Override
    public void onNeutralClick(@NonNull T dialogFragment) {

    }

    @Override
    public void onPositiveClick(@NonNull T dialogFragment) {

    }
}
