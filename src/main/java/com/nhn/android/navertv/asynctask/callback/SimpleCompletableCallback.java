/*
 * No-op CompletableCallback; subclasses can override just onComplete or just onFailure.
 */
package com.nhn.android.navertv.asynctask.callback;

import androidx.annotation.NonNull;

public class SimpleCompletableCallback implements CompletableCallback {
    @Override
    public void onComplete() {
    }

    @Override
    public void onFailure(@NonNull Throwable failure) {
    }
}
