/*
 * Supplies the UI with a paged list of library series content for one profile and sort order, plus
 * a load status of loading, loaded or empty. Each pager built by initPaging is pushed into
 * observablePaging, and switchMap swaps the observed PagedList to that pager's list. Download
 * events, and on API 30 and above file-migration completions, are subscribed in init and released
 * in onCleared. A finished migration invalidates the current pager so its pages reload. init or
 * reInit must run before any list is published, because the pager is only built there.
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
import com.nhn.android.navertv.base.paging.loader.LibrarySeriesPageLoader
import com.nhn.android.navertv.base.storage.migration.FileMigrationListener
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus
import com.nhn.android.navertv.base.utils.VersionUtils

import java.util.UUID

class LibrarySeriesViewModel : ViewModel() {
    private val observablePaging = MutableLiveData<NPaging<Int, MyContent>>()
    /**
     * When a new pager is posted, switchMap stops following the old pager's list, so observers
     * only see data for the latest profile and sort.
     */
    val observablePagedList: LiveData<PagedList<MyContent>> = observablePaging.switchMap { it.getPagedListLiveData() }
    /**
     * initPaging reads this when it builds the loader, so changing it only takes effect on the
     * next init or reInit.
     */
    var sort = LibraryFilter.Sort.EPISODE_NUMBER
    private lateinit var pageLoader: LibrarySeriesPageLoader

    val nPaging: NPaging<Int, MyContent>?
        get() = observablePaging.value

    private val pagingListener: NPaging.SimplePagingListener<Int, MyContent> = object : NPaging.SimplePagingListener<Int, MyContent>() {
        override fun onPageLoadSuccess(key: Int, loadedPage: Page<Int, MyContent>) {
            // Only non-empty pages set LOADED; an empty first result reaches EMPTY through
            // boundaryCallback instead.
            if (loadedPage.isNotEmpty) {
                updateMyDataLoadStatus(MyDataLoadStatus.LOADED)
            }
        }

        override fun onPageLoadFailure(key: Int, throwable: Throwable) {
            // Only a failure for key 1 switches the status to EMPTY; failures for any other key
            // leave the current status unchanged.
            if (key == 1) {
                updateMyDataLoadStatus(MyDataLoadStatus.EMPTY)
            }
        }
    }

    private val boundaryCallback = object : PagedList.BoundaryCallback<MyContent>() {
        override fun onZeroItemsLoaded() {
            updateMyDataLoadStatus(MyDataLoadStatus.EMPTY)
        }
    }

    /**
     * Starts at LOADING; after that, only the paging callbacks and updateMyDataLoadStatus change
     * it.
     */
    private val _observableMyDataLoadStatus = MutableLiveData<MyDataLoadStatus>(MyDataLoadStatus.LOADING)
    val observableMyDataLoadStatus: LiveData<MyDataLoadStatus> = _observableMyDataLoadStatus

    private val _observableDownloadStateChangedItem = MutableLiveData<MyContent?>()
    val observableDownloadStateChangedItem: LiveData<MyContent?> = _observableDownloadStateChangedItem

    // Attaches the new download info to the matching loaded item and publishes it
    private val downloadObserver: DownloadObserver<DownloadItem> = DownloadObserver {
        // Any other state is ignored, and nothing is published for it.
        when (it.state) {
            DownloadState.DOWNLOAD_COMPLETED, DownloadState.START, DownloadState.WAITING -> {
                // Only the first loaded item whose liquidSeq equals the event's purchaseId is
                // changed, in place. If no such item is loaded, null is published.
                val myContent = observablePagedList.value?.firstOrNull { content -> content?.liquidSeq == it.purchaseId }?.apply {
                    downloadedContent = it.toEntity()
                }
                _observableDownloadStateChangedItem.value = myContent
            }
            else -> {
            }
        }
    }

    /**
     * Because it is lazy, the listener is created only when it is first used, which happens only
     * on API 30 and above.
     */
    private val migrationListener: FileMigrationListener by lazy {
        object : FileMigrationListener {
            override fun onFinish(isSuccess: Boolean, isCancelled: Boolean, taskUuid: UUID) {
                invalidate()
            }
        }
    }

    init {
        DownloadEventPublisher.INSTANCE.addObserver(downloadObserver)

        if (VersionUtils.isAPI30OrAbove()) {
            FileMigrationManager.addListener(migrationListener)
        }
    }

    private fun initPaging(profileId: Int) {
        pageLoader = LibrarySeriesPageLoader(profileId, sort)
        // The page size comes from the loader, so the config and the loader agree on it.
        val config = PagedList.Config.Builder()
                .setPageSize(pageLoader.getPageSize())
                .setEnablePlaceholders(true)
                .build()
        val builder = NPagingBuilder<Int, MyContent>(config, pageLoader)
        builder.setPagingListener(pagingListener)
        builder.setBoundaryCallback(boundaryCallback)

        // Setting a new value makes switchMap start observing the new pager's list.
        // MutableLiveData.setValue must be called on the main thread.
        observablePaging.value = builder.build()
    }

    fun init(profileId: Int) {
        initPaging(profileId)
    }

    override fun onCleared() {
        DownloadEventPublisher.INSTANCE.removeObserver(downloadObserver)

        if (VersionUtils.isAPI30OrAbove()) {
            FileMigrationManager.removeListener(migrationListener)
        }
    }

    fun reInit(profileId: Int, sort: LibraryFilter.Sort) {
        // The sort is stored before initPaging runs, because initPaging passes this value to the
        // new loader.
        this.sort = sort
        initPaging(profileId)
    }

    fun invalidate() {
        // Does nothing until init or reInit has built a pager.
        observablePaging.value?.invalidate()
    }

    fun updateMyDataLoadStatus(newStatus: MyDataLoadStatus) {
        _observableMyDataLoadStatus.value = newStatus
    }
}
