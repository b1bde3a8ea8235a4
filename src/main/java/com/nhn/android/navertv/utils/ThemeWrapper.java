/*
 * Returns a context whose night-mode bits follow the app's dark-mode preference instead of the
 * system setting.
 */
package com.nhn.android.navertv.utils;

import android.content.Context;
import android.content.res.Configuration;

import com.nhn.android.navertv.constants.DarkMode;
import com.nhn.android.navertv.preference.DefaultPreference;

public class ThemeWrapper {

  private ThemeWrapper() {}

  private static int getCurrentUiMode() {
    if (DarkMode.of(DefaultPreference.INSTANCE.getDarkMode()) == DarkMode.ON) {
      return Configuration.UI_MODE_NIGHT_YES;
    } else {
      return Configuration.UI_MODE_NIGHT_NO;
    }
  }

  public static Context wrap(Context context) {
    Configuration config = new Configuration(context.getResources().getConfiguration());
    // Clears only the night bits and ORs in the chosen value, keeping the other mode bits; any
    // preference other than ON yields night-no.
    config.uiMode = getCurrentUiMode() | (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);

    return context.createConfigurationContext(config);
  }
}
