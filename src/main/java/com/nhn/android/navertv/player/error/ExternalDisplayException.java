/*
 * PlayerManagerException subtype that carries, along with its error code, the Display involved.
 * toString appends that display to the parent text for logging.
 */
package com.nhn.android.navertv.player.error;

import android.view.Display;

import com.nhn.android.navertv.player.manager.PlayerManager;

public class ExternalDisplayException extends PlayerManagerException {

    private final Display display;

    public ExternalDisplayException(PlayerManager.ErrorCode errorCode, Display display) {
        super(errorCode);
        this.display = display;
    }

    public final Display getDisplay() {
        return display;
    }

    @Override
    public String toString() {
        return super.toString() + ",  display : " + display;
    }
}
