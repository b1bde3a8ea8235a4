/*
 * Reports that an event detail poster image finished loading, or failed with a cause.
 */
package com.nhn.android.navertv.base.listener

interface OnEventDetailPosterImageLoadCallback {

    fun onImageLoadFinish()

    fun onImageLoadFailure(throwable: Throwable)
}
