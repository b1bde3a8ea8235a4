/*
 * Lets a type convert itself into a DownloadItem for downloading.
 */
package com.nhn.android.navertv.base.download

interface Downloadable {
    fun toDownloadItem(): DownloadItem
}
