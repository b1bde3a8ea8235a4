/*
 * Checks that a playable content model can be loaded for the requested right and then hands off to
 * a streaming or download validation. `validate` starts `fetchPlayableContentModel` and
 * `getContentsConfig` concurrently in the caller's coroutine context and waits for both. For
 * broadcasting media it then fetches an episode configuration from product data. Missing data
 * yields `ValidationState.Fail` with a specific `RightVerificationErrorState`; otherwise it yields
 * `ValidationState.OnGoing`, carrying the next `Validation` built from the same right contexts
 * plus the loaded data. Callback and Retrofit failures become null or a default value instead of
 * propagating as exceptions.
 */
package com.nhn.android.navertv.base.play.validation

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.constants.ContentType
import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.IntegratedLogApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigResponse
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.product.v2.Product
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightDeviceContext
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightType
import com.nhn.android.navertv.base.network.client.model.right.RightUsageResult
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationResult
import com.nhn.android.navertv.base.network.fetcher.ProductFetcher
import com.nhn.android.navertv.base.player.EpisodeConfiguration
import com.nhn.android.navertv.base.repository.PlayableContentRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.model.my.MyContentUiModel
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.await

/**
 * Holds the right contexts and results for one request and passes them unchanged to whichever
 * validation follows.
 */
