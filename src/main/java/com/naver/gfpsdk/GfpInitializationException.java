/*
 * Unchecked, so callers need not declare it; the message is fixed and carries no detail.
 */
package com.naver.gfpsdk;

/**
 * Thrown when the SDK is used before it was initialized.
 */
public class GfpInitializationException extends RuntimeException {
    public GfpInitializationException() {
        super("The SDK is not initialized.");
    }
}
