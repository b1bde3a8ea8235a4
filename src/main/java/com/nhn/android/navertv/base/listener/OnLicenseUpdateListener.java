package com.nhn.android.navertv.base.listener;

import annotations.Nullable;

public interface OnLicenseUpdateListener {

    /**
     * The throwable may be null, so handlers must not assume a cause.
     */
    void onUpdateFailed(@Nullable Throwable throwable);

    void onUpdateFinish();
}
