/*
 * Callbacks for the result of a license update; the failure cause may be null.
 */
package com.nhn.android.navertv.listener;

import androidx.annotation.Nullable;

public interface OnLicenseUpdateListener {
    void onUpdateFinish();

    void onUpdateFailed(@Nullable Throwable throwable);
}
