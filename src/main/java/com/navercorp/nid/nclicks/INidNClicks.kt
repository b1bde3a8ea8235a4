/*
 * Contract for a click-log sender that NidNClicks forwards to. Each method sends a service code,
 * optionally with a rank, tag, parameter, URL or theme, and returns a Boolean.
 */
package com.navercorp.nid.nclicks

import androidx.annotation.Keep

@Keep
public interface INidNClicks {
    public fun send(serviceCode: String): Boolean
    public fun sendWithTheme(serviceCode: String, themeId: String, themeType: String): Boolean
    public fun sendWithParam(serviceCode: String, parameter: String): Boolean
    /**
     * This overload and the tag overload below share a name and differ only in the type of their
     * second argument.
     */
    public fun send(serviceCode: String, rank: Int): Boolean
    public fun sendWithParamAndUrl(serviceCode: String, parameter: String, url: String): Boolean
    public fun send(serviceCode: String, tag: String): Boolean
}
