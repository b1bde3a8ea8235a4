package com.nhn.android.navertv.repository

import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import kotlin.jvm.internal.Ref

internal suspend fun deliverResult(
    handler: (ComposeContentsData) -> Unit,
    result: Ref.ObjectRef<ComposeContentsData>,
) {
    // Reads element at call time, so the latest value written is delivered.
    handler(result.element)
}
