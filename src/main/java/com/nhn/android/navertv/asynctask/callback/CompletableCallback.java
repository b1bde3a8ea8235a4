/*
 * Callback pair for a task that yields no value: completion or failure.
 */
package com.nhn.android.navertv.asynctask.callback;

import androidx.annotation.NonNull;

public interface CompletableCallback {
    void onComplete();
    void onFailure(@NonNull Throwable failure);
}
