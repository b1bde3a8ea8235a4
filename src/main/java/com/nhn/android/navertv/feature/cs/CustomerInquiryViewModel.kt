/*
 * Holds the customer inquiry screen's attachment list and submits the inquiry as background work.
 * Picked content URIs are resolved through the content resolver into attachment models. Those
 * models are checked against count, extension and total-size limits and merged into
 * attachedFileUiModels; any rejection is published on attachFileFailure instead.
 * registerCustomerInquiry enqueues a unique worker with the current attachments and stores its
 * request id in preferences. registerInquiryResult watches that unique work and emits a result
 * only for the stored id, then clears it.
 */
package com.nhn.android.navertv.feature.cs

import android.content.ContentResolver
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.nhn.android.navertv.base.AppGlobal
import com.nhn.android.navertv.base.preference.DefaultPreference
import com.nhn.android.navertv.feature.cs.model.AttachFileFailure
import com.nhn.android.navertv.feature.cs.model.AttachFileWhiteList
import com.nhn.android.navertv.feature.cs.model.AttachedFileUiModel
import com.nhn.android.navertv.feature.cs.model.CustomerInquiryUiState
import com.nhn.android.navertv.feature.cs.model.RegisterInquiryResult
import com.nhn.android.navertv.feature.cs.work.RegisterInquiryWorker

class CustomerInquiryViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    companion object {
        /**
         * Equals 10 * 1024 * 1024 = 10,485,760 bytes, compared against the summed size of all
         * attachments rather than each file alone.
         */
        const val MAX_FILE_SIZE = 10L * 1024L * 1024L // 10MB
        const val MAX_FILE_COUNT = 3
        const val ECMS_CUSTOMER_INQUIRY_ALIAS = "seriesonTsAos"
        const val ECMS_REQUEST_CONTENTS_ALIAS = "seriesonCon"
        const val ARGS_FIXED_INQUIRY_TITLE = "argsFixedInquiryTitle"
        const val ARGS_FINISH_WHEN_BACK_PRESSED = "argsFinishWhenBackPressed"
    }

    /**
     * Both arguments fall back to defaults when absent from the saved state: an empty title and
     * false.
     */
    val uiState = CustomerInquiryUiState(
        savedStateHandle[ARGS_FIXED_INQUIRY_TITLE] ?: "",
        savedStateHandle[ARGS_FINISH_WHEN_BACK_PRESSED] ?: false
    )

    private val workManager = WorkManager.getInstance(AppGlobal.appContext)

    private val contentResolver = AppGlobal.appContext.contentResolver

    val attachedFileUiModels = MutableLiveData<List<AttachedFileUiModel>?>()

    val attachFileFailure = MutableLiveData<AttachFileFailure>()

    // Only delivers the result of the request whose id was stored when it was enqueued
    val registerInquiryResult: LiveData<RegisterInquiryResult?> =
        workManager.getWorkInfosForUniqueWorkLiveData(RegisterInquiryWorker.WORK_NAME)
            .map { workInfoList ->
                val workInfo = workInfoList.firstOrNull() ?: return@map null
                // When getResult yields null for this work info, the mapping emits null rather
                // than a result.
                val result = RegisterInquiryWorker.getResult(workInfo) ?: return@map null

                // Matching the stored id filters out work from requests this flow did not record.
                // Clearing it after a match means a later emission of the same finished work maps
                // to null, so the result is delivered once.
                if (DefaultPreference.INSTANCE.customerInquiryRegisterRequestId == workInfo.id.toString()) {
                    DefaultPreference.INSTANCE.customerInquiryRegisterRequestId = ""
                    result
                } else {
                    null
                }
            }

    /**
     * Queries display name, size and MIME type and builds a model from the first cursor row. It
     * returns null for a null URI, a null cursor or an empty cursor. Absent columns fall back to
     * an empty string or a size of 0.
     */
    private fun createAttachedFileUiModel(uri: Uri?): AttachedFileUiModel? {
        uri ?: return null

        val projection = arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE)
        contentResolver.query(uri, projection, null, null, null)
            ?.use { cursor ->
                val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                val mimeTypeIndex = cursor.getColumnIndex(MediaStore.MediaColumns.MIME_TYPE)

                // The return inside the loop means only the first row is ever read.
                while (cursor.moveToNext()) {
                    return AttachedFileUiModel(
                        uri.toString(),
                        (if (displayNameIndex >= 0) cursor.getString(displayNameIndex) else null) ?: "",
                        (if (mimeTypeIndex >= 0) cursor.getString(mimeTypeIndex) else null) ?: "",
                        (if (sizeIndex >= 0) cursor.getLong(sizeIndex) else 0L)
                    )
                }
            }

        return null
    }

    /**
     * Returns the first model whose display name ends with none of the whitelisted extensions, or
     * null when every name matches. The test is a case-sensitive suffix comparison.
     */
    private fun notSupportableFileIfExist(attachedFileUiModels: List<AttachedFileUiModel>) =
        attachedFileUiModels.firstOrNull { attachedFileUiModel ->
            AttachFileWhiteList.values().none { attachFileWhiteList ->
                attachedFileUiModel.displayName.endsWith(attachFileWhiteList.extension)
            }
        }

    fun appendAttachedFileUiModels(uris: List<Uri>?) {
        if (uris.isNullOrEmpty()) {
            return
        }

        // The count uses the raw number of picked URIs, before unreadable ones are dropped or
        // duplicates merged. For example, 2 attached plus 2 picked gives 4 > 3, which rejects the
        // whole batch.
        val currentAttachedFileCount = attachedFileUiModels.value?.size ?: 0
        if (currentAttachedFileCount + uris.size > MAX_FILE_COUNT) {
            attachFileFailure.value = AttachFileFailure.CountLimitExceed(currentAttachedFileCount + uris.size)
            return
        }

        val currentUniqueAttachedFileUiModels = attachedFileUiModels.value ?: emptyList()
        // URIs the resolver cannot describe are dropped here without a failure.
        val newAttachedFileUiModels = uris.mapNotNull(::createAttachedFileUiModel)

        val notSupportableFile = notSupportableFileIfExist(newAttachedFileUiModels)
        if (notSupportableFile != null) {
            attachFileFailure.value = AttachFileFailure.ExtensionNotSupported(notSupportableFile)
            return
        }

        // The insertion-ordered set drops entries equal to ones already present and keeps existing
        // attachments ahead of new ones.
        val mergedAttachedFileUiModels = mutableSetOf<AttachedFileUiModel>()
            .apply {
                addAll(currentUniqueAttachedFileUiModels)
                addAll(newAttachedFileUiModels)
            }
            .toList()
        // For example, 6 MB already attached plus 5 MB new sums to 11 MB, which is over the limit.
        // Nothing is added, and the failure carries the total.
        val currentAttachedFileSize = mergedAttachedFileUiModels.sumOf { it.fileSize }
        if (currentAttachedFileSize > MAX_FILE_SIZE) {
            attachFileFailure.value = AttachFileFailure.SizeLimitExceed(currentAttachedFileSize)
            return
        }

        // Reached only after all three checks pass, so any failure leaves the list unchanged.
        attachedFileUiModels.value = mergedAttachedFileUiModels
    }

    fun cancelIfInquiryRequestExists() {
        // Cancels whatever is queued or running under the shared unique name, not a specific
        // request id.
        workManager.cancelUniqueWork(RegisterInquiryWorker.WORK_NAME)
    }

    fun clearAttachedFileUiModels() {
        attachedFileUiModels.value = emptyList()
    }

    fun clearCustomerInquiryRegisterRequestId() {
        DefaultPreference.INSTANCE.customerInquiryRegisterRequestId = ""
    }

    fun notifyCountLimitExceed() {
        // Reports MAX_FILE_COUNT + 1 = 4, the smallest count over the limit.
        attachFileFailure.value = AttachFileFailure.CountLimitExceed(MAX_FILE_COUNT + 1)
    }

    fun registerCustomerInquiry(
        ecmsAlias: String,
        content: String,
        title: String
    ) {
        // Attachments are read at call time, and an empty list is sent when none are set.
        val request = OneTimeWorkRequestBuilder<RegisterInquiryWorker>()
            .setInputData(
                RegisterInquiryWorker.newInputData(
                    ecmsAlias,
                    content,
                    title,
                    attachedFileUiModels.value ?: emptyList()
                )
            )
            .setConstraints(Constraints.NONE)
            .build()

        // REPLACE cancels any unfinished work under the same name, so only the newest request
        // stays active.
        workManager.enqueueUniqueWork(RegisterInquiryWorker.WORK_NAME, ExistingWorkPolicy.REPLACE, request)

        // Stored after enqueueing so that registerInquiryResult accepts only this request's
        // result.
        DefaultPreference.INSTANCE.customerInquiryRegisterRequestId = request.id.toString()
    }

    fun removeAttachedFileUiModel(item: AttachedFileUiModel) {
        val mutableAddedAttachedFileUiModels = attachedFileUiModels.value ?: return
        // Matches by content URI string rather than by model equality and removes only the first
        // match.
        val targetUiModel = mutableAddedAttachedFileUiModels.firstOrNull { it.contentUriString == item.contentUriString } ?: return

        attachedFileUiModels.value = mutableAddedAttachedFileUiModels
            .toMutableList()
            .apply { remove(targetUiModel) }
    }

}
