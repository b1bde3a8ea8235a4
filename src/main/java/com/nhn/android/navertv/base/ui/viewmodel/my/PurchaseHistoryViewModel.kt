/*
 * Exposes a paged list of purchase-history items and a load status for the UI. init builds a
 * PurchaseHistoryPageLoader for the current product type, wraps it with a PagedList config in an
 * NPaging and publishes it. The public paged list follows whichever NPaging was published last. A
 * paging listener and a boundary callback move the status from its LOADING start to LOADED or
 * EMPTY. reInit swaps the product type and rebuilds everything, while invalidate asks the current
 * NPaging to reload.
 */
package com.nhn.android.navertv.base.ui.viewmodel.my

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import androidx.paging.PagedList

import com.nhn.android.navertv.base.constants.ProductType
import com.nhn.android.navertv.base.network.client.model.purchasehistory.PurchasedHistoryItemUiModel
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.paging.NPagingBuilder
import com.nhn.android.navertv.base.paging.Page
import com.nhn.android.navertv.base.paging.loader.PurchaseHistoryPageLoader
import com.nhn.android.navertv.base.ui.model.UiModelsConverter
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus

class PurchaseHistoryViewModel : ViewModel() {

    /**
     * Set only by init; isFirstPage checks isInitialized so it can be called before that.
     */
    private lateinit var pageLoader: PurchaseHistoryPageLoader<PurchasedHistoryItemUiModel>
    // LiveData
    private val _observablePaging = MutableLiveData<NPaging<Int, PurchasedHistoryItemUiModel>>()
    private val _observableMyDataLoadStatus = MutableLiveData(MyDataLoadStatus.LOADING)

    /**
     * switchMap re-subscribes whenever init publishes a new NPaging, so observers keep one
     * LiveData across reInit calls.
     */
    val observablePagedList: LiveData<PagedList<PurchasedHistoryItemUiModel>> = _observablePaging.switchMap {
        it.pagedListLiveData
    }

    val observableMyDataLoadStatus: LiveData<MyDataLoadStatus> = _observableMyDataLoadStatus

    val productType: ProductType
        get() = _productType
    private var _productType: ProductType = ProductType.ALL

    private val pagingListener = object : NPaging.SimplePagingListener<Int, PurchasedHistoryItemUiModel>() {
        override fun onPageLoadFailure(pageKey: Int, throwable: Throwable) {
            // Only a failure on the initial load key marks the screen EMPTY; failures on later
            // pages leave the current status.
            if (isFirstPage(pageKey)) {
                updateMyDataLoadStatus(MyDataLoadStatus.EMPTY)
            }
        }

        override fun onPageLoadSuccess(pageKey: Int, loadedPage: Page<Int, PurchasedHistoryItemUiModel>) {
            // An empty page does not set EMPTY here; that case comes from the boundary callback.
            if (loadedPage.isNotEmpty()) {
                updateMyDataLoadStatus(MyDataLoadStatus.LOADED)
            }
        }
    }

    private val boundaryCallback = object : PagedList.BoundaryCallback<PurchasedHistoryItemUiModel>() {
        override fun onZeroItemsLoaded() {
            updateMyDataLoadStatus(MyDataLoadStatus.EMPTY)
        }
    }

    fun init() {
        pageLoader = PurchaseHistoryPageLoader(_productType, converter = { UiModelsConverter.getModels(it) })

        val config = PagedList.Config.Builder().setPageSize(pageLoader.pageSize)
            .setEnablePlaceholders(true)
            .build()

        NPagingBuilder(
            config,
            pageLoader
        ).setPagingListener(
            pagingListener
        ).setBoundaryCallback(
            boundaryCallback
        ).also {
            _observablePaging.value = it.build()
        }
    }

    fun invalidate() {
        _observablePaging.value?.invalidate()
    }

    fun reInit(productType: ProductType) {
        _productType = productType
        init()
    }

    fun isFirstPage(pageKey: Int) = if (this::pageLoader.isInitialized) {
        pageKey == pageLoader.initialLoadKey
    } else {
        // Before init there is no loader, so any key counts as the first page.
        true
    }

    fun updateMyDataLoadStatus(newStatus: MyDataLoadStatus) {
        _observableMyDataLoadStatus.value = newStatus
    }
}
