/*
 * Returns a context whose configuration forces night UI mode, so resources resolve to their
 * night-qualified variants.
 */
package com.nhn.android.navertv.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DarkThemeWrapper {
    private DarkThemeWrapper() {

    }
    public static Context wrap(Context baseContext) {
        Configuration options = baseContext.getResources().getConfiguration();
        options.uiMode = Configuration.UI_MODE_NIGHT_YES;
        return baseContext.createConfigurationContext(options);
    }

}
