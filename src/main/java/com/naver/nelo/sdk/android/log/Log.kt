/*
 * A Serializable holder with a fixed serialVersionUID. toJson turns only the fields map into JSON,
 * so url, type and createdAt travel beside the data, not inside it.
 */
package com.naver.nelo.sdk.android.log

import org.json.JSONObject
import java.io.Serializable

/**
 * One log ready to be buffered and sent: the report server it goes to, its kind, its fields and
 * the time it was made.
 */
class Log(
    val url: String,
    val type: LogType,
    val fields: HashMap<String, Any>,
    val createdAt: Long
) : Serializable {

    fun toJson(): String {
        return JSONObject(fields).toString()
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
