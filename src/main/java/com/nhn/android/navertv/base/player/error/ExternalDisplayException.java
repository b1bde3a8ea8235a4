/*
 * Carries a PlayerManager error code together with the Display involved, so a catcher can read
 * that display through getDisplay. toString appends the display after the parent's bracketed
 * error-code text.
 */
package com.nhn.android.navertv.base.player.error;

import android.view.Display;

import com.nhn.android.navertv.base.player.manager.PlayerManager;

public class ExternalDisplayException extends PlayerManagerException {
    private final Display display;

    public ExternalDisplayException(PlayerManager.ErrorCode errorCode, Display display) {
        super(errorCode);
        this.display = display;
    }

    public final Display getDisplay() {
        return this.display;
    }

    @Override
    public String toString() {
        return super.toString() + ",  display : " + this.display;
    }
}
