/*
 * Error-code contract: a code name plus a display message, both strings.
 */
package com.nhn.android.navertv.base.player.error;

public interface PlayerErrorCode {
    String getCodeName();

    String getMessage();
}
