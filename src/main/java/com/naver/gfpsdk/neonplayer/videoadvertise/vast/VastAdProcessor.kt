/*
 * Parses a VAST XML response into a VastModel with Simple XML, validates it, and passes the mapped
 * VastAdInfo to the callback, reporting failures through onFailure with a load error. It keeps the
 * inline error URI of the last processed model, so sendErrorEvent can later report VAST-range
 * codes to it through the event reporter. processAdResponse has to run first, or there is no URI
 * to report to.
 */
package com.naver.gfpsdk.neonplayer.videoadvertise.vast

import android.annotation.SuppressLint
import android.net.Uri
import com.naver.gfpsdk.EventReporter
import com.naver.gfpsdk.GfpLogger
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorCode
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorEvent
import com.naver.gfpsdk.neonplayer.videoadvertise.AdErrorType
import com.naver.gfpsdk.neonplayer.videoadvertise.AdProcessor
import com.naver.gfpsdk.neonplayer.videoadvertise.AdSettings
import com.naver.gfpsdk.neonplayer.videoadvertise.util.overrideQueryParameter
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import org.simpleframework.xml.transform.RegistryMatcher
import java.util.concurrent.TimeUnit

internal class VastAdProcessor(
    private val adSettings: AdSettings,
    private val eventReporter: EventReporter
) : AdProcessor {

    companion object {
        private val LOG_TAG = VastAdProcessor::class.java.simpleName
        /**
         * Query parameter that carries the error code in the error URI.
         */
        private const val ERROR_PARAMETER_KEY = "ec"
    }

    private var errorUri: Uri? = null

    /**
     * Converting milliseconds to milliseconds leaves the settings value unchanged.
     */
    val videoLoadTimeout = TimeUnit.MILLISECONDS.toMillis(adSettings.videoLoadTimeout)

    private fun processVastData(vastModel: VastModel?, callback: AdProcessor.DataCallback) {
        vastModel ?: kotlin.run {
            GfpLogger.e(LOG_TAG, "vast model is null.")
            callback.onFailure(AdErrorEvent(AdErrorType.LOAD, AdErrorCode.VAST_EMPTY_RESPONSE, ""))
            return
        }

        GfpLogger.v(LOG_TAG, "vast model : $vastModel")
        // Read before validation so a malformed response can still have its error reported.
        errorUri = VastUtils.getInlineErrorUri(vastModel)
        if (!VastUtils.validateVastModel(vastModel)) {
            GfpLogger.e(LOG_TAG, "Vast response is malformed.")
            callback.onFailure(AdErrorEvent(AdErrorType.LOAD, AdErrorCode.VAST_MALFORMED_RESPONSE, ""))
            return
        }

        callback.onSuccess(VastAdInfo.Mapper.from(vastModel, adSettings))
    }

    // Reports VAST-range error codes to the inline error URI.
    private fun sendErrorCode(errorCode: Int) {
        // Inclusive range: codes between VAST_MALFORMED_RESPONSE and VPAID_GENERAL_ERROR are sent,
        // others are dropped silently.
        if (AdErrorCode.VAST_MALFORMED_RESPONSE.errorCode <= errorCode &&
            AdErrorCode.VPAID_GENERAL_ERROR.errorCode >= errorCode
        ) {
            errorUri?.let {
                // Reports the error URI with its ec parameter set to the code, e.g. a code equal
                // to VAST_MALFORMED_RESPONSE's value.
                sendLog(it.overrideQueryParameter(ERROR_PARAMETER_KEY, errorCode.toString()).toString())
            }
        }
    }

    override fun processAdResponse(adResponse: String, dataCallback: AdProcessor.DataCallback) {
        when {
            adResponse.isNotBlank() -> {
                try {
                    val registry = RegistryMatcher()
                    // Routes primitive long fields in the XML through TimeStampTransform during
                    // parsing.
                    registry.bind(java.lang.Long.TYPE, TimeStampTransform::class.java)
                    val vastModel = Persister(AnnotationStrategy(), registry).read(VastModel::class.java, adResponse)
                    processVastData(vastModel, dataCallback)
                } catch (exception: Exception) {
                    GfpLogger.e(LOG_TAG, "Vast parse adError: ${exception.message}")
                    dataCallback.onFailure(
                        AdErrorEvent(
                            AdErrorType.LOAD,
                            AdErrorCode.VAST_MALFORMED_RESPONSE,
                            "Vast parse adError: ${exception.message}"
                        )
                    )
                }
            }
            else -> {
                // A blank response is reported as a failed request rather than a malformed one.
                dataCallback.onFailure(AdErrorEvent(AdErrorType.LOAD, AdErrorCode.FAILED_TO_REQUEST_ADS, ""))
            }
        }
    }

    fun sendErrorEvent(adErrorEvent: AdErrorEvent) {
        sendErrorCode(adErrorEvent.errorCode)
    }

    @SuppressLint("CheckResult")
    fun sendLog(logUrl: String) {
        // Blank URLs are logged and not reported.
        if (logUrl.isBlank()) {
            GfpLogger.w(LOG_TAG, "Log url is empty.")
            return
        }
        eventReporter.reportUrlEvent(logUrl)
    }
}
