/*
 * Shows the user's coupons as a paged grid inside the parent My screen and switches between
 * network-error, loading, empty and list states driven by CouponBoxViewModel.uiState.
 * onViewCreated builds the views, then subscribes to the view model; the paged list feeds
 * MyCouponRecyclerAdapter, and refresh() re-reads connectivity and invalidates the data. The view
 * binding exists only between onCreateView and onDestroyView, so methods that can run outside that
 * window check _binding first. The click listener and the voucher action are built with a
 * reference to this fragment, and the internal methods at the bottom are entry points those
 * helpers can call.
 */
package com.nhn.android.navertv.base.ui.fragment.my

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.annotation.Dimension
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.MyLNB
import com.nhn.android.navertv.base.databinding.FragmentCouponBoxBinding
import com.nhn.android.navertv.base.listener.OnMyCouponItemClickListener
import com.nhn.android.navertv.base.network.client.model.coupon.CouponsUiModel
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.adapter.my.MyCouponRecyclerAdapter
import com.nhn.android.navertv.base.ui.decoration.MyCouponBoxItemDecoration
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog
import com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus
import com.nhn.android.navertv.base.ui.view.EmptyView
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel
import com.nhn.android.navertv.base.ui.viewmodel.my.CouponBoxViewModel
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.FragmentUtils
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.ViewUtils
import com.nhn.android.navertv.base.utils.extensions.ObjectExtensions
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import kotlin.jvm.JvmStatic

/**
 * Converted to px and subtracted from the edge, horizontal-gap and top-edge spacings passed to
 * MyCouponBoxItemDecoration.
 */
@Dimension(Dimension.DP)
private const val SHADOW_PADDING: Int = 9

/**
 * Bottom-edge counterpart of SHADOW_PADDING, also converted to px before it is subtracted.
 */
@Dimension(Dimension.DP)
private const val SHADOW_BOTTOM_PADDING: Int = 13

private const val SINGLE_ITEM_SPAN = 1

class CouponBoxFragment : MyChildFragment() {

    private var _binding: FragmentCouponBoxBinding? = null

    /**
     * Non-null view of _binding; reading it after onDestroyView throws a NullPointerException,
     * which is why the isNull guards on _binding exist.
     */
    private val binding: FragmentCouponBoxBinding get() = _binding!!

    /**
     * Created in initCouponRecyclerView; while it is still null, updateNetworkErrorView counts
     * zero items and page submissions are dropped.
     */
    private var myCouponRecyclerViewAdapter: MyCouponRecyclerAdapter? = null

    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>()

    internal val viewModel by viewModels<CouponBoxViewModel>()

    /**
     * One instance is shared by the adapter, the network error view and the empty footer's add
     * button.
     */
    private val onMyCouponItemClickListener: OnMyCouponItemClickListener = CouponBoxFragmentOnMyCouponItemClickListener(fragment = this)

    override fun getKey(): String =
        MyLNB.COUPON.name

    /**
     * Returns true when there is no view, when item 0 is fully visible, or when
     * ViewUtils.canScrollTop reports false. GridLayoutManager extends LinearLayoutManager, so the
     * grid set up here takes the first branch. An empty list gives position -1 and falls through
     * to canScrollTop.
     */
    override fun isScrollToTop(): Boolean {
        if (ObjectExtensions.isNull(_binding)) {
            return true
        }
        return if (binding.couponRecyclerView.layoutManager is LinearLayoutManager) {
            if ((binding.couponRecyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() == 0) {
                true
            } else {
                !ViewUtils.canScrollTop(binding.couponRecyclerView)
            }
        } else {
            true
        }
    }

    private fun showSnackBarCouponAdded() {
        mainActivityViewModel.notifyCustomSnackBar(
                mainActivityViewModel.createDefaultCustomSnackBarBuilder(ResourceUtils.getString(R.string.snack_bar_message_coupon_added), false)
        )
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCouponBoxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the destroyed view hierarchy; later calls to binding would throw,
        // so the guarded methods return early instead.
        _binding = null
    }

    override fun onNetworkConnectionChanged(networkType: Int, connected: Boolean) {
        super.onNetworkConnectionChanged(networkType, connected)
        updateNetworkErrorView(connected)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first because it creates the adapter that the observers in subscribeUi
        // submit pages to.
        init()
        subscribeUi()
    }

    override fun onFragmentAnimationEnd(isAnimationEnd: Boolean) {
        if (isAnimationEnd) {
            // Data reloads only once the transition has finished, not when it starts.
            refresh()
        }
    }

    private fun init() {
        initNetworkErrorView()
        initCouponRecyclerView()
        initEmptyWithFooterView()
        // Runs after the views are wired, so data the view model emits has its targets in place.
        viewModel.init()
    }

    private fun initCouponRecyclerView() {
        binding.couponRecyclerView.apply {
            myCouponRecyclerViewAdapter = MyCouponRecyclerAdapter(onMyCouponItemClickListener)
            // A null animator disables item change animations when pages are submitted or
            // invalidated.
            itemAnimator = null
            // Each spacing is a dimension resource minus a dp offset converted to px. For example,
            // a 48 px gap minus 9 dp at 3x density (27 px) gives 21 px. The vertical gap subtracts
            // 18 dp instead.
            addItemDecoration(
                    MyCouponBoxItemDecoration(
                            resources.getDimensionPixelOffset(R.dimen.coupon_box_item_horizontal_edge_space) - DisplayUtils.convertDpToPx(
                                    SHADOW_PADDING
                            ),
                            resources.getDimensionPixelOffset(R.dimen.coupon_box_item_horizontal_space) - DisplayUtils.convertDpToPx(
                                    SHADOW_PADDING
                            ),
                            resources.getDimensionPixelOffset(R.dimen.coupon_box_item_vertical_space) - DisplayUtils.convertDpToPx(
                                    18
                            ),
                            resources.getDimensionPixelOffset(R.dimen.coupon_box_item_top_edge_space) - DisplayUtils.convertDpToPx(
                                    SHADOW_PADDING
                            ),
                            resources.getDimensionPixelOffset(R.dimen.coupon_box_item_bottom_edge_space) - DisplayUtils.convertDpToPx(
                                    SHADOW_BOTTOM_PADDING
                            )
                    )
            )
            adapter = myCouponRecyclerViewAdapter
            // The column count comes from an integer resource, so it can differ per configuration;
            // the same value is handed to the span lookup.
            val spanCount: Int = ResourceUtils.getInteger(context, R.integer.coupon_list_row_count)
            layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = CouponBoxFragmentSpanSizeLookup(
                        couponRecyclerView = binding.couponRecyclerView,
                        spanCount = spanCount
                )
            }
        }
    }

