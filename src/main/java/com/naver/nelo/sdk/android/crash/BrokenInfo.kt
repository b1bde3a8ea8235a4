package com.naver.nelo.sdk.android.crash

import android.os.Parcelable
import com.naver.nelo.sdk.android.log.Log
import kotlinx.parcelize.Parcelize

/**
 * What the crash dialog shows and, on OK, sends: the crash, its prepared log, and the dialog's
 * icon, title and message.
 */
@Parcelize
class BrokenInfo(
    var exception: Throwable? = null,
    var log: Log? = null,
    var icon: Int = 0,
    var title: String? = null,
    var message: String? = null
) : Parcelable
