/*
 * No-op CallableCallback, so subclasses can override only the outcome they need; both methods
 * ignore their arguments.
 */
package com.nhn.android.navertv.asynctask.callback;

import androidx.annotation.NonNull;

public class SimpleCallableCallback<T> implements CallableCallback<T> {
    @Override
    public void onResponse(@NonNull T t) {
    }

    @Override
    public void onFailure(@NonNull Throwable th) {
    }
}
