/*
 * No-op CompletableCallback; a subclass overrides only the method it needs, leaving the other
 * outcome ignored.
 */
package com.nhn.android.navertv.base.asynctask.callback;

import androidx.annotation.NonNull;

public class SimpleCompletableCallback implements CompletableCallback{

    @Override
    public void onComplete() {
        // nop
    }

    @Override
    public void onFailure(@NonNull Throwable throwable) {
        // nop
    }
}
