/*
 * Generic over the response type: completed carries a T, failed a GfpError.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

/**
 * Receives the result of an {@link Operation}: the response, or the error it failed with.
 */
public interface OperationListener<T> {
    void completed(T response);

    void failed(GfpError error);
}
