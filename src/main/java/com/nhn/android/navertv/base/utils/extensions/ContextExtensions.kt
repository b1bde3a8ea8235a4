/*
 * Context helpers: one builds a context that differs only in orientation, the other checks whether
 * a URI holds a persisted write grant.
 */
package com.nhn.android.navertv.base.utils.extensions

import android.content.Context
import android.content.res.Configuration
import android.net.Uri

fun Context.createOrientationContext(orientation: Int): Context {
    // Copying the configuration leaves the receiver's own resources untouched.
    val config = Configuration(resources.configuration)
    config.orientation = orientation
    return createConfigurationContext(config)
}

fun Context.hasPersistedWriteUriPermission(uri: Uri): Boolean {
    // Any exception while reading the grants gives false.
    return runCatching {
        contentResolver.persistedUriPermissions.asSequence()
            .filter { it.isWritePermission }
            .map { it.uri }
            .toList()
    }.getOrNull()?.contains(uri) ?: false
}
