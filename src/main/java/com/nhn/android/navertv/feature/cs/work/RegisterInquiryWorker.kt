/*
 * Registers a customer inquiry as a WorkManager background job and hands the outcome back through
 * the job's output data. A caller packs the alias, content, title and attached-file list with
 * newInputData and enqueues the worker. doWork then checks the inputs and reads each attachment's
 * bytes into multipart parts. It sends the request and stores a Gson-serialized
 * RegisterInquiryResult under one shared output key. getResult later reads that key from a
 * finished WorkInfo and decodes it by the work state. The key constants and the single Gson
 * instance tie the input and output sides together.
 */
package com.nhn.android.navertv.feature.cs.work

import android.content.Context
import android.net.Uri
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkInfo
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.navercorp.nid.login.NidLoginManager
import com.nhn.android.navertv.base.AppGlobal
import com.nhn.android.navertv.base.network.RetrofitUtils
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.network.exception.ResponseException
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.utils.DeviceManager
import com.nhn.android.navertv.base.utils.extensions.isNull
import com.nhn.android.navertv.base.utils.extensions.simpleNameTag
import com.nhn.android.navertv.feature.cs.model.AttachedFileUiModel
import com.nhn.android.navertv.feature.cs.model.RegisterInquiryResult
import com.nhn.android.navertv.feature.cs.network.CustomerInquiryApiClient
import com.nhn.android.navertv.feature.cs.network.model.CustomerInquiryResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call

