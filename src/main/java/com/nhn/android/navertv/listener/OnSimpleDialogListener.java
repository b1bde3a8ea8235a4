/*
 * Empty implementation of all three dialog callbacks, so callers can extend it and override only
 * the buttons they care about.
 */
package com.nhn.android.navertv.listener;

import androidx.annotation.NonNull;

import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;

public class OnSimpleDialogListener<T extends BaseDialogFragment> implements OnDialogListener<T> {

    @Override
    public void onPositiveClick(@NonNull T dialog) {}

    @Override
    public void onNegativeClick(@NonNull T dialog) {}

    @Override
    public void onNeutralClick(@NonNull T dialog) {}
}
