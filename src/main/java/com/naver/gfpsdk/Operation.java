/*
 * Contract for a cancellable task that reports a T to a listener.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

interface Operation<T> {

    void cancel();

    void execute(@NonNull OperationListener<T> operationListener);
}
