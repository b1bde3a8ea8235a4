package com.nhn.android.navertv.repository

import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import kotlin.jvm.internal.Ref

internal suspend fun deliverComposeContentsData(
    handler: (ComposeContentsData) -> Unit,
    composeContentsData: Ref.ObjectRef<ComposeContentsData>,
) {
    // Reads element when invoked; writes made before this call are what's delivered.
    handler(composeContentsData.element)
}
