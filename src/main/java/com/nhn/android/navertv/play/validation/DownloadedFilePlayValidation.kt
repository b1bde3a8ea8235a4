/*
 * Decides whether a downloaded video can be played directly from local storage and returns the
 * matching ValidationState. validate loads the downloaded content for the key, checks its download
 * entity and video file, and then hands off to progressive playback, returns a playable model, or
 * fails with a specific error. Each repository callback is wrapped in suspendCancellableCoroutine,
 * so the steps run one after another inside the caller's coroutine. Callback failures are logged
 * or absorbed and resume with null, a fallback model, or Unit, so none of these helpers throws on
 * repository failure.
 */
package com.nhn.android.navertv.play.validation

import com.naver.android.nlog.NLogLevel
import com.nhn.android.navertv.asynctask.callback.CallableCallback
import com.nhn.android.navertv.asynctask.callback.CompletableCallback
import com.nhn.android.navertv.db.entity.DownloadEntity
import com.nhn.android.navertv.db.entity.DownloadedContent
import com.nhn.android.navertv.network.client.model.integratedlog.ContentsConfigUiModel
import com.nhn.android.navertv.network.client.model.right.RightRequestContext
import com.nhn.android.navertv.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.repository.ContentRepository
import com.nhn.android.navertv.repository.DownloadRepository
import com.nhn.android.navertv.repository.PlayableContentRepository
import com.nhn.android.navertv.repository.RepositoryProvider
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.statistics.log.mcms.McmsLogEvent2
import com.nhn.android.navertv.statistics.log.mcms.McmsLogType
import com.nhn.android.navertv.storage.FileUtils
import com.nhn.android.navertv.storage.StorageType
import com.nhn.android.navertv.ui.model.my.MyPlayableContentModel
import com.nhn.android.navertv.ui.model.my.constants.Transfer
import com.nhn.android.navertv.utils.NetworkUtils
import com.nhn.android.navertv.utils.extensions.getSimpleNameTag
import com.nhn.android.navertv.utils.extensions.isNull
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Built from a FilePlay key. Its liquidSeq is used as the purchase id and its priorityStorageType
 * picks the storage for the lookup.
 */
class DownloadedFilePlayValidation(private val validationKey: ValidationKey.FilePlay) : Validation {

    /**
     * Each repository is looked up from the shared provider and cast, so a provider entry of
     * another type throws ClassCastException when this object is constructed.
     */
    private val contentRepository = RepositoryProvider.INSTANCE[ContentRepository::class.java] as ContentRepository
    private val downloadRepository = RepositoryProvider.INSTANCE[DownloadRepository::class.java] as DownloadRepository
    private val playableRepository = RepositoryProvider.INSTANCE[PlayableContentRepository::class.java] as PlayableContentRepository

    /**
     * DB 에서 다운로드된 컨텐츠 정보 획득
     */
    private suspend fun getDownloadedContent(purchaseId: Int, storageType: StorageType): DownloadedContent? {
        // Suspends until the repository answers. The storageType argument overwrites
        // priorityStorageType on the loaded content, and getPlayableContentModel later passes that
        // value on to its streaming refresh.
        return suspendCancellableCoroutine { cont ->
            contentRepository.getDownloadedContent(
                purchaseId,
                object : CallableCallback<DownloadedContent> {
                    override fun onResponse(content: DownloadedContent) {
                        content.priorityStorageType = storageType
                        cont.resume(content)
                    }

                    override fun onFailure(t: Throwable) {
                        NLogger.e(this@DownloadedFilePlayValidation.getSimpleNameTag(), "getDownloadedContent", "exception occurred.", t)
                        // A lookup failure is logged and turned into null, which validate reports
                        // as DOWNLOADED_CONTENT_NOT_FOUND.
                        cont.resume(null)
                    }
                }
            )
        }
    }

