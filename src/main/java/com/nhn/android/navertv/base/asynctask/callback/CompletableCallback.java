/*
 * Receives completion or the failure of an operation yielding no value.
 */
package com.nhn.android.navertv.base.asynctask.callback;

import androidx.annotation.NonNull;

public interface CompletableCallback {

    void onComplete();

    void onFailure(@NonNull Throwable throwable);
}
