/*
 * Subclasses supply isAvailable and execute; isReady and run only forward to them, so either name
 * gives the same behaviour.
 */
package com.navercorp.nid.legacy.handler;

import android.content.Context;

/** A step the host app hooks into the sign-in screens: run when available. */
public abstract class AutoLoginHandler {

    public abstract boolean isAvailable();

    public abstract void execute(Context context);

    public boolean isReady() {
        return isAvailable();
    }

    public void run(Context context) {
        execute(context);
    }
}
