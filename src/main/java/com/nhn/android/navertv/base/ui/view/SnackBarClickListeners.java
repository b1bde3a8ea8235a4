/*
 * Two static methods take a CustomSnackBar.OnClickListener for primary and secondary clicks; both
 * bodies are empty.
 */
package com.nhn.android.navertv.base.ui.view;

public final class SnackBarClickListeners {

    public static void setPrimaryClickListener(CustomSnackBar.OnClickListener onClickListener) {
    }

    public static void setSecondaryClickListener(CustomSnackBar.OnClickListener onClickListener) {
    }
}
