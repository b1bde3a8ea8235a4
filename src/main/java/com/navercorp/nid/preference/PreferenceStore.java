/*
 * Opens the login state's private preference file once, at construction, and keeps the handle in a
 * final field.
 */
package com.navercorp.nid.preference;

import android.content.Context;
import android.content.SharedPreferences;

/** The login state's own preference file, opened when the login state starts. */
public class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context) {
        preferences = context.getSharedPreferences("NidLoginGlobalState", Context.MODE_PRIVATE);
    }
}
