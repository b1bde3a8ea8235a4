/*
 * Passes NidAppContext the process-wide application context taken from whatever context the caller
 * gives, never that context itself.
 */
package appcontext;

import android.content.Context;

import com.navercorp.nid.NidAppContext;

/** Hands the application context to the SDK's context holder once the login state starts. */
public class ContextInitializer {
    public static void initialize(Context context) {
        NidAppContext.init(context.getApplicationContext());
    }
}
