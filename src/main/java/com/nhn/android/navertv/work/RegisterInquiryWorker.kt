/*
 * Submits a customer inquiry as a background WorkManager job. Callers build input Data with
 * newInputData, enqueue the worker, and later pass its WorkInfo to getResult. doWork reads the
 * content, title and a JSON list of attachments, turns each readable attachment URI into a
 * multipart part, and sends one blocking request. The server reply or the error is stored as JSON
 * under a single output key, which getResult decodes as Success or Failure depending on the
 * finished state.
 */
package com.nhn.android.navertv.work

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkInfo.State.CANCELLED
import androidx.work.WorkInfo.State.FAILED
import androidx.work.WorkInfo.State.SUCCEEDED
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.nhn.android.login.NLoginManager
import com.nhn.android.navertv.cs.model.AttachedFileUiModel
import com.nhn.android.navertv.cs.model.RegisterInquiryResult
import com.nhn.android.navertv.network.RetrofitUtils
import com.nhn.android.navertv.network.client.CustomerInquiryApiClient
import com.nhn.android.navertv.network.client.model.cs.CustomerInquiryResult
import com.nhn.android.navertv.network.exception.ResponseCode
import com.nhn.android.navertv.network.exception.ResponseException
import com.nhn.android.navertv.statistics.log.NLogger
import com.nhn.android.navertv.utils.DeviceManager
import com.nhn.android.navertv.utils.extensions.getSimpleNameTag
import com.nhn.android.navertv.utils.extensions.isNull
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.internal.closeQuietly
import retrofit2.Call

/**
 * [1:1 문의 ( 모바일 > TV )]
 */
