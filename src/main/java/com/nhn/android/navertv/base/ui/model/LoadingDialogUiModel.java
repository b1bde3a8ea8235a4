/*
 * Holds a LoadingDialog and a shown flag that callers set through setShown. The flag starts false,
 * and nothing here keeps it in step with the dialog itself.
 */
package com.nhn.android.navertv.base.ui.model;

import com.nhn.android.navertv.base.ui.dialog.LoadingDialog;

public class LoadingDialogUiModel {

    private boolean isShown;

    private final LoadingDialog loadingDialog;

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
