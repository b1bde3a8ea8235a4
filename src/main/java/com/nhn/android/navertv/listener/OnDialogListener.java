/*
 * Callbacks for the three dialog buttons, each given the dialog instance that was clicked.
 */
package com.nhn.android.navertv.listener;

import com.nhn.android.navertv.ui.dialog.BaseDialogFragment;

public interface OnDialogListener<T extends BaseDialogFragment> {

    void onPositiveClick(T dialog);

    void onNegativeClick(T dialog);

    void onNeutralClick(T dialog);
}
