/*
 * Lets Simple XML bind VAST time strings to Long milliseconds through VastUtils, formatting back
 * with TimeStringFormatter on write.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import com.naver.gfpsdk.neonplayer.videoadvertise.util.TimeStringFormatter
import org.simpleframework.xml.transform.Transform

class TimeStampTransform : Transform<Long> {
    override fun read(value: String?): Long {
        // Null text reads as -1L rather than throwing.
        return value?.let { VastUtils.parseTimeToMilliSecond(it) } ?: -1L
    }

    override fun write(value: Long?): String {
        return value?.let {
            TimeStringFormatter().format(it)
        } ?: String.toString()
    }
}
