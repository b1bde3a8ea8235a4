/*
 * Picks which cast source builds the Chromecast queue item for a playable model. DRM products go
 * to the DASH/Widevine source. Non-DRM products go to a direct HLS source when streaming cast is
 * available, split by external or internal CDN, and otherwise to the proxy source. Any other case
 * returns null, which the caller must treat as not castable.
 */
package com.nhn.android.navertv.base.chromecast.source

import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel

object CastSourceFactory {

    /**
     * 재생 객체 정보를 이용해서 Chromecast 에서 사용할 재생정보를 생성한다.
     *
     * @param playableModel 재생 객체 정보.
     * @param rightRequestContext 권리 부여 정보.
     * @param contentsConfigUiModel 통합로그 필요한 재생정보.
     */
    @JvmStatic
    fun create(playableModel: MyPlayableContentModel, rightRequestContext: RightRequestContext, contentsConfigUiModel: ContentsConfigUiModel): CastSource? =
            when {
                // The DRM check runs first, so a product flagged both DRM and non-DRM takes the
                // DASH path.
                playableModel.product.isDrm ->  {
                    DashCastSource(playableModel, rightRequestContext, contentsConfigUiModel)
                }
                playableModel.product.isNonDrm -> {
                    when {
                        // Streaming is tested before proxy, so when both flags are set the proxy
                        // source is never chosen.
                        playableModel.isStreamingCastAvailable -> {
                            when {
                                playableModel.isExternalCdnContents() -> {
                                    ExternalCdnNonDrmCastSource(playableModel, rightRequestContext, contentsConfigUiModel)
                                }
                                else -> {
                                    InternalCdnNonDrmCastSource(playableModel, rightRequestContext, contentsConfigUiModel)
                                }
                            }
                        }
                        playableModel.isProxyCastAvailable -> {
                            ProxyCastSource(playableModel, rightRequestContext, contentsConfigUiModel)
                        }
                        else -> {
                            null
                        }
                    }
                }
                else -> null
            }

}
