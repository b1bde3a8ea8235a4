package com.naver.gfpsdk.neonplayer.videoadvertise.util

import android.net.Uri

/**
 * 매개변수에 파라미터 이름이 존재하는 경우 값을 교체하고, 없는 경우 추가한다.
 * @param key 파라미터 이름
 * @param newValue 교체 값
 */
internal fun Uri.overrideQueryParameter(key: String, newValue: String): Uri {
    val queryParameterNames: Set<String> = this.queryParameterNames
    var hasKey = false
    // The query is rebuilt in its original name order, so a replaced key keeps its position and a
    // new key goes last. For example, a=1&b=2 with ("b", "3") gives a=1&b=3, and with ("c", "3")
    // gives a=1&b=2&c=3.
    val newUri = this.buildUpon()
        .clearQuery()
        .let { builder ->
            builder.apply {

                queryParameterNames.forEach {
                    if (it == key) {
                        hasKey = true
                        this.appendQueryParameter(it, newValue)
                    } else {
                        // Names are unique and getQueryParameter returns the first value, so a
                        // repeated parameter ends up with a single value.
                        this.appendQueryParameter(it, this@overrideQueryParameter.getQueryParameter(it))
                    }
                }

                if (!hasKey) {
                    this.appendQueryParameter(key, newValue)
                }
            }
        }

    return newUri.build()
}
