/*
 * Gathers everything needed to compose one content screen from a ProductKey and hands it to a
 * callback on the main thread as a ComposeContentsData. fetch launches one coroutine in the
 * caller's scope. It first resolves the key to a ViewSeqKey, then runs the product, coupon,
 * right-context, flag and first-episode lookups as concurrent async children. Each private helper
 * wraps a callback or awaitBaseModel call and turns a failure into a logged null, so one failing
 * source only leaves its own field empty. Downloaded content comes either straight from a
 * PurchaseIdKey or, afterwards, from the right context's liquidSeq.
 */
package com.nhn.android.navertv.base.repository

import com.nhn.android.navertv.base.constants.DeviceType
import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.DetailApiClient
import com.nhn.android.navertv.base.network.client.PlayContextApiClient
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.product.v2.CouponContext
import com.nhn.android.navertv.base.network.client.model.product.v2.Product
import com.nhn.android.navertv.base.network.fetcher.ProductFetcher
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.network.exception.ResponseException
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.ui.model.ComposeContentsData
import com.nhn.android.navertv.base.ui.model.CouponContextUiModel
import com.nhn.android.navertv.base.ui.model.ProductUiModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.model.end.PurchaseIdKey
import com.nhn.android.navertv.base.ui.model.end.ViewSeqKey
import com.nhn.android.navertv.base.network.client.model.right.RightContextUiModel
import com.nhn.android.navertv.base.network.client.model.right.contents.RightContextFlagUiModel
import com.nhn.android.navertv.base.utils.ResponseErrorManager
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * 콘텐츠 정보를 구성하기에 필요한 모든 데이터를 가져오는 클래스
 */
