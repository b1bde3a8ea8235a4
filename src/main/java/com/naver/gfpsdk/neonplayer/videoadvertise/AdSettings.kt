/*
 * Mutable ad configuration handed to NaverAdLoader, which forwards it to VastAdProcessor and
 * Logger.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise

import com.naver.gfpsdk.model.type.LinearAdType
import com.naver.gfpsdk.neonplayer.videoadvertise.logger.AdLog
import java.util.concurrent.TimeUnit

class AdSettings {
    var playerType = "neon_and"
    var bitrate = -1
    var mimeTypes: Set<String>? = null
    var maxRedirectCount = 5
    /**
     * Converting milliseconds to milliseconds leaves the value unchanged at 3000 ms.
     */
    var videoLoadTimeout = TimeUnit.MILLISECONDS.toMillis(3000)
    var debugMode: Boolean = false
    var adLog: AdLog? = null
    var linearAdType: LinearAdType? = null
}
