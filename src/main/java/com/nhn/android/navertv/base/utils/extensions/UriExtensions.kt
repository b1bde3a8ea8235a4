/*
 * Tests a URI's scheme against "content" or "file" by exact, case-sensitive match; a URI without a
 * scheme matches neither.
 */
package com.nhn.android.navertv.base.utils.extensions

import android.net.Uri

fun Uri.isContentUri(): Boolean {
    return SCHEME_CONTENT == this.scheme
}

fun Uri.isFileUri(): Boolean {
    return SCHEME_FILE == this.scheme
}

private const val SCHEME_CONTENT = "content"
private const val SCHEME_FILE = "file"
