/*
 * Exposes a paged list of stored content filtered by category, plus a load status, and refreshes
 * the list when local content changes. init builds a StoragePageLoader for the current category,
 * wraps it in an NPaging with a placeholder-enabled config and publishes it. The public paged list
 * and nPaging both read the latest published value. The same listener and boundary-callback
 * pattern moves the status from LOADING to LOADED or EMPTY. A completed download and, on API 30 or
 * above, a successful file migration both call invalidate, which reloads around position 0.
 * Observers registered at construction are removed in onCleared.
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
import com.nhn.android.navertv.base.paging.loader.StoragePageLoader
import com.nhn.android.navertv.base.storage.migration.FileMigrationInfo
import com.nhn.android.navertv.base.storage.migration.FileMigrationListener
import com.nhn.android.navertv.base.storage.migration.FileMigrationManager
import com.nhn.android.navertv.base.storage.migration.FileMigrationProgress
import com.nhn.android.navertv.base.storage.migration.FileMigrationResult
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus
import com.nhn.android.navertv.base.utils.VersionUtils

import java.util.UUID

class StorageViewModel : ViewModel() {

    /**
     * isFirstPage reads this directly, so init must have run before any paging callback fires.
     */
    private lateinit var storagePageLoader: StoragePageLoader
    private val observablePaging = MutableLiveData<NPaging<Int, MyContent>>()

    val observablePagedList: LiveData<PagedList<MyContent>> = observablePaging.switchMap {
        it.pagedListLiveData
    }

    private val pagingListener = object : NPaging.SimplePagingListener<Int, MyContent>() {
        override fun onPageLoadFailure(pageKey: Int, throwable: Throwable) {
            // Only a failure on the loader's initial key turns the status to EMPTY; later-page
            // failures keep it.
            if (isFirstPage(pageKey)) {
                updateMyDataLoadStatus(MyDataLoadStatus.EMPTY)
            }
        }

        override fun onPageLoadSuccess(pageKey: Int, loadedPage: Page<Int, MyContent>) {
            if (loadedPage.isNotEmpty()) {
                updateMyDataLoadStatus(MyDataLoadStatus.LOADED)
            }
        }
    }

    private val boundaryCallback = object : PagedList.BoundaryCallback<MyContent>() {
        override fun onZeroItemsLoaded() {
            updateMyDataLoadStatus(MyDataLoadStatus.EMPTY)
        }
    }

    private val _observableMyDataLoadStatus = MutableLiveData(MyDataLoadStatus.LOADING)
    val observableMyDataLoadStatus: LiveData<MyDataLoadStatus> = _observableMyDataLoadStatus

    val nPaging: NPaging<Int, MyContent>?
        get() = observablePaging.value

    /**
     * Returns an empty list when nothing is published yet or the current paged list has no value.
     */
    val snapshot: List<MyContent>
        get() = nPaging?.pagedListLiveData?.value?.snapshot() ?: emptyList()

    /**
     * Only DOWNLOAD_COMPLETED events reload the list; every other state is ignored.
     */
    private val downloadObserver = DownloadObserver<DownloadItem> {
        if (it.state == DownloadState.DOWNLOAD_COMPLETED) {
            invalidate()
        }
    }

    var category = LibraryFilter.Category.ALL

    /**
     * 스토리지 변경 검색을 위한 옵저버입니다.
     */
    private val migrationListener by lazy {
        object : FileMigrationListener {
            override fun onProgressChanged(
                progress: FileMigrationProgress,
                latestFinished: FileMigrationInfo,
                latestMigrationResult: FileMigrationResult,
                elapsed: Long,
                taskUuid: UUID
            ) {
                // Only a successful migration step reloads the list; other results leave it as is.
                if (latestMigrationResult is FileMigrationResult.Success) {
                    invalidate()
                }
            }
        }
    }

    /**
     * Registered here and removed in onCleared, so the observer is not left registered after the
     * ViewModel is cleared.
     */
    init {
        // LocalStorage 다운로드 완료 observer 등록
        DownloadEventPublisher.INSTANCE.addObserver(downloadObserver)

        // The migration listener is added and removed under the same API 30 check, keeping both
        // calls paired.
        if (VersionUtils.isAPI30OrAbove()) {
            FileMigrationManager.addListener(migrationListener)
        }
    }

    fun init() {
        storagePageLoader = StoragePageLoader(
            category = category
        )

        val config = PagedList.Config.Builder().setEnablePlaceholders(true).setPageSize(storagePageLoader.getPageSize()).build()

        NPagingBuilder(
            config,
            storagePageLoader
        ).setPagingListener(
            pagingListener
        ).setBoundaryCallback(
            boundaryCallback
        ).also {
            observablePaging.value = it.build()
        }
    }

    fun invalidate() {
        observablePaging.value?.invalidate()

        // invalidate 후 0번 페이지 주변을 다시 로드
        observablePaging.value?.loadPageAround(0)
    }

    fun reInit(category: LibraryFilter.Category) {
        // Updating category first lets init pass the new filter into the new loader.
        this.category = category
        init()
    }

    fun isFirstPage(pageKey: Int) = pageKey == storagePageLoader.initialLoadKey

    fun updateMyDataLoadStatus(newStatus: MyDataLoadStatus) {
        _observableMyDataLoadStatus.value = newStatus
    }

    override fun onCleared() {
        DownloadEventPublisher.INSTANCE.removeObserver(downloadObserver)

        if (VersionUtils.isAPI30OrAbove()) {
            FileMigrationManager.removeListener(migrationListener)
        }
    }
}
