/*
 * Callback pair for a task that yields a non-null value or fails.
 */
package com.nhn.android.navertv.asynctask.callback;

import androidx.annotation.NonNull;

public interface CallableCallback<T> {
    void onResponse(@NonNull T t);
    void onFailure(@NonNull Throwable failure);
}
