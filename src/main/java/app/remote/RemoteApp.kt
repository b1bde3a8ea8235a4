/*
 * Pairs a package name with an app name, compared by both.
 */
package app.remote

internal data class RemoteApp(val packageName: String, val appName: String)
