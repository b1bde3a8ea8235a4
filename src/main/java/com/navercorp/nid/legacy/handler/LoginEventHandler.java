/*
 * Subclasses supply both the test (shouldHandle) and the action (handle), which runs with the
 * given context.
 */
package com.navercorp.nid.legacy.handler;

import android.content.Context;

/** What the host app does after a sign-in screen finished a login, when it wants to. */
public abstract class LoginEventHandler {

    public abstract boolean shouldHandle();

    public abstract void handle(Context context);
}
