/*
 * Contract for an error code that supplies a name and display text.
 */
package com.nhn.android.navertv.player.error;

public interface PlayerErrorCode {

    String getCodeName();

    String getMessage();
}
