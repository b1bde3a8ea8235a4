/*
 * Gives the last name segment of the volume's directory, or null when directory is null; needs API
 * 30.
 */
package com.nhn.android.navertv.base.utils.extensions

import android.os.storage.StorageVolume
import androidx.annotation.RequiresApi

@RequiresApi(30)
fun StorageVolume.name(): String? {
    return directory?.name
}
