/*
 * Gson-mapped name, type and value entry from a stream's key list; any field missing from the JSON
 * stays null.
 */
package com.nhn.android.navertv.base.network.client.model.preview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Key {
    @Expose
    @SerializedName("name")
    var name: String? = null

    @Expose
    @SerializedName("type")
    var type: String? = null

    @Expose
    @SerializedName("value")
    var value: String? = null
}
