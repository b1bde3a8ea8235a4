// Stand-in for Play services' Cast framework (stubs/cast-framework): a provider of sessions other than Cast
// sessions, which an OptionsProvider may add (the app adds none).
package com.google.android.gms.cast.framework;

/**
 * Empty here; the Play services class creates and resumes sessions for its route category.
 */
public abstract class SessionProvider {
}