class ComposeContentsDataFetcher @JvmOverloads constructor(
    private val scope: CoroutineScope,
    val onErrorListener: ResponseErrorManager.OnErrorListener? = null
) {

    /**
     * Shared by ensureViewSeqKey and fetchProductUiModel, so a non-ViewSeqKey input leads to two
     * product requests.
     */
    private val productFetcher = ProductFetcher()
    /**
     * The as cast throws ClassCastException at construction if the provider returns something that
     * is not a ContentRepository.
     */
    private val contentRepository = RepositoryProvider.INSTANCE.get(ContentRepository::class.java) as ContentRepository

    /**
     * ProductKey 로부터 콘텐츠 구성에 필요한 데이터를 모아 handler 로 전달한다.
     *
     * 각 데이터는 내부 method 들을 통해 병렬로 조회한다.
     */
    fun fetch(productKey: ProductKey, handler: (ComposeContentsData) -> Unit) {
        // Only logs what reaches it. When the coroutine fails, for example on the missing
        // viewSeqKey below, handler is never invoked.
        val coroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, e: Throwable) {
                NLogger.e(
                    this@ComposeContentsDataFetcher.getSimpleNameTag(),
                    "fetch",
                    "exception happened. at coroutineContext:$context",
                    e
                )
            }
        }
        // The network and database work runs on Default; only the final handler call moves to
        // Main.
        scope.launch(Dispatchers.Default + coroutineExceptionHandler) {

            // PurchaseIdKey 인 경우, viewSeqKey 변환을 기다리지 않고 downloadedContent 를 먼저 조회한다.
            var deferredDownloaded: Deferred<DownloadedContent?>? = null
            // Starting this lookup before ensureViewSeqKey lets the local download query overlap
            // the product request used for key conversion.
            if (productKey is PurchaseIdKey) {
                deferredDownloaded = async {
                    getDownloadedContent(productKey)
                }
            }

            // product 데이터를 가져오려면, viewSeqKey 가 필수이므로, productKey 에서 viewSeqKey 로 변환한다.
            val viewSeqKey = ensureViewSeqKey(productKey)
            // Null means the conversion request failed, or its response had no result or no
            // viewSeq.
            if (viewSeqKey == null) {
                // viewSeqKey 가 없더라도 다운로드 데이터는 전달할 수 있다.
                if (deferredDownloaded != null) {
                    // 나머지 정보는 빈 채로 downloadedContent 정보만 전달.
                    val response = ComposeContentsData()
                    // This can still be null, because getDownloadedContent resumes with null on
                    // failure.
                    response.downloadedContent = deferredDownloaded.await()
                    withContext(Dispatchers.Main) {
                        handler.invoke(response)
                    }
                    // Returns before any product, coupon or right-context request is started.
                    return@launch
                }
                // viewSeqKey 를 찾지 못하면 작업 자체를 실패로 처리한다.
                throw IllegalStateException("cannot find viewSeqKey")
            }

            // Started first because the first-episode lookup below awaits it.
            val deferredProduct: Deferred<ProductUiModel?> = async {
                fetchProductUiModel(viewSeqKey)
            }

            // 시즌 메타인 경우 첫번째 회차의 rightContext 를 가져온다.
            val deferredFirstEpisodeRightContextUiModel = async {
                // Suspends only this child, so the coupon, right-context and flag requests keep
                // running while the product loads.
                val productUiModel = deferredProduct.await()
                if (productUiModel?.isSeasonMeta() == true) {
                    // The sellType argument is null when SVOD is supported. For example,
                    // supportSvod true calls getFirstEpisodeRightContext(viewSeq, null), while
                    // false passes purchaseType?.sellType, which is also null when there is no
                    // purchaseType.
                    val purchaseType = if (productUiModel.supportSvod) {
                        null
                    } else {
                        productUiModel.purchaseType
                    }
                    getFirstEpisodeRightContext(productUiModel.viewSeq, purchaseType?.sellType)
                } else {
                    null
                }
            }

            // These three share one viewSeqKey and run concurrently, so the total wait is set by
            // the slowest one.
            val deferredCouponContext: Deferred<CouponContextUiModel?> = async {
                fetchCouponContextUiModel(viewSeqKey)
            }
            val deferredRightContext: Deferred<RightContextUiModel?> = async {
                fetchRightContext(viewSeqKey)
            }
            val deferredRightContextFlag: Deferred<RightContextFlagUiModel?> = async {
                fetchRightContextFlagUiModel(viewSeqKey)
            }

            // The values are passed by position, so their order must match ComposeContentsData's
            // constructor. Any failed source arrives here as null.
            val response = ComposeContentsData(
                deferredProduct.await(),
                deferredCouponContext.await(),
                deferredRightContext.await(),
                deferredFirstEpisodeRightContextUiModel.await(),
                deferredRightContextFlag.await()
            )

            // downloadedContent 는 PurchaseIdKey가 아닐 시, rightContext 의 liquidSeq 로부터 붙는다.
            if (deferredDownloaded == null && deferredRightContext.isCompleted) {
                // isCompleted is always true here, because the value was awaited just above. A
                // null rightContext or liquidSeq leaves deferredDownloaded null, so no download
                // lookup runs.
                deferredDownloaded = deferredRightContext.await()?.liquidSeq?.let {
                    async {
                        // This lookup starts only after all network results are in, so for
                        // non-purchase keys it adds to the total time.
                        getDownloadedContent(ProductKey.newInstanceFromPurchaseId(it))
                    }
                }
            }

            // When it is skipped, downloadedContent keeps whatever default ComposeContentsData
            // gives it.
            if (deferredDownloaded != null) {
                response.downloadedContent = deferredDownloaded.await()
            }

            // The handler is always invoked on the main thread, exactly once per successful run.
            withContext(Dispatchers.Main) {
                handler.invoke(response)
            }
        }
    }

    /**
     * A ViewSeqKey is returned as is, with no request. Any other key is resolved through a full
     * product fetch, of which only viewSeq is kept.
     */
    private suspend fun ensureViewSeqKey(productKey: ProductKey): ViewSeqKey? =
        if (productKey is ViewSeqKey) {
            productKey
        } else {
            suspendCancellableCoroutine { continuation ->
                productFetcher.fetch(productKey, object : OnRetrofitCallback<BaseModel<Product>>(onErrorListener) {
                    override fun onFailure(t: Throwable) {
                        NLogger.e(
                            this@ComposeContentsDataFetcher.getSimpleNameTag(),
                            "ensureViewSeqKey",
                            EXCEPTION_OCCURRED_MESSAGE,
                            t
                        )
                        // Resuming with null instead of an exception lets fetch decide between
                        // delivering download data only and failing.
                        return continuation.resume(null)
                    }

                    override fun onResponse(response: BaseModel<Product>) {
                        // A missing result or viewSeq also resumes with null.
                        return continuation.resume(response.result?.viewSeq?.let { ProductKey.newInstanceFromViewSeq(it) })
                    }
                })
            }
        }

    /**
     * Bridges the repository callback into a suspend call. Failures resume with null rather than
     * throwing into fetch.
     */
    private suspend fun getDownloadedContent(purchaseIdKey: PurchaseIdKey): DownloadedContent? =
        suspendCancellableCoroutine { continuation ->
            contentRepository.getDownloadedContent(purchaseIdKey.purchaseId, object :
                CallableCallback<DownloadedContent> {
                override fun onFailure(t: Throwable) {
                    NLogger.e(
                        this@ComposeContentsDataFetcher.getSimpleNameTag(),
                        "getDownloadedContent",
                        EXCEPTION_OCCURRED_MESSAGE,
                        t
                    )
                    continuation.resume(null)
                }

                // The returned entity is modified in place before resuming, so priorityStorageType
                // reflects the key used for the lookup.
                override fun onResponse(response: DownloadedContent) {
                    // PurchaseIdKey 의 storageType 을 우선 저장소 타입으로 설정한다.
                    response.priorityStorageType = purchaseIdKey.storageType
                    continuation.resume(response)
                }
            })
        }

    /**
     * Uses Retrofit's enqueue through OnRetrofitCallback, which also receives onErrorListener.
     */
    private suspend fun fetchCouponContextUiModel(viewSeqKey: ViewSeqKey): CouponContextUiModel? =
        suspendCancellableCoroutine { continuation ->
            DetailApiClient.api.getCouponContext(viewSeqKey.viewSeq)
                .enqueue(object : OnRetrofitCallback<BaseModel<CouponContext>>(onErrorListener) {
                    override fun onFailure(t: Throwable) {
                        NLogger.e(
                            this@ComposeContentsDataFetcher.getSimpleNameTag(),
                            "fetchCouponContextUiModel",
                            EXCEPTION_OCCURRED_MESSAGE,
                            t
                        )
                        return continuation.resume(null)
                    }

                    override fun onResponse(response: BaseModel<CouponContext>) {
                        // A null result resumes with null without going through onFailure, unlike
                        // fetchProductUiModel.
                        return continuation.resume(response.result?.toUiModel())
                    }
                })
        }

    /**
     * The product result feeds both the response and the season-meta check for the first-episode
     * lookup.
     */
    private suspend fun fetchProductUiModel(viewSeqKey: ViewSeqKey): ProductUiModel? =
        suspendCancellableCoroutine { continuation ->
            productFetcher.fetch(viewSeqKey, object : OnRetrofitCallback<BaseModel<Product>>(onErrorListener) {
                override fun onFailure(t: Throwable) {
                    NLogger.e(
                        this@ComposeContentsDataFetcher.getSimpleNameTag(),
                        "fetchProductUiModel",
                        EXCEPTION_OCCURRED_MESSAGE,
                        t
                    )
                    return continuation.resume(null)
                }

                override fun onResponse(response: BaseModel<Product>) {
                    val result = response.result
                    if (result == null) {
                        // Sends a null body through onFailure so it is logged and resumes with
                        // null. The return stops a second resume, which would throw.
                        onFailure(ResponseException(ResponseCode.RESPONSE_BODY_IS_NULL))
                        return
                    }
                    return continuation.resume(result.toUiModel())
                }
            })
        }

    /**
     * Any exception from the request is logged and turned into null, as are a missing result or
     * rightContext.
     */
    private suspend fun fetchRightContext(viewSeqKey: ViewSeqKey): RightContextUiModel? = try {
        PlayContextApiClient.api.getRightContext(viewSeqKey.viewSeq).awaitBaseModel().result?.rightContext?.toUiModel()
    } catch (e: Throwable) {
        NLogger.e(getSimpleNameTag(), "fetchRightContext", EXCEPTION_OCCURRED_MESSAGE, e)
        null
    }

    private suspend fun fetchRightContextFlagUiModel(viewSeqKey: ViewSeqKey): RightContextFlagUiModel? =
        try {
            // Same pattern as fetchRightContext, applied to the flag endpoint.
            PlayContextApiClient.api.getRightContextFlags(viewSeqKey.viewSeq).awaitBaseModel().result?.rightContextFlag?.toUiModel()
        } catch (e: Throwable) {
            NLogger.e(getSimpleNameTag(), "fetchRightContextFlagUiModel", EXCEPTION_OCCURRED_MESSAGE, e)
            null
        }

    /**
     * Requests the season's episodes with the arguments 0 and 1 in EpisodeOrderBy.FIRST order, and
     * keeps only the first item's rightContext. An empty list, or any exception, gives null.
     */
    private suspend fun getFirstEpisodeRightContext(seasonViewSeq: Int, sellType: String?): RightContextUiModel? = try {
        DetailApiClient.api.getEpisodes(
            seasonViewSeq,
            DeviceType.MOBILE.param,
            sellType,
            0,
            1,
            EpisodeOrderBy.FIRST.sortParameter
        ).awaitBaseModel().result?.episodes?.firstOrNull()?.rightContext?.toUiModel()
    } catch (e: Throwable) {
        NLogger.e(getSimpleNameTag(), "getFirstEpisodeRightContext", EXCEPTION_OCCURRED_MESSAGE, e)
        null
    }

    companion object {
        /**
         * The same log message is used by every helper. The method name passed alongside it tells
         * the failures apart.
         */
        const val EXCEPTION_OCCURRED_MESSAGE = "exception occurred."
    }
}
