/*
 * Checked, so every caller must handle or declare it; it carries only a message.
 */
package com.naver.gfpsdk;

/**
 * Thrown by an adapter whose ad parameters are not usable.
 */
public class InvalidParamException extends Exception {
    public InvalidParamException(String message) {
        super(message);
    }
}
