/*
 * Receives either a non-null result or the failure of an operation.
 */
package com.nhn.android.navertv.base.asynctask.callback;

import androidx.annotation.NonNull;

public interface CallableCallback<T> {

    void onResponse(@NonNull T result);

    void onFailure(@NonNull Throwable throwable);
}
