/*
 * Shows the signed-in user's purchase history as a paged list inside a parent MyFragment tab.
 * onViewCreated initialises the view model, then the views, then the LiveData observers, then a
 * fragment-result listener for purchase cancellation. One click-listener object serves both the
 * list adapter and the network error view. It routes taps to a detail screen, the product-type
 * filter popup, the download tab, a parent refresh, or the cancel screen. The binding exists only
 * between onCreateView and onDestroyView, so entry points that can fire outside that window check
 * _binding first.
 */
package com.nhn.android.navertv.base.ui.fragment.my

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.MediaType
import com.nhn.android.navertv.base.constants.MyLNB
import com.nhn.android.navertv.base.constants.ProductType
import com.nhn.android.navertv.base.databinding.FragmentPurchaseHistoryBinding
import com.nhn.android.navertv.base.listener.OnPurchaseHistoryItemClickListener
import com.nhn.android.navertv.base.network.client.model.purchasehistory.PurchasedHistoryItemUiModel
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.adapter.my.PurchaseHistoryPagedAdapter
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.ui.fragment.BroadcastEpisodeDetailFragment
import com.nhn.android.navertv.base.ui.fragment.DetailFragmentFactory
import com.nhn.android.navertv.base.ui.model.PurchaseCanceledResultState
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.model.end.PurchaseIdKey
import com.nhn.android.navertv.base.ui.view.EmptyView
import com.nhn.android.navertv.base.ui.view.PopupWindowUtils
import com.nhn.android.navertv.base.ui.view.popup.PopupMenuView
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel
import com.nhn.android.navertv.base.ui.viewmodel.my.PurchaseHistoryViewModel
import com.nhn.android.navertv.base.utils.ActivityUtils
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ViewUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions

class PurchaseHistoryFragment : MyChildFragment() {

    companion object {
        val TAG: String = PurchaseHistoryFragment::class.java.name

        @JvmStatic
        fun newInstance() = PurchaseHistoryFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws outside that
     * window, so callbacks such as scroll, network and visibility checks test this field instead.
     */
    private var _binding: FragmentPurchaseHistoryBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to this fragment and holds the selected product type and the paged list;
     * mainActivityViewModel is shared with the activity and only receives requests to add screens.
     */
    private val viewModel: PurchaseHistoryViewModel by viewModels()
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Created in initPurchaseHistoryRecyclerView; callers use safe calls, so a list or filter
     * change arriving while it is null is silently dropped.
     */
    private var purchaseHistoryPagedAdapter: PurchaseHistoryPagedAdapter? = null

    // ------------------------------------------------------------------------------------------------
    // Override Methods
    // ------------------------------------------------------------------------------------------------
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPurchaseHistoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.init()
        // init runs before subscribeUi so the adapter exists when the paged-list observer first
        // submits to it.
        init()
        subscribeUi()
        registerPurchaseCancelResultListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onNetworkConnectionChanged(type: Int, isConnected: Boolean) {
        super.onNetworkConnectionChanged(type, isConnected)
        updateNetworkErrorView(isConnected)
    }

    /**
     * Returns true when the list is already at the top, that is, when the manager isn't linear,
     * position 0 is fully visible, or the view can't scroll up; with no view it returns false.
     */
    override fun isScrollToTop(): Boolean {
        if (ObjectExtensions.isNull(_binding)) return false

        val layoutManager = binding.purchaseHistoryRecyclerView.layoutManager
        if (layoutManager !is LinearLayoutManager) return true
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) return true
        if (!ViewUtils.canScrollTop(binding.purchaseHistoryRecyclerView)) return true

        return false
    }

    /**
     * Only invalidates in the view model; reloaded pages reach the adapter through the
     * observablePagedList observer in subscribeUi.
     */
    override fun refresh() {
        viewModel.invalidate()
    }

    override fun scrollToTop(smooth: Boolean) {
        if (ObjectExtensions.isNull(_binding)) return

        if (smooth) {
            binding.purchaseHistoryRecyclerView.smoothScrollToPosition(0)
        } else {
            binding.purchaseHistoryRecyclerView.scrollToPosition(0)
        }
    }

