package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import kotlin.jvm.JvmOverloads

data class IconResource @JvmOverloads constructor(

    /**
     * ex) application/x-javascript, application/json
     */
    var code: String? = null,

    /**
     * ex) [HTMLResource]&lt;html&gt; &lt;/head&gt;&lt;script&gt;var start = Date.now(); var seconds = 10&lt;/script&gt; ... &lt;/html&gt;[/HTMLResource]
     */
    var value: String? = null

)
