/*
 * Completion callbacks for a license update; the failure cause may be null.
 */
package com.nhn.android.navertv.base.listener;

import androidx.annotation.Nullable;

public interface OnLicenseUpdateListener {

    void onUpdateFailed(@Nullable Throwable throwable);

    void onUpdateFinish();
}
