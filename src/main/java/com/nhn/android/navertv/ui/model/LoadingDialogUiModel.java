/*
 * Holds one LoadingDialog with a shown flag that callers read and set; the flag starts false and
 * changes only through setShown.
 */
package com.nhn.android.navertv.ui.model;

import com.nhn.android.navertv.ui.dialog.LoadingDialog;

public class LoadingDialogUiModel {

    private final LoadingDialog loadingDialog;
    private boolean isShown;

    public LoadingDialogUiModel(LoadingDialog loadingDialog) {
        this.loadingDialog = loadingDialog;
    }

    public LoadingDialog getLoadingDialog() {
        return loadingDialog;
    }

    public boolean isShown() {
        return isShown;
    }

    public void setShown(boolean shown) {
        isShown = shown;
    }
}