internal class RegisterInquiryWorker(
    context: Context,
    param: WorkerParameters
) : CoroutineWorker(context, param) {

    companion object {
        const val WORK_NAME = "RegisterInquiryWork"

        /**
         * These keys link newInputData to doWork and the serialized*Data methods to getResult, so
         * renaming a key on one side alone makes the other side read a missing value.
         */
        private const val ARGS_ECMS_ALIAS = "argsEcmsAlias"
        private const val ARGS_CONTENT = "argsContent"
        private const val ARGS_TITLE = "argsTitle"
        private const val ARGS_FILES = "argsFiles"
        private const val ARGS_REGISTER_INQUIRY_RESULT = "argsRegisterInquiryResult"

        private const val ANSWER_TYPE = "answer_mail"
        /**
         * The response's resultCode must equal this string exactly; any other value makes the job
         * fail.
         */
        private const val RESULT_CODE_FOR_SUCCESS = "success"

        /**
         * The same Gson instance encodes the attached-file list and the result, and decodes both
         * again, so the formats written and read always match.
         */
        private val GSON = Gson()
        private val MEDIA_TYPE_TEXT = "text/plain".toMediaType()
        /**
         * Every attachment is sent with this generic type whatever its real file type.
         */
        private val MEDIA_TYPE_MULTI_PART = "multipart/form-data".toMediaType()
        private const val UPLOAD_FILE_FORM_DATA_KEY = "attachFile"

        /**
         * Data stores only primitives and strings, so the file list travels as one JSON string and
         * doWork decodes it back into an array.
         */
        fun newInputData(
            ecmsAlias: String,
            content: String,
            title: String,
            files: List<AttachedFileUiModel>
        ): Data {
            return Data.Builder().run {
                putString(ARGS_ECMS_ALIAS, ecmsAlias)
                putString(ARGS_CONTENT, content)
                putString(ARGS_TITLE, title)
                putString(ARGS_FILES, GSON.toJson(files))
                build()
            }
        }

        /**
         * Returns null while the work is still enqueued, blocked or running, so callers can poll
         * this on every WorkInfo update.
         */
        fun getResult(workInfo: WorkInfo): RegisterInquiryResult? {
            if (!workInfo.state.isFinished) return null

            // A missing key becomes an empty string, and Gson decodes an empty string to null. A
            // cancelled job with no output therefore still yields a default Failure below, while a
            // SUCCEEDED job without output yields null.
            val argsRegisterInquiryResult = workInfo.outputData.getString(
                ARGS_REGISTER_INQUIRY_RESULT
            ).orEmpty()

            // Malformed JSON does not throw to the caller; it is logged as a warning and turned
            // into null.
            return runCatching {
                when (workInfo.state) {
                    WorkInfo.State.SUCCEEDED -> {
                        GSON.fromJson(
                            argsRegisterInquiryResult,
                            RegisterInquiryResult.Success::class.java
                        )
                    }

                    WorkInfo.State.CANCELLED, WorkInfo.State.FAILED -> {
                        GSON.fromJson(
                            argsRegisterInquiryResult,
                            RegisterInquiryResult.Failure::class.java
                        ) ?: RegisterInquiryResult.Failure()
                    }

                    else -> null
                }
            }.onFailure {
                NLogger.w(
                    this.simpleNameTag,
                    "getResult()",
                    "exception occurred while getting Result from workInfo. ",
                    it
                )
            }.getOrNull()
        }
    }

    /**
     * Runs on the IO dispatcher because it reads whole files and waits on the network request.
     */
    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        val ecmsAlias = inputData.getString(ARGS_ECMS_ALIAS)
        val content = inputData.getString(ARGS_CONTENT)
        // Title is optional and sent as an empty string when absent; alias and content are
        // required and checked below.
        val title = inputData.getString(ARGS_TITLE).orEmpty()
        // If the files key is absent, getString gives null and Gson returns null for a null
        // string, so the list falls back to empty instead of throwing.
        val files = GSON.fromJson(
            inputData.getString(ARGS_FILES),
            Array<AttachedFileUiModel>::class.java
        )?.toList() ?: emptyList()

        // Validation failures are not thrown; they are stored as a Failure in the output, so
        // getResult can report why the job failed.
        if (ecmsAlias.isNullOrBlank()) {
            return@withContext Result.failure(
                serializedFailureData(IllegalStateException("ecms alias should not be null or blank"))
            )
        }

        if (content.isNullOrBlank()) {
            return@withContext Result.failure(
                serializedFailureData(IllegalStateException("content should not be null or blank"))
            )
        }

        return@withContext RetrofitUtils.execute(
            call = getCall(ecmsAlias, content, title, createUploadFilesParts(files))
        ).run {
            // A null response becomes a failure tagged with RESPONSE_IS_NULL.
            if (isNull()) {
                Result.failure(
                    serializedFailureData(
                        throwable = ResponseException(ResponseCode.RESPONSE_IS_NULL)
                    )
                )
            } else {
                // The server's own resultMessage becomes the failure's exception message.
                if (resultCode != RESULT_CODE_FOR_SUCCESS) {
                    Result.failure(
                        serializedFailureData(
                            throwable = IllegalStateException(resultMessage)
                        )
                    )
                } else {
                    // The whole response object is wrapped in Success so the caller can read its
                    // fields after decoding.
                    Result.success(serializedSuccessData(this))
                }
            }
        }
    }

    private fun serializedSuccessData(result: CustomerInquiryResult): Data {
        return Data.Builder().run {
            putString(ARGS_REGISTER_INQUIRY_RESULT, GSON.toJson(RegisterInquiryResult.Success(result)))
            build()
        }
    }

    private fun serializedFailureData(throwable: Throwable): Data {
        return Data.Builder().run {
            putString(ARGS_REGISTER_INQUIRY_RESULT, GSON.toJson(RegisterInquiryResult.Failure(throwable)))
            build()
        }
    }

    /**
     * Each attached file is read into memory. A file whose stream can't be opened, or that throws
     * while being read, is left out without failing the job. For example, with three attachments
     * of which one is unreadable, two parts are sent. If none can be read, getCall picks the
     * request variant without files.
     */
    private fun createUploadFilesParts(attachedFiles: List<AttachedFileUiModel>): List<MultipartBody.Part> {
        val uploadFileParts = mutableListOf<MultipartBody.Part>()

        attachedFiles.forEach { attachedFile ->
            val bytes = try {
                // A missing resolver or a null stream also yields null bytes, so that file is
                // skipped too.
                applicationContext.contentResolver?.let { contentResolver ->
                    contentResolver.openInputStream(Uri.parse(attachedFile.contentUriString)).use { it?.readBytes() }
                }
            } catch (e: Exception) {
                NLogger.e(
                    this.simpleNameTag,
                    ::createUploadFilesParts.name,
                    "error occurred while invoking ${::createUploadFilesParts.name}().",
                    e
                )
                // Null marks the file as unreadable so the let below adds no part for it.
                null
            }

            bytes?.let {
                uploadFileParts.add(
                    MultipartBody.Part.createFormData(
                        name = UPLOAD_FILE_FORM_DATA_KEY,
                        filename = attachedFile.displayName,
                        body = it.toRequestBody(MEDIA_TYPE_MULTI_PART)
                    )
                )
            }
        }

        return uploadFileParts
    }

    private fun getCall(
        ecmsAlias: String,
        content: String,
        title: String,
        uploadFiles: List<MultipartBody.Part>
    ): Call<CustomerInquiryResult> {
        // An empty part list selects the registerInquiry variant that takes no files argument;
        // otherwise the same text fields are sent together with the parts.
        return if (uploadFiles.isEmpty()) {
            CustomerInquiryApiClient.api.registerInquiry(
                alternativeId = ecmsAlias.toRequestBody(MEDIA_TYPE_TEXT),
                userId = NidLoginManager.getNaverFullId().orEmpty().toRequestBody(MEDIA_TYPE_TEXT),
                answerType = ANSWER_TYPE.toRequestBody(MEDIA_TYPE_TEXT),
                inquiryContent = content.toRequestBody(MEDIA_TYPE_TEXT),
                deviceName = DeviceManager.INSTANCE.getDeviceModel().toRequestBody(MEDIA_TYPE_TEXT),
                osVersion = DeviceManager.INSTANCE.getDeviceVersion().toRequestBody(MEDIA_TYPE_TEXT),
                appVersion = AppGlobal.versionName.toRequestBody(MEDIA_TYPE_TEXT),
                inquiryContentsTitle = title.toRequestBody(MEDIA_TYPE_TEXT)
            )
        } else {
            CustomerInquiryApiClient.api.registerInquiry(
                alternativeId = ecmsAlias.toRequestBody(MEDIA_TYPE_TEXT),
                userId = NidLoginManager.getNaverFullId().orEmpty().toRequestBody(MEDIA_TYPE_TEXT),
                answerType = ANSWER_TYPE.toRequestBody(MEDIA_TYPE_TEXT),
                inquiryContent = content.toRequestBody(MEDIA_TYPE_TEXT),
                deviceName = DeviceManager.INSTANCE.getDeviceModel().toRequestBody(MEDIA_TYPE_TEXT),
                osVersion = DeviceManager.INSTANCE.getDeviceVersion().toRequestBody(MEDIA_TYPE_TEXT),
                appVersion = AppGlobal.versionName.toRequestBody(MEDIA_TYPE_TEXT),
                inquiryContentsTitle = title.toRequestBody(MEDIA_TYPE_TEXT),
                files = uploadFiles
            )
        }
    }
}
