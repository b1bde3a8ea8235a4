/*
 * Chooses which cast source to build for a playable content model, based on its product type and
 * cast-availability flags, and returns null when no source applies.
 */
package com.nhn.android.navertv.chromecast.source

import com.nhn.android.navertv.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel

/**
 * Cast 컨텐츠 소스를 생성하는 Factory
 */
object CastSourceFactory {

    /**
     * Exposed as a static method for Java callers; all three arguments are passed unchanged to
     * whichever source is built.
     */
    @JvmStatic
    fun create(
        playableModel: MyPlayableContentModel,
        rightRequestContext: RightRequestContext,
        contentsConfigUiModel: ContentsConfigUiModel
    ): CastSource? {
        val castSource: MyCastSource? = when {
            // The DRM check comes first, so a product that reports both DRM and non-DRM gets the
            // DASH source.
            playableModel.product.isDrm -> {
                DashCastSource(
                    playableModel,
                    rightRequestContext,
                    contentsConfigUiModel
                )
            }
            playableModel.product.isNonDrm -> {
                // Streaming cast takes priority over proxy cast: a model with both flags set never
                // reaches the proxy branch.
                if (playableModel.isStreamingCastAvailable) {
                    if (playableModel.isExternalCdnContents) {
                        ExternalCdnNonDrmCastSource(
                            playableModel,
                            rightRequestContext,
                            contentsConfigUiModel
                        )
                    } else {
                        InternalCdnNonDrmCastSource(
                            playableModel,
                            rightRequestContext,
                            contentsConfigUiModel
                        )
                    }
                } else if (playableModel.isProxyCastAvailable) {
                    // Proxy cast is the fallback for non-DRM content that cannot be streamed
                    // directly.
                    ProxyCastSource(
                        playableModel,
                        rightRequestContext,
                        contentsConfigUiModel
                    )
                } else {
                    // A non-DRM model with neither streaming nor proxy cast available yields no
                    // source, the same as a product that is neither DRM nor non-DRM.
                    null
                }
            }
            else -> null
        }
        // Callers must handle null, meaning the content cannot be cast.
        return castSource
    }

}
