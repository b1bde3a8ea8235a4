/*
 * Input to validation: the content's viewSeq, the requested right type and the storage type.
 */
package com.nhn.android.navertv.base.play.validation

import com.nhn.android.navertv.base.network.client.model.right.RightType
import com.nhn.android.navertv.base.storage.StorageType

data class ValidationRequest(
    val viewSeq: Int,
    val rightType: RightType,
    val storageType: StorageType
)
