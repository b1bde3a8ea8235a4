/*
 * Wraps a notification-popup-back URI as an NScheme that can be passed through a Parcel, carrying
 * only the URI and its scheme id.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import java.util.UUID
import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

/**
 * 별도 파라미터 검증 없이 항상 유효한 스킴으로 통과시킨다.
 */
class NotificationPopupBackScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString(),
): NScheme(uri, schemeId), Parcelable {

    override val schemeType: SchemeType get() = SchemeType.NOTIFICATION_POPUP_BACK

    override fun isValid(): Boolean = true


    /**
     * Nothing is read from the URI, so there is no parsed state that parceling would need to keep.
     */
    override fun init(uri: Uri) {

    }

    override fun describeContents(): Int = 0

    /**
     * The write order, Uri first and id second, must match the reads in createFromParcel, so the
     * restored object keeps this schemeId rather than drawing a fresh random UUID.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(uri, flags)
        out.writeString(schemeId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPopupBackScheme> = object : Parcelable.Creator<NotificationPopupBackScheme> {
            override fun createFromParcel(parcel: Parcel): NotificationPopupBackScheme{
                return NotificationPopupBackScheme(
                    parcel.readParcelable(NotificationPopupBackScheme::class.java.classLoader)!!,
                    parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<NotificationPopupBackScheme?> {
                return arrayOfNulls(size)
            }
        }
    }
}
