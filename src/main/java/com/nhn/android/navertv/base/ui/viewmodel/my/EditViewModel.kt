/*
 * Removes the selected entries from a paged content list and reports progress as EditStatus
 * values. prepare must run first to supply the NPaging source. edit then sets InProgress and
 * checks SD card access for downloads. It runs the type's edit task in viewModelScope, waits a
 * delay sized by the selection, and publishes the task's status or a Failure.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import com.nhn.android.navertv.base.db.entity.DownloadEntity
import com.nhn.android.navertv.base.edit.EditStatus
import com.nhn.android.navertv.base.edit.EditType
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.repository.DownloadRepository
import com.nhn.android.navertv.base.repository.RepositoryProvider
import com.nhn.android.navertv.base.storage.StorageType
import com.nhn.android.navertv.base.utils.SdCardUtils
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.ranges.coerceAtMost

class EditViewModel : ViewModel() {

    companion object {
        /**
         * This is the pause per item after removal, before the status is reported. Wrapped items
         * pause longer, and the total is capped by MAX_DELAY_MILLIS.
         */
        const val UNWRAPPED_CONTENT_EACH_DELAY_MILLIS = 300L
        const val WRAPPED_CONTENT_EACH_DELAY_MILLIS = 1000L

        const val MAX_DELAY_MILLIS = 5000L
    }

    /**
     * Only prepare sets this, so invalidateAt throws if it is called before prepare.
     */
    private lateinit var nPaging: NPaging<Int, MyContent>

    lateinit var observablePagedList: LiveData<PagedList<MyContent>>

    private val _observableStatus = MutableLiveData<EditStatus>()
    val observableStatus: LiveData<EditStatus> = _observableStatus

    /**
     * Download edits get no pause. For example, two wrapped items and one unwrapped item give
     * 1000+1000+300 = 2300 ms, and ten wrapped items sum to 10000 ms, which is cut to 5000.
     */
    private fun calculateDelayMillis(type: EditType, selectedItems: List<MyContent>) =
            when (type) {
                is EditType.Download -> 0L
                else -> {
                    selectedItems.map {
                        if (it.isWrapped) {
                            WRAPPED_CONTENT_EACH_DELAY_MILLIS
                        } else {
                            UNWRAPPED_CONTENT_EACH_DELAY_MILLIS
                        }
                    }.sum().coerceAtMost(MAX_DELAY_MILLIS)
                }
            }

    private fun removeSelectedItems(type: EditType, selectedItems: List<MyContent>) {
        // A download removal fails before any task runs when an item is on external storage and SD
        // card access still has to be requested.
        if (type == EditType.Download && hasExternalDownloadedItem(selectedItems) && SdCardUtils.shouldRequestAccess()) {
            updateStatus(EditStatus.Failure(IllegalStateException("before deleting download items, we should get permission to access SdCard.")))
        } else {
            val delayMillis = calculateDelayMillis(type, selectedItems)

            // Exceptions from the edit task or the delay become a Failure status.
            val handler = CoroutineExceptionHandler { _, throwable -> updateStatus(EditStatus.Failure(throwable)) }

            viewModelScope.launch(handler) {
                val removeStatus = type.createEditTask().removeItems(selectedItems)
                // The delay starts only after removal finishes, so InProgress stays visible for
                // both.
                delay(delayMillis)
                updateStatus(removeStatus)
            }
        }
    }

    private fun updateStatus(status: EditStatus) {
        _observableStatus.value = status
    }

    fun edit(type: EditType, selectedItems: List<MyContent>) {
        // An empty selection leaves the current status unchanged.
        if (selectedItems.isEmpty()) {
            return
        }

        updateStatus(EditStatus.InProgress)
        removeSelectedItems(type, selectedItems)
    }

    fun hasExternalDownloadedItem(selectedItems: List<MyContent>) =
            selectedItems.any {
                it.downloadedContent?.let { content ->
                    StorageType.of(content.downloadEntity) == StorageType.EXTERNAL
                } == true
            }

    fun invalidateAt(item: MyContent?) {
        // A null item, or one not found in the page map, falls back to page key 0.
        val pageKey = nPaging.pageMap.getPageKey(item)
        nPaging.invalidateAt(pageKey ?: 0)
    }

    fun prepare(nPaging: NPaging<Int, MyContent>) {
        this.nPaging = nPaging

        // Each emitted list is asserted non-null, so observers receive a non-null PagedList type.
        observablePagedList = nPaging.pagedListLiveData.map { pagedList -> pagedList!! }
    }

    fun removeDownloadEntities(downloadEntities: List<DownloadEntity>) {
        RepositoryProvider.INSTANCE.get(DownloadRepository::class.java).deleteDownloadEntities(downloadEntities)
    }
}
