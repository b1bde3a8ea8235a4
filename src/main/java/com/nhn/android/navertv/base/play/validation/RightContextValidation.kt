/*
 * Starts the rights check chain by fetching the right context from the play-context API for the
 * request's viewSeq. When a context is returned, DRM-protected content fails if L1 Widevine is
 * unavailable; otherwise control passes to RightDeviceContextValidation. Without a context,
 * streaming fails at once. For download playback, the locally saved content is looked up so that
 * an expired right can be reported instead of a missing context.
 */
package com.nhn.android.navertv.base.play.validation

import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.drm.WidevineManager
import com.nhn.android.navertv.base.network.awaitBaseModel
import com.nhn.android.navertv.base.network.client.PlayContextApiClient
import com.nhn.android.navertv.base.network.client.model.right.RightContext
import com.nhn.android.navertv.base.network.client.model.right.RightType
import com.nhn.android.navertv.base.network.client.model.right.RightVerificationErrorState
import com.nhn.android.navertv.base.network.fetcher.ProductFetcher
import com.nhn.android.navertv.base.repository.ContentRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.storage.FileUtils
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.extensions.getSimpleNameTag
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RightContextValidation(
    private val validationRequest: ValidationRequest
) : Validation {
    /**
     * Any exception from the request or the await is logged and turned into null, so validate
     * cannot tell a failed call from a result without rightContext.
     */
    private suspend fun fetchRightContext(): RightContext? {
        val rightContext = runCatching {
            PlayContextApiClient.api
                .getRightContext(validationRequest.viewSeq)
                .awaitBaseModel()
                .result
                ?.rightContext
        }.onFailure {
            NLogger.e(getSimpleNameTag(), "fetchRightContext", "exception occurred.", it)
        }.getOrNull()
        return rightContext
    }

    /**
     * This runs on the IO dispatcher because it calls fetchSync and a repository query directly.
     * It returns true only when the product meta is found, the current user has downloaded content
     * with that contentSeq, the video file exists, and the service end date is in the past; each
     * missing step yields false.
     */
    private suspend fun hasDownloadedFileAndExpired(): Boolean {
        return withContext(Dispatchers.IO) {
            val viewSeq = validationRequest.viewSeq
            val product = runCatching { ProductFetcher().fetchSync(ProductKey.newInstanceFromViewSeq(viewSeq)) }
                .getOrNull()
                ?.result
                ?: return@withContext false
            val meta = product.meta ?: return@withContext false
            val contentSeq = meta.contentSeq
            val downloadContent = RepositoryProvider.INSTANCE
                .get(ContentRepository::class.java)
                .getDownloadedContentWithContentSeq(NidLoginManager.getNaverFullId().orEmpty(), contentSeq)
                ?: return@withContext false

            val downloadEntity = downloadContent.downloadEntity ?: return@withContext false
            if (!FileUtils.isExistFile(downloadEntity.videoPath)) {
                return@withContext false
            }

            // A null service end date counts as not expired.
            downloadContent.serviceEndDate?.isBeforeNow ?: return@withContext false
        }
    }

    override suspend fun validate(): ValidationState {
        // This is checked first so that an offline device fails with a network state instead of a
        // null context.
        if (NetworkUtils.isNetworkNotConnected()) {
            return ValidationState.Fail(RightVerificationErrorState.NETWORK_NOT_CONNECTED)
        }

        val rightContext = fetchRightContext()

        if (rightContext != null) {
            // non DRM 콘텐츠가 아닐 때, L1 Drm 체크를 합니다.
            if (!rightContext.isDrmFree && !WidevineManager.isL1WidevineAvailable()) {
                // The error state separates streaming from download, so the caller knows which
                // kind of playback the missing L1 support blocks.
                return ValidationState.Fail(
                    if (validationRequest.rightType == RightType.STREAMING) {
                        RightVerificationErrorState.L1_DRM_UNAVAILABLE_STREAMING
                    } else {
                        RightVerificationErrorState.L1_DRM_UNAVAILABLE_DOWNLOAD
                    }
                )
            }

            return ValidationState.OnGoing(RightDeviceContextValidation(validationRequest, rightContext))
        } else if (validationRequest.rightType == RightType.STREAMING) {
            // 스트리밍 재생인데 rightContext가 null 이면 그냥 return Fail 시킵니다.
            return ValidationState.Fail(RightVerificationErrorState.RIGHT_CONTEXT_IS_NULL)
        }

        // 이 이후부터 다운로드 된 파일을 볼 수 있는지 체크합니다.
        if (hasDownloadedFileAndExpired()) {
            // An expired right is reported only on the download path when no context was fetched;
            // in every other case the result falls through to RIGHT_CONTEXT_IS_NULL.
            return ValidationState.Fail(RightVerificationErrorState.RIGHT_EXPIRED)
        }

        return ValidationState.Fail(RightVerificationErrorState.RIGHT_CONTEXT_IS_NULL)
    }
}
