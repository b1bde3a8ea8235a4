/*
 * shouldHandle and handle forward to the inherited isAvailable and execute, so one implementation
 * serves both names.
 */
package com.navercorp.nid.legacy.handler;

import android.content.Context;

/** The host app's own sign-in UI, shown instead of the SDK's screens when it wants to. */
public abstract class GlobalLoginUiHandler extends AutoLoginHandler {

    public boolean shouldHandle() {
        return isAvailable();
    }

    public void handle(Context context) {
        execute(context);
    }
}
