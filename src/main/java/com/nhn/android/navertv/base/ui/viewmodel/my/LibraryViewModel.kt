/*
 * Backs a library screen with a paged list of MyContent for the selected category, plus a status
 * that moves from LOADING to LOADED or EMPTY. Nothing flows through observablePagedList until
 * init() stores an NPaging, and reInit() switches category and builds a fresh one. Download events
 * for completed, started or waiting items are matched to loaded items and republished, and on API
 * 30 and above a finished file migration invalidates the current paging. Observers registered in
 * the constructor are removed in onCleared.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.nhn.android.navertv.base.constants.LibraryFilter
import com.nhn.android.navertv.base.download.DownloadEventPublisher
import com.nhn.android.navertv.base.download.DownloadItem
import com.nhn.android.navertv.base.download.DownloadObserver
import com.nhn.android.navertv.base.download.DownloadState
import com.nhn.android.navertv.base.network.client.model.my.MyContent
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.Page
import com.nhn.android.navertv.base.paging.loader.LibraryPageLoader
import com.nhn.android.navertv.base.storage.migration.FileMigrationListener
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus
import com.nhn.android.navertv.base.utils.VersionUtils
import java.util.UUID

class LibraryViewModel : ViewModel() {
    private lateinit var pageLoader: LibraryPageLoader
    /**
     * Read only by init(), so assigning it directly has no effect until init() or reInit() runs.
     */
    var category = LibraryFilter.Category.ALL

    private val observablePaging = MutableLiveData<NPaging<Int, MyContent>>()
    /**
     * switchMap drops the previous paged list source whenever init() stores a new NPaging.
     */
    val observablePagedList = observablePaging.switchMap { it.pagedListLiveData }

    private val pagingListener = object : NPaging.SimplePagingListener<Int, MyContent>() {
        override fun onPageLoadFailure(page: Int, throwable: Throwable) {
            // Only a failure on page 1 sets EMPTY; later page failures leave the status as it was.
            if (page == 1) updateMyDataLoadStatus(MyDataLoadStatus.EMPTY)
        }

        override fun onPageLoadSuccess(page: Int, loadedPage: Page<Int, MyContent>) {
            // An empty page leaves the status unchanged; zero items overall are reported by the
            // boundary callback.
            if (loadedPage.isNotEmpty()) updateMyDataLoadStatus(MyDataLoadStatus.LOADED)
        }
    }

    private val boundaryCallback = object : PagedList.BoundaryCallback<MyContent>() {
        override fun onZeroItemsLoaded() {
            updateMyDataLoadStatus(MyDataLoadStatus.EMPTY)
        }
    }

    /**
     * Only the paging listener and the boundary callback change it after this, and never back to
     * LOADING.
     */
    private val _observableMyDataLoadStatus = MutableLiveData(MyDataLoadStatus.LOADING)
    val observableMyDataLoadStatus: LiveData<MyDataLoadStatus> = _observableMyDataLoadStatus

    private val _observableDownloadStateChangedItem = MutableLiveData<MyContent?>()
    val observableDownloadStateChangedItem: LiveData<MyContent?> =
        _observableDownloadStateChangedItem

    private fun updateMyDataLoadStatus(myDataLoadStatus: MyDataLoadStatus) {
        // LiveData setValue must be called on the main thread.
        _observableMyDataLoadStatus.value = myDataLoadStatus
    }

    /**
     * Null until init() has run.
     */
    val nPaging get() = observablePaging.value

    // Attaches the download entity to the matching library item and publishes it (null when not listed)
    private val downloadObserver: DownloadObserver<DownloadItem> = DownloadObserver { downloadItem: DownloadItem ->
        if(downloadItem.state == DownloadState.DOWNLOAD_COMPLETED
            || downloadItem.state == DownloadState.START
            || downloadItem.state == DownloadState.WAITING){

            // Items are matched by liquidSeq against purchaseId; with placeholders enabled,
            // unloaded positions are null, hence the safe call.
            val downloadedMyContent = observablePagedList.value?.firstOrNull {
                it?.liquidSeq == downloadItem.purchaseId
            }

            // Mutates the listed item in place, so the list entry and the published value are the
            // same object.
            downloadedMyContent?.downloadedContent = downloadItem.toEntity()
            _observableDownloadStateChangedItem.value = downloadedMyContent
        }
    }

    private val migrationListener: FileMigrationListener by lazy {

        object : FileMigrationListener {
            override fun onFinish(
                firstFlag: Boolean,
                secondFlag: Boolean,
                taskUuid: UUID
            ) = invalidate()
        }
    }

    init {
        // Registered at construction, so events before init() find no paged list and publish null.
        DownloadEventPublisher.INSTANCE.addObserver(downloadObserver)

        if (VersionUtils.isAPI30OrAbove()) {
            FileMigrationManager.addListener(migrationListener)
        }
    }

    fun init() {
        pageLoader = LibraryPageLoader(category)

        val pagingConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(true)
            .setPageSize(pageLoader.getPageSize())
            .build()

        val nPagingBuilder = NPagingBuilder(pagingConfig, pageLoader)
        nPagingBuilder.setPagingListener(pagingListener)
        nPagingBuilder.setBoundaryCallback(boundaryCallback)
        observablePaging.value = nPagingBuilder.build()
    }

    fun invalidate() {
        // Does nothing when init() has not yet run.
        observablePaging.value?.invalidate()
    }

    override fun onCleared() {
        DownloadEventPublisher.INSTANCE.removeObserver(downloadObserver)

        if (VersionUtils.isAPI30OrAbove()) {
            FileMigrationManager.removeListener(migrationListener)
        }
    }

    fun reInit(category: LibraryFilter.Category) {
        // Set before init() so the new page loader is built with this category.
        this.category = category
        init()
    }
}