class PlayableModelValidation(
    private val validationRequest: ValidationRequest,
    private val rightContext: RightContext,
    private val rightDeviceContext: RightDeviceContext,
    private val rightVerificationResult: RightVerificationResult,
    private val rightUsageResult: RightUsageResult,
    private val rightRequestContext: RightRequestContext
) : Validation {

    override suspend fun validate(): ValidationState {
        // Both async children share the caller's Job, so cancelling the caller cancels both
        // fetches. Both are started before either is awaited, so the two requests run in parallel.
        return with(CoroutineScope(coroutineContext)) {
            val playableDeferred = async { fetchPlayableContentModel() }
            val contentsConfigDeferred = async { getContentsConfig() }

            // A null model means the repository reported a failure. Validation stops here, and the
            // contents config result is never awaited.
            val playable = playableDeferred.await()
                ?: return@with ValidationState.Fail(
                    rightVerificationErrorState = RightVerificationErrorState.PLAYABLE_MODEL_IS_NULL
                )

            // This await cannot yield null, because `getContentsConfig` falls back to
            // `ContentsConfigUiModel.DEFAULT`.
            val contentsConfigUiModel = contentsConfigDeferred.await()

            // A voucher right overrides whatever purchase type the playable model itself implies.
            val purchaseType =
                if (rightContext.isVoucher) {
                    PurchaseType.VOUCHER
                } else {
                    PurchaseType.of(playable)
                }

            // The product lookup runs only after both earlier awaits, so it adds its latency to
            // the total. It can still produce null for broadcasting media when the product lookup
            // yields nothing.
            val episodeConfiguration = if (MediaType.of(playable) == MediaType.BROADCASTING) {
                getEpisodeConfiguration(validationRequest.viewSeq, purchaseType)
            } else {
                null
            }

            // This check runs before the `allFileModels` check, so a model with both lists empty
            // reports `AVAILABLE_FILE_MODEL_IS_NULL`. Only this failure path is logged.
            if (playable.availableFileModels.isEmpty()) {
                val log = McmsLogEvent2.newBuilder(
                    NLogLevel.ERROR,
                    "${this@PlayableModelValidation.simpleNameTag}::validate",
                    "error_log"
                ).addBaseInfo("failed to select FileModel for streaming. fileModels is empty")
                    .parseModel(playable)
                    .build()
                NLogger.print(log)

                return@with ValidationState.Fail(
                    rightVerificationErrorState = RightVerificationErrorState.AVAILABLE_FILE_MODEL_IS_NULL
                )
            }

            if (playable.allFileModels.isEmpty()) {
                return@with ValidationState.Fail(
                    rightVerificationErrorState = RightVerificationErrorState.ALL_FILE_MODELS_ARE_NULL
                )
            }

            // The `when` is the value of the `with` block, so it must cover every `RightType`. A
            // new right type needs a branch here before this compiles.
            when (validationRequest.rightType) {
                RightType.STREAMING -> {
                    ValidationState.OnGoing(
                        nextValidation = StreamingValidation(
                            validationRequest = validationRequest,
                            rightContext = rightContext,
                            rightDeviceContext = rightDeviceContext,
                            rightVerificationResult = rightVerificationResult,
                            rightUsageResult = rightUsageResult,
                            rightRequestContext = rightRequestContext,
                            playableModel = playable,
                            contentsConfigUiModel = contentsConfigUiModel,
                            episodeConfiguration = episodeConfiguration
                        )
                    )
                }

                // The download branch receives no `episodeConfiguration`, even when one was
                // fetched above.
                RightType.DOWNLOAD -> {
                    ValidationState.OnGoing(
                        nextValidation = DownloadValidation(
                            validationRequest = validationRequest,
                            rightContext = rightContext,
                            rightDeviceContext = rightDeviceContext,
                            rightVerificationResult = rightVerificationResult,
                            rightUsageResult = rightUsageResult,
                            rightRequestContext = rightRequestContext,
                            playableModel = playable,
                            contentsConfigUiModel = contentsConfigUiModel
                        )
                    )
                }
            }
        }
    }

    private suspend fun fetchPlayableContentModel(): MyPlayableContentModel? {
        // Bridges the repository callback into a suspend call. Each callback resumes the
        // continuation once.
        return suspendCancellableCoroutine { continuation ->
            val contentSeq = rightContext.contentSeq
            val liquidationSeq = rightContext.liquidationSeq
            // The transfer mode is derived from the requested right type, so streaming and
            // download requests may load different models.
            val transfer = validationRequest.rightType.toTransfer()
            val storageType = validationRequest.storageType

            RepositoryProvider.INSTANCE.get(PlayableContentRepository::class.java)
                .getPlayableContentModel(
                    contentSeq,
                    MyContentUiModel(liquidationSeq),
                    transfer,
                    storageType,
                    object :
                        CallableCallback<MyPlayableContentModel> {
                        override fun onResponse(response: MyPlayableContentModel) {
                            continuation.resume(response)
                        }

                        // Logs the failure and resumes with null instead of throwing, so
                        // `validate` turns any repository failure into `PLAYABLE_MODEL_IS_NULL`.
                        override fun onFailure(throwable: Throwable) {
                            NLogger.e(
                                this@PlayableModelValidation.simpleNameTag,
                                "fetchPlayableContentModel",
                                "exception occurred.",
                                throwable
                            )
                            continuation.resume(null)
                        }
                    }
                )
        }
    }

    private suspend fun getContentsConfig(): ContentsConfigUiModel {
        // The request is keyed by content sequence and the right request key. The other two
        // arguments are fixed strings.
        val contentsConfigCall: Call<ContentsConfigResponse> = IntegratedLogApiClient.INSTANCE.getApi()
            .getContentsConfig(
                rightContext.contentSeq,
                "PLAY",
                "AndroidApp",
                rightRequestContext.rightRequestKey
            )
        // `await` suspends on the Retrofit call and throws on an error response or I/O failure.
        // Any such exception is logged and replaced by `ContentsConfigUiModel.DEFAULT`, so
        // contents config never fails validation.
        return runCatching {
            contentsConfigCall.await()
        }.onFailure {
            NLogger.e(simpleNameTag, "getContentsConfig", "exception occurred.", it)
        }.getOrNull()?.toUiModel() ?: ContentsConfigUiModel.DEFAULT
    }

    private suspend fun getEpisodeConfiguration(viewSeq: Int, purchaseType: PurchaseType): EpisodeConfiguration? {
        // Produces a configuration only for an episode that belongs to a season. Every other
        // outcome, including network failure, resumes with null.
        return suspendCancellableCoroutine { continuation ->
            ProductFetcher().fetch(
                ProductKey.newInstanceFromViewSeq(viewSeq),
                object : OnRetrofitCallback<BaseModel<Product>>() {
                    override fun onResponse(result: BaseModel<Product>) {
                        // A response without a result, or a result without meta, yields null.
                        val productInfo = result.result ?: return continuation.resume(null)

                        val meta = productInfo.meta ?: return continuation.resume(null)
                        // A missing season name becomes an empty string rather than cancelling the
                        // configuration.
                        val seasonName = meta.seasonName ?: ""
                        // A season view sequence of zero or below is treated as absent. An episode
                        // with `seasonViewSeq` 0 therefore gets no configuration.
                        val seasonViewSeq = meta.seasonViewSeq.takeIf { it > 0 }
                        val isEpisode = ContentType.of(meta.type) == ContentType.EPISODE

                        if (isEpisode && seasonViewSeq != null) {
                            // A missing `sellInfo` or service list counts as having no products of
                            // that kind.
                            val hasPurchasableOrCurrentProduct = productInfo.sellInfo?.services?.isNotEmpty() ?: false
                            val hasVoucherProduct = productInfo.sellInfo?.voucherServices?.isNotEmpty() ?: false
                            // At most one of these three flags is true. For example, services [a]
                            // with voucherServices [] gives TVOD only; [a] with [b] gives TVOD
                            // with SVOD; [] with [b] gives SVOD only. When both lists are empty,
                            // all three flags are false and `EpisodeOrderBy.of` alone picks the
                            // initial order.
                            val isOnlyForPurchasableOrCurrentProduct =
                                hasPurchasableOrCurrentProduct && !hasVoucherProduct
                            val isOnlyForVoucherProduct = !hasPurchasableOrCurrentProduct && hasVoucherProduct
                            val isForBothType = hasPurchasableOrCurrentProduct && hasVoucherProduct
                            val episodeOrderBy = EpisodeOrderBy.of(
                                supportTvodOnly = isOnlyForPurchasableOrCurrentProduct,
                                supportTvodWithSvod = isForBothType,
                                supportSvodOnly = isOnlyForVoucherProduct
                            )

                            // The episode view sequence is the requested `viewSeq`. The purchase
                            // type is the one already resolved in `validate`, so a voucher right
                            // stays `VOUCHER` here.
                            continuation.resume(
                                EpisodeConfiguration(
                                    seasonName = seasonName,
                                    seasonViewSeq = seasonViewSeq,
                                    episodeViewSeq = viewSeq,
                                    purchaseType = purchaseType,
                                    initialEpisodeOrderBy = episodeOrderBy
                                )
                            )
                        } else {
                            continuation.resume(null)
                        }
                    }

                    // Failure resumes with null without logging. Broadcasting playback then
                    // continues without an episode configuration instead of failing validation.
                    override fun onFailure(throwable: Throwable) {
                        continuation.resume(null)
                    }
                }
            )
        }
    }
}