    private fun updateNetworkErrorView(connected: Boolean) {
        if (ObjectExtensions.isNull(_binding)) {
            return
        }
        // Connectivity is reported first. If the connection is back and the adapter already holds
        // items, the status is forced to LOADED so the existing list shows without waiting for a
        // reload. Five items gives LOADED; zero items or no adapter leaves the status unchanged.
        viewModel.updateUiStateNetworkConnectionChanged(connected)
        if (connected && (myCouponRecyclerViewAdapter?.itemCount ?: 0) > 0) {
            viewModel.updateUiStateMyDataLoadStatus(MyDataLoadStatus.LOADED)
        }
    }

    private fun initNetworkErrorView() {
        binding.networkErrorView.setListener(onMyCouponItemClickListener)
        binding.networkErrorView.updateMoveDownloadContentsButton(true)
    }

    private fun initEmptyWithFooterView() {
        binding.emptyView.apply {
            setType(EmptyView.Type.COUPON)
            // Sizes the empty view to the real screen height minus the My top container's minimum
            // height and the status bar, for example 2400 - 600 - 72 = 1728 px. The listener
            // removes itself only once an activity is attached; otherwise it runs again on the
            // next layout.
            viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            activity?.let { activity ->
                                layoutParams = layoutParams.apply {
                                    height = DisplayUtils.getRealSize(activity).y - resources.getDimensionPixelSize(R.dimen.my_top_container_min_height) - DisplayUtils.statusBarHeight
                                }
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                            }
                        }
                    }
            )
        }
        binding.emptyFooterView.couponAddButtonContainer.setOnSingleClickListener {
            onMyCouponItemClickListener.onAddCouponButtonClick()
        }
    }

    private fun subscribeUi() {
        // distinctUntilChanged skips a state equal to the previous one, so visibility is only
        // rewritten on a real change. A lost connection overrides every load status.
        viewModel.uiState.distinctUntilChanged().observe(viewLifecycleOwner) { uiState: CouponBoxUpdateUiState ->
            if (!uiState.networkConnected) {
                binding.networkErrorView.isVisible = true
                // isInvisible keeps the loading view's layout space, whereas isVisible = false
                // removes it from layout.
                binding.loadingView.isInvisible = true
                binding.emptyView.isVisible = false
                binding.emptyFooterView.root.isVisible = false
                // The status container stays visible for error, loading and empty, and is hidden
                // only for LOADED so the list shows through.
                binding.dataStatusControlRootView.isVisible = true
                return@observe
            }
            // Any status not listed here leaves every view's visibility as it was.
            when (uiState.myDataLoadStatus) {
                MyDataLoadStatus.LOADED -> {
                    binding.networkErrorView.isVisible = false
                    binding.loadingView.isInvisible = true
                    binding.emptyView.isVisible = false
                    binding.emptyFooterView.root.isVisible = false
                    binding.dataStatusControlRootView.isVisible = false
                }
                MyDataLoadStatus.LOADING -> {
                    binding.networkErrorView.isVisible = false
                    binding.loadingView.isVisible = true
                    binding.emptyView.isVisible = false
                    binding.emptyFooterView.root.isVisible = false
                    binding.dataStatusControlRootView.isVisible = true
                }
                MyDataLoadStatus.EMPTY -> {
                    binding.networkErrorView.isVisible = false
                    binding.loadingView.isInvisible = true
                    binding.emptyView.isVisible = true
                    binding.emptyFooterView.root.isVisible = true
                    binding.dataStatusControlRootView.isVisible = true
                }
                else -> {
                }
            }
        }

        viewModel.observablePagedList.observe(viewLifecycleOwner) { pagedList: PagedList<CouponsUiModel>? ->
            myCouponRecyclerViewAdapter?.submitList(pagedList)
        }

        viewModel.useVoucherPromotionCouponResult.observe(viewLifecycleOwner) {
            // A null result is ignored and opens no dialog.
            it ?: return@observe
            val dialog = createUseVoucherPromotionDialog(
                    useVoucherPromotionAction(
                            fragment = this@CouponBoxFragment
                    )
            )
            dialog.show(parentFragmentManager, ColorfulDialog.TAG)
        }

        // Only an explicit false dismisses the dialog; true or null shows it.
        // dismissAllowingStateLoss lets the dismissal happen even after the state has been saved.
        viewModel.loadingDialogState.observe(viewLifecycleOwner) {
            if (it == false) {
                voucherPromotionCouponLoadingDialog.dismissAllowingStateLoss()
                return@observe
            }
            // Showing a DialogFragment that is already added throws, so the single lazy instance
            // is only shown when it is not already up.
            if (!voucherPromotionCouponLoadingDialog.isShown) {
                voucherPromotionCouponLoadingDialog.show(parentFragmentManager, LoadingDialog.TAG)
            }
        }
    }

    /**
     * Called after the entry animation, when the tab becomes visible while resumed, and after a
     * coupon is added. It re-reads connectivity, invalidates the paged data and jumps to the top
     * without animation.
     */
    override fun refresh() {
        viewModel.apply {
            updateUiStateNetworkConnectionChanged(NetworkUtils.isNetworkConnected())
            invalidate()
        }
        scrollToTop(false)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // A visibility hint before the fragment is resumed does not reload, but the screen
        // statistic below is still sent on every visible hint.
        if (isVisibleToUser && isResumed) {
            refresh()
        }

        if (isVisibleToUser) {
            AceClientManager.INSTANCE.sendSite(NewScreen.MY_COUPON)
        }
    }

    override fun scrollToTop(smoothScroll: Boolean) {
        if (ObjectExtensions.isNull(_binding)) {
            return
        }
        when (smoothScroll) {
            true -> {
                binding.couponRecyclerView.smoothScrollToPosition(0)
            }
            false -> {
                binding.couponRecyclerView.scrollToPosition(0)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = CouponBoxFragment()
    }

    /**
     * One lazily created instance is reused for every show and dismiss, so isShown always refers
     * to the same dialog.
     */
    private val voucherPromotionCouponLoadingDialog by lazy {
        LoadingDialog()
    }

    /**
     * A centred dialog with only a positive button; onUseClick is handed to
     * OnDialogListenerForVoucher.
     */
    private fun createUseVoucherPromotionDialog(onUseClick: () -> Unit): ColorfulDialog {
        return ColorfulDialog.Builder(DialogButtonType.POSITIVE)
                .setGravity(Gravity.CENTER)
                .setTitle(R.string.use_voucher_promotion_dialog_title)
                .setDescription(R.string.use_voucher_promotion_dialog_description)
                .setPositiveButtonText(R.string.go_to_membership)
                .setPositiveButtonTextColorRes(R.color.green_500)
                .setOnDialogListener(OnDialogListenerForVoucher(onUseClick))
                .build()
    }

    internal fun moveMembershipMenu() {
        // If the host is not a MainActivity or the fragment is detached, the cast yields null and
        // nothing happens.
        val mainActivity = activity as? MainActivity
        mainActivity?.moveMembershipMenu()
    }

    internal fun moveStoragePage() {
        // Returns when FragmentUtils reports the parent invalid; a parent that is not a MyFragment
        // also makes this a no-op.
        if (FragmentUtils.isNotValid(parentFragment)) return
        val parentFragment = parentFragment as? MyFragment
        parentFragment?.moveMyLNB(MyLNB.DOWNLOAD)
    }

    internal fun showCouponAddFragment() {
        // The current snackbar is dismissed before the add screen opens. When that screen invokes
        // its listener, the added-coupon snackbar shows and the list reloads so the new coupon
        // appears.
        mainActivityViewModel.dismissCustomSnackBar()
        mainActivityViewModel.requestAddTargetFragment(
                CouponAddFragment.newInstance().apply {
                    setCouponAddListener {
                        showSnackBarCouponAdded()
                        refresh()
                    }
                }
        )
    }

    internal fun showMyCouponDetail(couponNo: Long) {
        mainActivityViewModel.requestAddTargetFragment(CouponDetailFragment.newInstance(couponNo), true)
    }

    /**
     * Delegates to the hosting MainActivity and does nothing when the host is something else.
     */
    internal fun showNetworkConnectionSnackBar(isVisible: Boolean) {
        val mainActivity = activity as? MainActivity
        mainActivity?.showNetworkConnectionSnackBar(isVisible)

    }

}
