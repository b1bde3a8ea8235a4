/*
 * Wraps the rightContextFlag JSON field, which is nullable, so callers must handle a response
 * without it.
 */
package com.nhn.android.navertv.base.network.client.model.right.contents

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RightContextFlagResult(
    @Expose @SerializedName("rightContextFlag") val rightContextFlag: RightContextFlag?
)
