/*
 * Returns a context built from a copy of the base configuration, with the night bits cleared and
 * set to NIGHT_YES; the base context's own configuration is left unchanged.
 */
package com.nhn.android.navertv.base.utils;

import android.content.Context;
import android.content.res.Configuration;

public class DarkThemeWrapper
{
	private DarkThemeWrapper()
	{
	}

	public static Context wrap(Context base)
	{
		Configuration config = new Configuration(base.getResources().getConfiguration());
		config.uiMode = (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;

		return base.createConfigurationContext(config);
	}
}