    /**
     * 캐시 + 스트리밍 정보 획득
     */
    private suspend fun getPlayableContentModel(content: DownloadedContent): MyPlayableContentModel {
        // 로컬 캐시 정보로 default 호출
        val model = MyPlayableContentModel(content).apply {
            // The local model is built first because it is the result whenever there is no network
            // or the refresh fails.
            downloadEntity = content.downloadEntity
            isDownloaded = true
        }

        // 최신 정보 갱신 (오프라인 / 호출 실패시 기본 값 활용)
        if (!NetworkUtils.isNetworkNotConnected()) {
            // The refreshed streaming model is requested only when a network is connected. When
            // offline, the local model returned at the end is used unchanged.
            return suspendCancellableCoroutine { cont ->
                playableRepository.getPlayableContentModel(
                    model,
                    Transfer.STREAMING,
                    content.priorityStorageType,
                    object : CallableCallback<MyPlayableContentModel> {
                        override fun onResponse(response: MyPlayableContentModel) {
                            cont.resume(response)
                        }

                        override fun onFailure(t: Throwable) {
                            // On failure it resumes with the local model, so a completed file
                            // still plays without fresh server data.
                            cont.resume(model)
                        }
                    }
                )
            }
        }

        return model
    }

    /**
     * DownloadEntity 갱신
     */
    private suspend fun updateDownloadEntity(downloadEntity: DownloadEntity) {
        // Waits for the database write to finish. A failed write is only logged, so the caller's
        // Fail result is still returned.
        suspendCancellableCoroutine<Unit> { cont ->
            downloadRepository.insertOrUpdateDownload(
                downloadEntity,
                object : CompletableCallback {
                    override fun onComplete() {
                        cont.resume(Unit)
                    }

                    override fun onFailure(throwable: Throwable) {
                        NLogger.e(this@DownloadedFilePlayValidation.getSimpleNameTag(), "updateDownloadEntity", "failed to update downloadEntity. downloadEntity:$downloadEntity", throwable)
                        cont.resume(Unit)
                    }
                }
            )
        }
    }

    /**
     * 다운로드된 파일을 바로 재생
     */
    override suspend fun validate(): ValidationState {
        with(validationKey) {
            // 파일 재생을 위한 다운로드 컨텐츠 정보 획득
            val content = getDownloadedContent(liquidSeq, priorityStorageType) ?: return ValidationState.Fail(RightVerificationErrorState.DOWNLOADED_CONTENT_NOT_FOUND)

            // The entity is checked for null before any of its fields are read.
            val downloadEntity = content.downloadEntity
            // 다운로드 엔티티가 없어서 발생하는 오류
            if (downloadEntity.isNull()) {
                val errored = "DownloadEntity is null"
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, this@DownloadedFilePlayValidation.getSimpleNameTag(), "validateDownloadedFile", McmsLogType.ERROR_LOG).addBaseInfo(errored).parseModel(content).build())
                return ValidationState.Fail(RightVerificationErrorState.DOWNLOAD_ENTITY_IS_NULL)
            }

            // The branch is taken when the video file exists, meaning isNotExistFile returned
            // false. For example, an existing file with isVideoCompleted false gives OnGoing, an
            // existing completed file gives Success, and a missing file gives Fail.
            return if (!FileUtils.isNotExistFile(downloadEntity.videoPath)) {
                // An incomplete file may still be downloading, so ProgressiveFilePlayValidation
                // takes over with the same content and entity.
                if (!downloadEntity.isVideoCompleted) {
                    // 현재 파일을 받고 있는 상황일 수 있음 - progressive 재생 전환
                    return ValidationState.OnGoing(
                        validation = ProgressiveFilePlayValidation(content = content, downloadEntity = downloadEntity)
                    )
                }
                // The network refresh happens only after the file is confirmed present and
                // complete, which avoids a needless request for the other outcomes.
                val model = getPlayableContentModel(content)
                ValidationState.Success(
                    ValidationResult.Success(model, RightRequestContext.EMPTY, ContentsConfigUiModel.DEFAULT)
                )
            } else {
                // 다운로드 완료가 되어있지만 비디오 파일이 존재하지 않음
                //비디오 파일이 삭제된 경유 incomplete 상태로 변경
                val errored = "downloaded is true. but file isn't exist"
                NLogger.print(McmsLogEvent2.newBuilder(NLogLevel.ERROR, this@DownloadedFilePlayValidation.getSimpleNameTag(), "validateDownloadedFile", McmsLogType.INVALID_STATE).addBaseInfo(errored).parseModel(downloadEntity).parseModel(content).build())
                // The completed flag is cleared and saved before returning Fail, so the stored
                // entity no longer claims the missing file is complete.
                downloadEntity.isVideoCompleted = false
                updateDownloadEntity(downloadEntity)
                // 파일 삭제로 인해 에러 처리
                ValidationState.Fail(RightVerificationErrorState.DOWNLOAD_VIDEO_PATH_FILE_NOT_FOUND)
            }
        }
    }
}
