/*
 * A base ContentProvider that exists only for its startup hook. Insert, query, update, delete and
 * getType all throw UnsupportedOperationException, so a subclass only has to supply onCreate. Any
 * client that calls one of these data operations on a subclass gets that exception rather than
 * data.
 */
package com.nhn.android.navertv.base

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri

@SuppressLint("Registered")
abstract class AbstractInitializer: ContentProvider() {

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        throw UnsupportedOperationException()
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?
    ): Int {
        throw UnsupportedOperationException()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun getType(uri: Uri): String? {
        throw UnsupportedOperationException()
    }

}
