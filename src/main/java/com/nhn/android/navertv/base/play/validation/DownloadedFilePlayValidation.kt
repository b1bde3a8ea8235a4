/*
 * Decides whether a downloaded video can be played and turns a ValidationKey.FilePlay into a
 * ValidationState. validate() loads the stored download record, checks that its entity and video
 * file exist and that no storage migration blocks it, then builds a playable model, fetches
 * product data and derives episode settings. Each repository or fetcher callback is wrapped in
 * suspendCancellableCoroutine, so the steps run in order inside one suspend call. Failed model or
 * product lookups fall back to local values, while missing records or files end in a Fail state.
 * An unfinished download is handed on as an ongoing state.
 */
package com.nhn.android.navertv.base.play.validation

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.base.asynctask.callback.CallableCallback
import com.nhn.android.navertv.base.asynctask.callback.CompletableCallback
import com.nhn.android.navertv.base.constants.ContentType
import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.db.entity.DownloadedContent
import com.nhn.android.navertv.base.network.callback.OnRetrofitCallback
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.base.network.client.model.product.v2.Product
import com.nhn.android.navertv.base.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.fetcher.ProductFetcher
import com.nhn.android.navertv.base.player.EpisodeConfiguration
import com.nhn.android.navertv.base.repository.ContentRepository
import com.nhn.android.navertv.base.repository.DownloadRepository
import com.nhn.android.navertv.base.repository.PlayableContentRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.base.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.base.ui.model.my.constants.Transfer
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.VersionUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class DownloadedFilePlayValidation(private val validationKey: ValidationKey.FilePlay) : Validation {

    /**
     * Used only by getProduct, and only when the network is connected.
     */
    private val productFetcher = ProductFetcher()

    /**
     * Repositories are looked up from the shared provider once, when this validation is
     * constructed.
     */
    private val contentRepository = RepositoryProvider.INSTANCE.get(ContentRepository::class.java)
    private val downloadRepository = RepositoryProvider.INSTANCE.get(DownloadRepository::class.java)
    private val playableRepository = RepositoryProvider.INSTANCE.get(PlayableContentRepository::class.java)

    /**
     * 다운로드된 컨텐츠의 정보를 불러옵니다.
     *
     * @param purchaseId 구매 정보의 고유번호입니다.
     * @param storageType 해당 컨텐츠가 저장되어 있는 스토리지 타입입니다.
     */
    private suspend fun getDownloadedContent(purchaseId: Int, storageType: StorageType): DownloadedContent? =
        suspendCancellableCoroutine { continuation ->
            contentRepository.getDownloadedContent(
                purchaseId,
                object : CallableCallback<DownloadedContent> {
                    // Errors are logged and mapped to null rather than rethrown, and validate
                    // turns that null into DOWNLOADED_CONTENT_NOT_FOUND.
                    override fun onFailure(t: Throwable) {
                        NLogger.e(
                            ObjectExtensions.getSimpleNameTag(this@DownloadedFilePlayValidation),
                            "getDownloadedContent",
                            "exception occurred.",
                            t
                        )
                        continuation.resume(null)
                    }

                    override fun onResponse(response: DownloadedContent) {
                        // The storage type from the validation key is stamped onto the loaded
                        // content so that getPlayableContentModel requests streaming info for that
                        // storage.
                        response.priorityStorageType = storageType
                        continuation.resume(response)
                    }
                }
            )
        }

    /**
     * 다운로드된 컨텐츠로 재생 모델을 만들고, 네트워크가 연결되어 있다면 스트리밍 정보를 불러옵니다.
     *
     * @param downloadedContent 다운로드된 컨텐츠입니다. 이 안에 상품 정보와 구매 정보가 담겨져 있으며
     * 스트리밍 정보를 불러오기 위해 사용됩니다.
     */
    private suspend fun getPlayableContentModel(downloadedContent: DownloadedContent): MyPlayableContentModel {
        // Built from local data only and marked as downloaded, so the model can be played even if
        // every network step below is skipped or fails.
        val myPlayableContentModel = MyPlayableContentModel(downloadedContent).apply {
            this.downloadEntity = downloadedContent.downloadEntity
            setDownloaded(true)
        }

        // Offline, the local model is returned as is, without streaming info.
        if (NetworkUtils.isNetworkNotConnected()) {
            return myPlayableContentModel
        }

        return suspendCancellableCoroutine { continuation ->
            playableRepository.getPlayableContentModel(
                myPlayableContentModel,
                Transfer.STREAMING,
                downloadedContent.priorityStorageType,
                object : CallableCallback<MyPlayableContentModel> {
                    // A failed streaming lookup does not block playback of the local file; the
                    // caller gets the locally built model instead.
                    override fun onFailure(t: Throwable) {
                        continuation.resume(myPlayableContentModel)
                    }

                    override fun onResponse(response: MyPlayableContentModel) {
                        continuation.resume(response)
                    }
                }
            )
        }
    }

    /** 상품 데이터를 서버로 요청합니다. */
    private suspend fun getProduct(productKey: ProductKey): Product? {
        // 네트워크가 없는 환경에서는, 상품 데이터를 요청하지 않습니다.
        if (NetworkUtils.isNetworkNotConnected()) {
            // Null here makes validate fall back to episode number 0 and no episode configuration.
            return null
        }

        return suspendCancellableCoroutine { continuation ->
            productFetcher.fetch(
                productKey,
                object : OnRetrofitCallback<BaseModel<Product>>() {
                    // Network or server errors are swallowed into null, which validate treats the
                    // same as being offline.
                    override fun onFailure(t: Throwable) {
                        continuation.resume(null)
                    }

                    override fun onResponse(response: BaseModel<Product>) {
                        continuation.resume(response.result)
                    }
                }
            )
        }
    }

    /**
     * The checks run in a fixed order: record lookup, entity null check, file existence,
     * migration, model build, product fetch, and then the completion check. So even an unfinished
     * download waits for the network steps before OnGoing is returned.
     */
    override suspend fun validate(): ValidationState {
        // 1. 재생할 다운로드 파일 정보를 불러옵니다.
        val downloadedContent = getDownloadedContent(
            validationKey.liquidSeq,
            validationKey.priorityStorageType
        ) ?: return ValidationState.Fail(RightVerificationErrorState.DOWNLOADED_CONTENT_NOT_FOUND)

        // 2. 컨텐츠 재생을 위한 다운로드 정보를 가져옵니다.
        val downloadEntity = downloadedContent.downloadEntity

        // 2-1. 다운로드 정보가 없다면, 실패를 반환합니다.
        if (ObjectExtensions.isNull(downloadEntity)) {
            // The whole downloaded content is attached to the log because there is no entity to
            // describe.
            NLogger.print(
                McmsLogEvent2.newBuilder(
                    NLogLevel.ERROR,
                    ObjectExtensions.getSimpleNameTag(this),
                    "validateDownloadedFile",
                    McmsLogType.ERROR_LOG
                )
                    .addBaseInfo("DownloadEntity is null")
                    .parseModel(downloadedContent)
                    .build()
            )
            return ValidationState.Fail(RightVerificationErrorState.DOWNLOAD_ENTITY_IS_NULL)
        }

        // 2-2. 실제 다운로드 파일이 핸드폰에 존재하지 않는다면, 완료 상태를 해제하고 실패를 반환합니다.
        if (FileUtils.isNotExistFile(downloadEntity.videoPath)) {
            // The stored record says the download exists, but the file at videoPath is gone, so
            // both objects are logged for diagnosis.
            NLogger.print(
                McmsLogEvent2.newBuilder(
                    NLogLevel.ERROR,
                    ObjectExtensions.getSimpleNameTag(this),
                    "validateDownloadedFile",
                    McmsLogType.INVALID_STATE
                )
                    .addBaseInfo("downloaded is true. but file isn't exist")
                    .parseModel(downloadEntity)
                    .parseModel(downloadedContent)
                    .build()
            )

            // The completed flag is cleared and saved before returning, so the stored record no
            // longer claims a finished file. updateDownloadEntity resumes even when the write
            // fails, so this return is always reached.
            downloadEntity.isVideoCompleted = false
            updateDownloadEntity(downloadEntity)
            return ValidationState.Fail(RightVerificationErrorState.DOWNLOAD_VIDEO_PATH_FILE_NOT_FOUND)
        }
        val videoPath: String = downloadEntity.videoPath
        // Runs only after the file is known to exist. A non-null state means migration blocks
        // playback for now.
        val state = checkMigrationValidationState(videoPath)
        if (state != null) {
            return state
        }

        // 3. 다운로드된 파일의 스트리밍 정보를 내부적으로 재생하기 위한 정보로 변환합니다.
        val myPlayableContentModel = getPlayableContentModel(downloadedContent)

        // The product key is taken from the model, which may have been replaced by the streaming
        // response.
        val productKey = myPlayableContentModel.productKey

        // 4. 상품 데이터를 서버로 요청합니다.
        val product = getProduct(productKey)
        // For example, with no network or a failed fetch, product is null and the episode number
        // becomes 0.
        val episodeProductNumber = if (product != null) product.viewSeq else 0

        // 5. 시즌 에피소드라면 에피소드 설정값을 초기화합니다.
        val episodeConfiguration =
            product?.meta?.takeIf { ContentType.of(it.type) === ContentType.EPISODE && it.seasonViewSeq > 0 }
                ?.let {
                    // Built only when the product meta is an EPISODE with seasonViewSeq above 0.
                    // For example, seasonViewSeq 0 gives a null configuration. A null seasonName
                    // becomes an empty string, and the order starts as RECENTLY.
                    EpisodeConfiguration(
                        seasonName = it.seasonName ?: "",
                        seasonViewSeq = it.seasonViewSeq,
                        episodeViewSeq = episodeProductNumber,
                        purchaseType = PurchaseType.of(myPlayableContentModel),
                        initialEpisodeOrderBy = EpisodeOrderBy.RECENTLY
                    )
                }

        // 6. 다운로드 중인 파일은 진행 중 상태로 반환합니다.
        if (!downloadEntity.isVideoCompleted) {
            // A partial file is not rejected. The same content, entity, episode number and
            // configuration are passed to ProgressiveFilePlayValidation for the next step.
            return ValidationState.OnGoing(
                ProgressiveFilePlayValidation(
                    downloadedContent,
                    downloadEntity,
                    episodeProductNumber,
                    episodeConfiguration
                )
            )
        }

        // 7. 모든 재생 조건에 문제가 없다면 성공을 반환합니다.
        return ValidationState.Success(
            ValidationResult.Success(
                myPlayableContentModel,
                RightRequestContext.EMPTY,
                ContentsConfigUiModel.DEFAULT,
                episodeProductNumber,
                episodeConfiguration
            )
        )
    }

    /**
     * Returns null when migration does not affect playback, or a Fail state telling the caller
     * whether to wait or to start migrating.
     */
    private fun checkMigrationValidationState(videoPath: String): ValidationState? {
        // Below API 30 this check is skipped entirely, and null is returned.
        if (!VersionUtils.isAPI30OrAbove()) return null

        val file = File(videoPath)
        // Files that are not migration targets can be played where they are.
        if (!FileMigrationManager.isMigrationTargetFile(file)) return null

        // When a migration is already running, IS_MIGRATION_EXECUTING is returned. Otherwise the
        // file still needs moving, and SHOULD_MIGRATE is returned.
        return if (FileMigrationManager.isMigrationExecuting()) {
            ValidationState.Fail(RightVerificationErrorState.IS_MIGRATION_EXECUTING)
        } else {
            ValidationState.Fail(RightVerificationErrorState.SHOULD_MIGRATE)
        }
    }

    /**
     * Suspends until the repository reports back. It resumes with Unit on both success and
     * failure, so a failed write never stops validate from returning its Fail state.
     */
    private suspend fun updateDownloadEntity(downloadEntity: DownloadEntity) =
        suspendCancellableCoroutine { continuation ->
            downloadRepository.insertOrUpdateDownload(
                downloadEntity,
                object : CompletableCallback {
                    // The entity is written into the log message so that the unsaved flag change
                    // can be traced.
                    override fun onFailure(t: Throwable) {
                        NLogger.e(
                            ObjectExtensions.getSimpleNameTag(this@DownloadedFilePlayValidation),
                            "updateDownloadEntity",
                            "failed to update downloadEntity. downloadEntity:$downloadEntity",
                            t
                        )
                        continuation.resume(Unit)
                    }

                    override fun onComplete() {
                        continuation.resume(Unit)
                    }
                }
            )
        }
}