    override fun getKey(): String {
        return MyLNB.PURCHASE_HISTORY.name
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Requiring isResumed keeps a hint delivered before the view exists from invalidating an
        // uninitialised view model, while the screen statistic below is sent on every visible
        // hint.
        if (isVisibleToUser && isResumed) {
            refresh()
        }

        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NewScreen.MY_PURCHASE_HISTORY)
        }
    }

    // ------------------------------------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------------------------------------
    private fun init() {
        initPurchaseHistoryRecyclerView()
        initNetworkErrorView()
        initEmptyView()
    }

    private fun initEmptyView() {
        binding.emptyView.setType(EmptyView.Type.PURCHASE_HISTORY)

        // 화면 높이에서 상단 영역과 상태바 높이를 뺀 값으로 EmptyView 높이를 지정한다.
        binding.emptyView.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Returning here leaves the listener attached, so the height is computed on a
                    // later layout pass once an activity is available.
                    val activity = activity ?: return

                    val realSize = DisplayUtils.getRealSize(activity)
                    // For example, a real height of 2400px minus a 500px top container and an 80px
                    // status bar gives an EmptyView height of 1820px.
                    val contentContainerHeight = (realSize.y
                            - resources.getDimensionPixelSize(R.dimen.my_top_container_min_height)
                            - DisplayUtils.statusBarHeight)

                    val layoutParams = binding.emptyView.layoutParams
                    layoutParams.height = contentContainerHeight
                    binding.emptyView.layoutParams = layoutParams

                    // Removed after one run because assigning layoutParams requests another
                    // layout, which would call this listener again.
                    binding.emptyView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    private fun initNetworkErrorView() {
        // Shares the adapter's listener, so refresh and download-tab clicks from the error view
        // follow the same paths as the list.
        binding.networkErrorView.setListener(onPurchaseHistoryItemClickListener)
        updateNetworkErrorView(NetworkUtils.isNetworkConnected())
    }

    private fun initPurchaseHistoryRecyclerView() {
        purchaseHistoryPagedAdapter = PurchaseHistoryPagedAdapter(onPurchaseHistoryItemClickListener)
        binding.purchaseHistoryRecyclerView.adapter = purchaseHistoryPagedAdapter
    }

    /**
     * Defined as a property so the same instance can be handed to both the adapter and the error
     * view.
     */
    private val onPurchaseHistoryItemClickListener = object : OnPurchaseHistoryItemClickListener {
        override fun onClick(purchasedHistoryItemUiModel: PurchasedHistoryItemUiModel) {
            AceClientManager.INSTANCE.sendNClick(NewScreen.MY_PURCHASE_HISTORY, NewCategory.LIST, NewAction.CLICK)

            // PC-only purchases open a notice dialog instead of a detail screen.
            if (purchasedHistoryItemUiModel.onlyAvailablePc) {
                showOnlyPcAccessibleProductDialog()
            } else {
                showContents(purchasedHistoryItemUiModel)
            }
        }

        override fun onContentsFilterButtonClick(view: View) {
            showContentsFilter(view)
        }

        override fun onShowDownloadContentsClick() {
            moveStoragePage()
        }

        override fun onRefreshClick() {
            // When offline, only a "not connected" snackbar is shown; the parent refreshes its top
            // area and the current tab only when a connection is present.
            if (!NetworkUtils.isNetworkConnected()) {
                showNetworkConnectionSnackBar(false)
                return
            }

            (parentFragment as? MyFragment)?.refreshTopContentsAndCurrentMyLNB()
        }

        override fun onPurchaseCancelButtonClick(purchasedHistoryItemUiModel: PurchasedHistoryItemUiModel) {
            // The cancel statistic and the cancel screen are both skipped when offline; only the
            // dialog is shown.
            if (NetworkUtils.isNetworkConnected()) {
                AceClientManager.INSTANCE.sendNClick(NewScreen.MY_PURCHASE_HISTORY, NewCategory.LIST, NewAction.PURCHASE_CANCEL)

                showPurchaseCancel(purchasedHistoryItemUiModel)
            } else {
                showNetworkNotConnectedDialog()
            }
        }
    }

    private fun moveStoragePage() {
        (parentFragment as? MyFragment)?.moveMyLNB(MyLNB.DOWNLOAD)
    }

    private fun registerPurchaseCancelResultListener() {
        // The listener is registered on the activity's fragment manager under viewLifecycleOwner,
        // so it is removed with this view and re-registered on each onViewCreated.
        val mainActivity = activity as? MainActivity ?: return
        if(ActivityUtils.isNotValid(mainActivity)) return

        mainActivity.supportFragmentManager.setFragmentResultListener(
            "requestKeyPurchaseCanceled", viewLifecycleOwner
        ) { _, bundle ->
            val resultState = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    "resultKeyPurchaseCanceled",
                    PurchaseCanceledResultState::class.java
                )
            } else {
                bundle.getSerializable(
                    "resultKeyPurchaseCanceled"
                ) as? PurchaseCanceledResultState
            }

            // A missing result or CLOSED changes nothing; any other state refreshes the parent's
            // top area, the current tab and the LIBRARY tab, since a cancellation affects owned
            // content.
            if (ObjectExtensions.isNull(resultState) || resultState == PurchaseCanceledResultState.CLOSED) {
                return@setFragmentResultListener
            }

            (parentFragment as? MyFragment)?.also {
                it.refreshTopContentsAndCurrentMyLNB()
                it.refreshMyLNB(MyLNB.LIBRARY)
            }
        }
    }

    private fun showContents(model: PurchasedHistoryItemUiModel?) {
        model ?: return

        // The detail screen is keyed by the purchase's liquidationSeq rather than by a product id.
        val productKey: PurchaseIdKey = ProductKey.newInstanceFromPurchaseId(model.liquidationSeq)
        val mediaType: MediaType = model.mediaType

        // Broadcasting purchases open the episode detail screen; every other media type goes
        // through DetailFragmentFactory, and a null result there throws at the !! below.
        val targetFragment = if (mediaType == MediaType.BROADCASTING) {
            BroadcastEpisodeDetailFragment.newInstance(productKey)
        } else {
            DetailFragmentFactory.newInstance(mediaType, productKey)
        }

        mainActivityViewModel.requestAddTargetFragment(targetFragment!!)
    }

    private fun showContentsFilter(view: View?) {
        val context = context
        val popupView = object : PopupMenuView<ProductType>(context) {
            // A null menu entry is shown as an empty label.
            override fun getMenuText(menu: ProductType?): String {
                return menu?.title ?: ""
            }
        }.apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setSelectedMenu(viewModel.productType)
            setMenus(*arrayOf(ProductType.ALL, ProductType.MOVIE, ProductType.BROADCASTING))
        }
        val window = PopupWindowUtils.create(popupView)

        popupView.setListener { type: ProductType? ->
            if (type == null) return@setListener

            // The view model is re-initialised with the chosen type and the adapter receives the
            // same type, so loaded data and row rendering stay in step; the popup is dismissed
            // only after a non-null choice.
            viewModel.reInit(type)
            purchaseHistoryPagedAdapter?.productType = type

            window.dismiss()
        }

        // The negative y offset places the popup over its anchor; with a 120px button, an offset
        // of -120 aligns the popup's top with the button's top, and a null anchor gives offset 0.
        window.showAsDropDown(view, 0, -(view?.height ?: 0), Gravity.START)
    }

    private fun showNetworkConnectionSnackBar(isConnected: Boolean) {
        (activity as? MainActivity)?.showNetworkConnectionSnackBar(isConnected)
    }

    private fun showNetworkNotConnectedDialog() {
        ConfirmDialog.Builder(DialogButtonType.POSITIVE)
            .setMessage(R.string.check_your_network_connection)
            .build()
            .show(
                getParentFragmentManagerOrNull(),
                ConfirmDialog.TAG
            )
    }

    private fun showOnlyPcAccessibleProductDialog() {
        ConfirmDialog.Builder(DialogButtonType.POSITIVE)
            .setMessage(R.string.only_pc_accessible_product)
            .build()
            .show(
                getParentFragmentManagerOrNull(),
                ConfirmDialog.TAG
            )
    }

    private fun showPurchaseCancel(model: PurchasedHistoryItemUiModel) {
        // The cancel screen receives its title, date, price, id, type and currency as arguments;
        // its outcome comes back through the result listener registered in
        // registerPurchaseCancelResultListener.
        val fragment = PurchaseCancelFragment.newInstance(
            model.purchaseHistoryContentTitle,
            model.purchaseDateTime,
            model.purchasePrice,
            model.liquidationSeq,
            model.purchaseType,
            model.purchaseCurrency
        )

        mainActivityViewModel.requestAddTargetFragment(fragment, false)
    }

    private fun subscribeUi() {
        viewModel.observableMyDataLoadStatus.observe(viewLifecycleOwner) {
            // executePendingBindings applies the new load status in this frame instead of waiting
            // for the next binding pass.
            binding.setMyDataLoadStatus(it)
            binding.executePendingBindings()
        }

        viewModel.observablePagedList.observe(viewLifecycleOwner) {
            // Each new paged list replaces the adapter's current one, including after a filter
            // change or invalidate.
            purchaseHistoryPagedAdapter?.submitList(it)
        }
    }

    private fun updateNetworkErrorView(isConnected: Boolean) {
        if (ObjectExtensions.isNull(_binding)) return

        // The move-to-downloads button is enabled on every update; only the connection flag varies
        // with isConnected.
        binding.networkErrorView.updateMoveDownloadContentsButton(true)
        binding.setIsNetworkConnected(isConnected)
    }

}
