/*
 * Callback a host implements to hear the storage sync dialog finished, successful or not.
 */
package com.nhn.android.navertv.base.storage

interface StorageSyncListener {
    fun onSyncComplete()
}
