/*
 * Turns a notification uri into a download item key, a purchase id and a storage type, and builds
 * a file-play ValidationKey from them only when all three are usable. Each numeric parameter that
 * is missing or non-numeric falls back to 0. Until init has filled the fields, isValid is false
 * and getValidationKey returns null.
 */
package com.nhn.android.navertv.base.scheme.command

import android.net.Uri
import android.os.Parcelable
import com.nhn.android.navertv.base.play.validation.ValidationKey
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.scheme.NScheme
import com.nhn.android.navertv.base.scheme.SchemeType
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.utils.apache.ObjectUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.util.UUID

@Parcelize
class NotificationFilePlayScheme @JvmOverloads constructor(
    private val uri: Uri,
    override val schemeId: String = UUID.randomUUID().toString()
) : NScheme(uri, schemeId), Parcelable {

    @IgnoredOnParcel
    var downloadItemKey = 0

    @IgnoredOnParcel
    private var purchaseId: Int = 0

    @IgnoredOnParcel
    private var storageType: StorageType? = null

    override val schemeType: SchemeType get() = SchemeType.NOTIFICATION_FILE_PLAY

    fun getValidationKey(): ValidationKey? {
        return if (isValid()) {
            // The non-null assertion holds because isValid has just confirmed storageType is set.
            ValidationKey.FilePlay(purchaseId, storageType!!)
        } else {
            null
        }
    }

    override fun init(uri: Uri) {
        downloadItemKey = uri.getQueryParameter(PARAM_NOTIFICATION_KEY)?.toIntOrNull() ?: 0
        purchaseId = uri.getQueryParameter(PARAM_PURCHASE_ID)?.toIntOrNull() ?: 0
        // An index that StorageType.of maps to null is replaced by the storage location saved in
        // DefaultPreference.
        this.storageType = ObjectUtils.defaultIfNull(
            StorageType.of(uri.getQueryParameter(PARAM_STORAGE_TYPE_INDEX)?.toIntOrNull() ?: 0),
            DefaultPreference.INSTANCE.storageLocation
        )
    }

    override fun isValid(): Boolean {
        // A zero in either id means its parameter was absent or not a number.
        return (downloadItemKey > 0) && (purchaseId > 0) && (storageType != null)
    }

    companion object {
        const val PARAM_NOTIFICATION_KEY = "notificationKey"
        const val PARAM_PURCHASE_ID = "purchaseId"
        const val PARAM_STORAGE_TYPE_INDEX = "storageTypeIndex"
    }
}