class RegisterInquiryWorker(
    context: Context,
    param: WorkerParameters
) : CoroutineWorker(context, param) {

    companion object {
        const val WORK_NAME = "RegisterInquiryWork"

        private const val ARGS_CONTENT = "argsContent"
        private const val ARGS_TITLE = "argsTitle"
        private const val ARGS_FILES = "argsFiles"

        private const val ARGS_REGISTER_INQUIRY_RESULT = "argsRegisterInquiryResult"

        /**
         * Fixed form values sent with every inquiry, whether or not files are attached.
         */
        private const val ECMS_CATEGORY_ALIAS = "seriesonTsAos"
        private const val ANSWER_TYPE = "answer_mail"
        /**
         * The response resultCode must equal this exactly; any other value, including null, is
         * treated as a failure.
         */
        private const val RESULT_CODE_FOR_SUCCESS = "success"

        private const val UPLOAD_FILE_FORM_DATA_KEY = "attachFile"

        /**
         * One shared Gson instance serializes the input file list and both kinds of output result.
         */
        private val GSON = Gson()

        private val MEDIA_TYPE_TEXT = "text/plain".toMediaType()
        private val MEDIA_TYPE_MULTI_PART = "multipart/form-data".toMediaType()

        fun newInputData(
            content: String,
            title: String,
            files: List<AttachedFileUiModel>
        ): Data {
            // Data holds only primitives and strings, so the attachment list is stored as a JSON
            // string and decoded again in doWork.
            return Data.Builder()
                .putString(ARGS_CONTENT, content)
                .putString(ARGS_TITLE, title)
                .putString(ARGS_FILES, GSON.toJson(files))
                .build()
        }

        fun getResult(workInfo: WorkInfo): RegisterInquiryResult? {
            // Returns null while the work is enqueued, blocked or running, so callers can pass
            // every WorkInfo update here.
            if (!workInfo.state.isFinished) {
                return null
            }

            // A missing output value becomes "". Gson returns null for empty input, so a cancelled
            // job with no output falls back to an empty Failure, while a success without output
            // yields null.
            val dataString = workInfo.outputData.getString(ARGS_REGISTER_INQUIRY_RESULT) ?: ""

            return try {
                when (workInfo.state) {
                    SUCCEEDED -> GSON.fromJson(dataString, RegisterInquiryResult.Success::class.java)
                    CANCELLED,
                    FAILED ->
                        GSON.fromJson(dataString, RegisterInquiryResult.Failure::class.java) ?: RegisterInquiryResult.Failure()
                    else -> null
                }
            } catch (throwable: Throwable) {
                // Parse errors are logged and reported as no result instead of being thrown to the
                // observer.
                NLogger.w(getSimpleNameTag(), "getResult()", "exception occurred while getting Result from workInfo. ", throwable)

                null
            }
        }
    }

    override suspend fun doWork(): Result {
        // Reading files and executing the call both block, so the whole job runs on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            val content = inputData.getString(ARGS_CONTENT)
            val title = inputData.getString(ARGS_TITLE) ?: ""
            // When the files key is missing, fromJson gets null and returns null, so the chain
            // yields an empty list and the request is sent without attachments.
            val files = inputData.getString(ARGS_FILES)
                .let {
                    // kotlin 기반으로 구현하는 경우 gson.fromJson를 구현할 때는
                    // List::class.java 로 넘겨주는 대신 Array<T>::class.java 로 넘겨주고
                    GSON.fromJson(it, Array<AttachedFileUiModel>::class.java)
                }
                .let {
                    // 이렇게 받은 Array를 toList로 List로 변환해줍니다.
                    it?.toList() ?: listOf()
                }

            when {
                // Blank content fails before any file is read or any request is made; a missing
                // title is sent as an empty subject.
                content.isNullOrBlank() -> Result.failure(serializedFailureData(IllegalStateException("content should not be null or blank")))
                else -> {
                    // All attachment parts are built before the call is created.
                    val execute = RetrofitUtils.execute(getCall(content, title, createUploadFilesParts(files)))

                    when {
                        // A null response is reported as RESPONSE_IS_NULL, so getResult still
                        // receives a Failure.
                        isNull(execute) ->
                            Result.failure(serializedFailureData(ResponseException(ResponseCode.RESPONSE_IS_NULL)))
                        // The server's resultMessage becomes the message of the Failure's
                        // exception.
                        execute.resultCode != RESULT_CODE_FOR_SUCCESS ->
                            Result.failure(serializedFailureData(IllegalStateException(execute.resultMessage)))
                        else ->
                            Result.success(serializedSuccessData(execute))
                    }
                }
            }
        }
    }

    /**
     * Each attachment is read fully into memory. A file that cannot be opened or read is logged
     * and dropped, so the other files are still sent; for example, three files with one failing
     * URI give two parts.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    private fun createUploadFilesParts(attachedFiles: List<AttachedFileUiModel>): List<MultipartBody.Part> =
        attachedFiles
            .mapNotNull {
                var inputStream: InputStream? = null
                val bytes = try {
                    inputStream = applicationContext.contentResolver
                        .openInputStream(Uri.parse(it.contentUriString))
                    // openInputStream may return null, which gives null bytes and drops this file.
                    inputStream?.readBytes()
                } catch (e: Exception) {
                    NLogger.e(getSimpleNameTag(), "createUploadFilesParts", "error occurred while invoking createUploadFilesParts().", e)

                    null
                } finally {
                    // Runs whether reading succeeds or throws, so the stream is never left open.
                    inputStream?.closeQuietly()
                }

                // Every part uses the same form field name, with the attachment's displayName as
                // the file name.
                bytes?.let { byteArray ->
                    MultipartBody.Part.createFormData(UPLOAD_FILE_FORM_DATA_KEY, it.displayName, byteArray.toRequestBody(MEDIA_TYPE_MULTI_PART))
                }
            }

    /**
     * All fields are sent as text/plain parts. The id comes from NLoginManager, and the model and
     * OS version come from DeviceManager. The attach_files argument is passed only when at least
     * one part was built.
     */
    private fun getCall(content: String, title: String, files: List<MultipartBody.Part>): Call<CustomerInquiryResult> {
        if (files.isEmpty()) {
            return CustomerInquiryApiClient.api.registerInquiry(
                ecms_category_alias = ECMS_CATEGORY_ALIAS.toRequestBody(MEDIA_TYPE_TEXT),
                id = NLoginManager.getNaverFullId().toRequestBody(MEDIA_TYPE_TEXT),
                answer_type = ANSWER_TYPE.toRequestBody(MEDIA_TYPE_TEXT),
                content = content.toRequestBody(MEDIA_TYPE_TEXT),
                model_name = DeviceManager.deviceModel.toRequestBody(MEDIA_TYPE_TEXT),
                system_version = DeviceManager.deviceVersion.toRequestBody(MEDIA_TYPE_TEXT),
                app_version = "1.8.19".toRequestBody(MEDIA_TYPE_TEXT),
                subject = title.toRequestBody(MEDIA_TYPE_TEXT)
            )
        } else {
            return CustomerInquiryApiClient.api.registerInquiry(
                ecms_category_alias = ECMS_CATEGORY_ALIAS.toRequestBody(MEDIA_TYPE_TEXT),
                id = NLoginManager.getNaverFullId().toRequestBody(MEDIA_TYPE_TEXT),
                answer_type = ANSWER_TYPE.toRequestBody(MEDIA_TYPE_TEXT),
                content = content.toRequestBody(MEDIA_TYPE_TEXT),
                model_name = DeviceManager.deviceModel.toRequestBody(MEDIA_TYPE_TEXT),
                system_version = DeviceManager.deviceVersion.toRequestBody(MEDIA_TYPE_TEXT),
                app_version = "1.8.19".toRequestBody(MEDIA_TYPE_TEXT),
                subject = title.toRequestBody(MEDIA_TYPE_TEXT),
                attach_files = files
            )
        }
    }

    /**
     * Wraps the throwable in a Failure and serializes it under the result key read by getResult.
     */
    private fun serializedFailureData(throwable: Throwable): Data = Data.Builder()
        .putString(ARGS_REGISTER_INQUIRY_RESULT, GSON.toJson(RegisterInquiryResult.Failure(throwable)))
        .build()

    /**
     * Wraps the server reply in a Success under the same key, so getResult can pick the type from
     * the work state.
     */
    private fun serializedSuccessData(result: CustomerInquiryResult): Data = Data.Builder()
        .putString(ARGS_REGISTER_INQUIRY_RESULT, GSON.toJson(RegisterInquiryResult.Success(result)))
        .build()

}
