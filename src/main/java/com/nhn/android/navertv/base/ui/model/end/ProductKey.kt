/*
 * Declares the sealed parent of four Parcelable product keys, each recording in type which
 * identifier it holds. The companion factories pair each subclass with its matching Type value,
 * while the subclass constructors themselves accept any Type.
 */
package com.nhn.android.navertv.base.ui.model.end

import android.os.Parcelable
import com.nhn.android.navertv.base.constants.ContentType
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.base.storage.StorageType
import kotlin.jvm.JvmOverloads

/**
 * 상품을 식별하는 key
 */
sealed class ProductKey(
    open val type: Type,
) : Parcelable {

    /**
     * Subclasses parcel these constants by name, so renaming one makes valueOf throw when
     * restoring a key written under the old name.
     */
    enum class Type {
        PRODUCT_NO,
        PURCHASE_ID,
        CONTENT_SEQ,
        VIEW_SEQ,
    }

    companion object {
        @JvmStatic
        fun newInstanceFromProductNo(
            productNo: Int,
        ) = ProductNoKey(
            type = Type.PRODUCT_NO,
            productNo = productNo,
        )

        @JvmStatic
        @JvmOverloads
        fun newInstanceFromPurchaseId(
            purchaseId: Int,
            storageType: StorageType = DefaultPreference.INSTANCE.storageLocation,
        ) = PurchaseIdKey(
            type = Type.PURCHASE_ID,
            purchaseId = purchaseId,
            storageType = storageType,
        )

        @JvmStatic
        fun newInstanceFromContentSeq(
            contentType: ContentType,
            contentSeq: Int,
        ) = ContentSeqKey(
            type = Type.CONTENT_SEQ,
            contentType = contentType,
            contentSeq = contentSeq,
        )

        @JvmStatic
        fun newInstanceFromViewSeq(
            viewSeq: Int,
        ) = ViewSeqKey(
            type = Type.VIEW_SEQ,
            viewSeq = viewSeq,
        )
    }
}
