/*
 * Shows the episodes of one season as a paged, checkable list, lets the user change the sort
 * order, and buys or rents the checked episodes through a payment activity launcher. The paging
 * view model is scoped to the parent fragment, so the sort order and loaded pages are shared with
 * it, while the adapter holds the selection and reports changes back through the selection
 * listener, which drives the purchase button state. When all items are checked, a purchase first
 * loads every page and continues in loadAllPageListener; otherwise it buys straight away. A
 * successful payment clears the selection, shows a dialog or snack bar, and invalidates the list
 * at the first visible row; a single quick-view product also opens its detail and starts playback.
 * A purchase-state callback, added in init and removed in onDestroyView, refreshes the list the
 * same way.
 */
package com.nhn.android.navertv.base.ui.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.EpisodeOrderBy
import com.nhn.android.navertv.base.constants.MyLNB
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.constants.QuickViewType
import com.nhn.android.navertv.base.databinding.DialogFirstPurchasedBinding
import com.nhn.android.navertv.base.databinding.FragmentEpisodeSeriesBinding
import com.nhn.android.navertv.base.drm.WidevineManager
import com.nhn.android.navertv.base.listener.OnEpisodeSeriesItemClickListener
import com.nhn.android.navertv.base.listener.OnItemSelectionListener
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.listener.OnSingleClickListener
import com.nhn.android.navertv.base.network.client.model.episodes.EpisodeUiModel
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel
import com.nhn.android.navertv.base.npay.NPayBillingResult
import com.nhn.android.navertv.base.paging.NPaging
import com.nhn.android.navertv.base.play.NPlayerPurchaseStateDelegator
import com.nhn.android.navertv.base.play.PlayerHost
import com.nhn.android.navertv.base.play.validation.ValidationKey
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.statistics.ace.log.EpisodeSeriesAceLog
import com.nhn.android.navertv.base.statistics.log.NLogger
import com.nhn.android.navertv.base.network.client.model.coupon.couponinfo.DownloadCouponIssuedUiModel
import com.nhn.android.navertv.base.ui.IContentsDetail
import com.nhn.android.navertv.base.ui.MainActivity
import com.nhn.android.navertv.base.ui.activity.ActivityContracts
import com.nhn.android.navertv.base.ui.adapter.paging.EpisodeSeriesPagedAdapter
import com.nhn.android.navertv.base.ui.dialog.ColorfulDialog
import com.nhn.android.navertv.base.ui.dialog.PurchaseBenefitDialog
import com.nhn.android.navertv.base.ui.fragment.my.cash.MyCashFragment
import com.nhn.android.navertv.base.ui.model.NPaymentCompletedModel
import com.nhn.android.navertv.base.ui.model.end.ProductKey
import com.nhn.android.navertv.base.ui.viewmodel.EpisodePagingViewModel
import com.nhn.android.navertv.base.ui.viewmodel.EpisodeSeriesViewModel
import com.nhn.android.navertv.base.ui.viewmodel.MainActivityViewModel
import com.nhn.android.navertv.base.utils.ActivityUtils
import com.nhn.android.navertv.base.utils.DialogHolder
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener

class EpisodeSeriesFragment : BaseFragment(), IContentsDetail {

    /**
     * Set in onCreateView and cleared in onDestroyView; binding throws if read outside that
     * window, for example from a late callback after the view is gone.
     */
    private var _binding: FragmentEpisodeSeriesBinding? = null
    private val binding get() = _binding!!

    private val mainActivityViewModel by activityViewModels<MainActivityViewModel>()

    /**
     * Owned by the parent fragment, so the parent and this screen share one instance;
     * requireParentFragment throws if this fragment is ever attached without a parent fragment.
     */
    private val episodePagingViewModel by viewModels<EpisodePagingViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    private val viewModel by viewModels<EpisodeSeriesViewModel>()

    /**
     * Created only when the parent fragment manager is valid; while null, every dialogHolder?.show
     * call in this class shows nothing.
     */
    private var dialogHolder: DialogHolder? = null

    /**
     * Runs after loadAllPage has finished, so purchase reads the selection only once every page is
     * loaded.
     */
    private val loadAllPageListener = NPaging.LoadAllPageListener { purchase() }

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * registration before the fragment is started; any result other than Success is ignored.
     */
    private val paymentLauncher = registerForActivityResult(
        ActivityContracts.MultiPayment("EpisodeSeriesFragment"),
        ActivityResultCallback {
            if (it is NPayBillingResult.Success) {
                showBillingSucceed(it.nPaymentCompletedModel)
            }
        }
    )

    private val onEpisodeSeriesItemClickListener = object : OnEpisodeSeriesItemClickListener {

        override fun onCheckEpisodeItem(position: Int) {
            selectItem(position)

            EpisodeSeriesAceLog.checkEpisodeItemEvent(purchaseType)
        }

        override fun onShowEpisodeDetail(position: Int, item: EpisodeUiModel) {
            // Items whose viewSeq is zero or negative cannot build a ProductKey, so tapping them
            // neither opens a detail nor logs an event.
            if (item.viewSeq > 0) {
                val productKey = ProductKey.newInstanceFromViewSeq(item.viewSeq)
                showEpisodeDetail(productKey)
                EpisodeSeriesAceLog.showEpisodeDetailEvent(purchaseType)
            }
        }
    }

    private val onItemSelectionListener = object : OnItemSelectionListener {
        override fun onAllItemSelected(isSelected: Boolean) {
            with(binding) {
                allSelectCheck.isSelected = isSelected
                allSelectText.text = ResourceUtils.getString(if (isSelected) R.string.selected_release else R.string.all_select)
            }
        }

        // The has-selected flag follows the count, for example 3 gives true and 0 gives false.
        override fun onSelectedItemCountChanged(selectedCount: Int) {
            with(binding) {
                setHasSelectedItem(selectedCount > 0)
            }
        }
    }

    /**
     * One listener serves both order buttons; the clicked view's id is compared with orderByFirst,
     * and any other view counts as RECENTLY.
     */
    private val onEpisodeOrderByClickListener = OnSingleClickListener.wrap(object : View.OnClickListener {
        private fun getEpisodeOrderBy(clickedView: View): EpisodeOrderBy {
            return if (clickedView.id == binding.orderByFirst.id) EpisodeOrderBy.FIRST else EpisodeOrderBy.RECENTLY
        }

        override fun onClick(clickedView: View) {
            if (NetworkUtils.isNetworkNotConnected()) {
                NToast.showShort(R.string.check_your_network_connection)
                return
            }

            // Clicks that arrive while the list is still scrolling or settling are dropped.
            if (binding.episodeList.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
                return
            }

            val episodeOrderBy = getEpisodeOrderBy(clickedView)

            // Tapping the order that is already active does not reload the list.
            if (episodePagingViewModel.episodeOrderBy == episodeOrderBy) {
                return
            }

            // The selection is cleared before reInit so that checked positions from the old order
            // are not carried over to the reloaded list.
            setEpisodeOrderBySelected(episodeOrderBy)
            selectAll(false)
            episodePagingViewModel.notifyEpisodeOrderByChanged(episodeOrderBy)
            episodePagingViewModel.reInit(viewModel.uiState.seasonViewSeq, purchaseType.sellType, episodeOrderBy, null)

            EpisodeSeriesAceLog.episodeOrderByClickEvent(purchaseType, episodeOrderBy)
        }
    })

    private val onBackButtonClickListener = OnSingleClickListener.wrap { _ ->
        onBackPressed()

        EpisodeSeriesAceLog.backButtonClickEvent(purchaseType)
    }

    /**
     * Null until init has set the adapter, which is why every caller goes through a safe call.
     */
    private val episodeSeriesPagedAdapter: EpisodeSeriesPagedAdapter? get() = binding.episodeList.adapter as? EpisodeSeriesPagedAdapter
    private val purchaseType get() = viewModel.uiState.purchaseType
    /**
     * Falls back to an empty list when there is no adapter, so purchase and the visibility check
     * still work.
     */
    private val selectedItemList get() = episodeSeriesPagedAdapter?.getSelectedItemList() ?: emptyList()
    /**
     * Null when there is no child fragment manager, the container is empty, or the fragment in it
     * is not a BaseFragment.
     */
    val currentChildFragment: BaseFragment? get() = childFragmentManagerOrNull?.findFragmentById(binding.childFragmentContainer.id) as? BaseFragment

    @CallSuper
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEpisodeSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    @CallSuper
    override fun onDestroy() {
        // Done in onDestroy rather than onDestroyView because the launcher belongs to the
        // fragment, not to its view.
        paymentLauncher.unregister()
        super.onDestroy()
    }

    @CallSuper
    override fun onDestroyView() {
        // The callback added in init touches binding, so it is removed before the view and binding
        // are released.
        NPlayerPurchaseStateDelegator.INSTANCE.removeCallback(this)
        super.onDestroyView()
        // Cleared after super.onDestroyView so the base class can still reach the view during its
        // own teardown.
        _binding = null
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        parentFragmentManagerOrNull?.run {
            if (FragmentManagerUtils.isValid(this)) {
                dialogHolder = DialogHolder(this)
            }
        }

        EpisodeSeriesAceLog.sendSite()

        init()

        subscribeUi()
    }

    override fun canCreateContentsDetailParentBackStack(): Boolean {
        return true
    }

    /**
     * Once the last child is popped and the container is empty again, the list is refreshed to
     * show purchase changes made in the child.
     */
    override fun onChildBackStackChanged() {
        if (currentChildFragment == null) {
            refresh()
        }
    }

    private fun init() {
        binding.setPurchaseType(purchaseType)
        setEpisodeOrderBySelected(episodePagingViewModel.episodeOrderBy)

        with(binding.allSelectContainer) {
            setOnClickListener {
                EpisodeSeriesAceLog.allSelectOnClickEvent(purchaseType)

                // A missing page map makes the tap a no-op, and a total of -1 is treated as having
                // no known count.
                val selectedTotalCount = episodePagingViewModel.pageMap?.getTotalCount() ?: return@setOnClickListener
                if (selectedTotalCount == -1) {
                    return@setOnClickListener
                }

                // The limit applies to the total number of episodes, not to the current selection:
                // a total of 29 can be toggled, while 30 or more shows the error toast.
                if (selectedTotalCount >= 30) {
                    NToast.showLong(R.string.error_max_select_item_exceed)
                    return@setOnClickListener
                }

                // The new state is the inverse of the current check mark, so the same container
                // both selects and clears all items.
                val isSelected = binding.allSelectCheck.isSelected.not()

                selectAll(isSelected)
                binding.setHasSelectedItem(isSelected)
            }
        }

        with(binding.allSelectText) {
            text = ResourceUtils.getString(R.string.all_select)
        }

        binding.purchaseButton.setOnSingleClickListener {
            // With everything checked, the unloaded pages have to be fetched first;
            // loadAllPageListener then calls purchase.
            if (binding.allSelectCheck.isSelected) {
                episodePagingViewModel.loadAllPage(loadAllPageListener)
            } else {
                purchase()
            }
        }

        // Starts with no selection until the adapter reports otherwise through
        // onSelectedItemCountChanged.
        binding.setHasSelectedItem(false)

        binding.episodeList.adapter = EpisodeSeriesPagedAdapter(onEpisodeSeriesItemClickListener, onItemSelectionListener)

        notifyAllSelectVisibilityChanged()

        binding.orderByRecently.setOnClickListener(onEpisodeOrderByClickListener)
        binding.orderByFirst.setOnClickListener(onEpisodeOrderByClickListener)

        initTitleView()

        // The model passed in is not used; any purchase-state change just reloads the list around
        // the current position.
        NPlayerPurchaseStateDelegator.INSTANCE.addCallback(this) { model ->
            refreshEpisodes()
        }
    }

    private fun initTitleView() {
        with(binding.titleWithBackView) {
            setTitleWithVisibility(viewModel.uiState.seasonProductName)
            setOnBackButtonListener(onBackButtonClickListener)

            // The close button is shown and clickable only when the parent fragment manager has
            // child contents to close.
            val hasChildBackStack = hasChildContents(parentFragmentManagerOrNull)
            setCloseButtonClickable(hasChildBackStack)
            setCloseButtonVisibility(if (hasChildBackStack) View.VISIBLE else View.GONE)
            setOnCloseButtonListener(OnSingleClickListener.wrap {
                closeParentAndChildFragments(activity?.supportFragmentManager)
            })
        }
    }

    private fun notifyAllSelectVisibilityChanged() {
        with(binding) {
            // INVISIBLE rather than GONE keeps the container's space in the layout when the whole
            // season is already purchased.
            allSelectContainer.visibility = if (viewModel.uiState.isSeasonPurchased) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
            setHasSelectedItem(selectedItemList.isNotEmpty())
        }
    }

    private fun purchase() {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection)
            return
        }

        // The purchase models are built before the DRM check, so the dialog's positive button
        // launches payment with this same selection.
        val purchaseModels = viewModel.getPurchaseModels(selectedItemList)

        // When any selected episode needs DRM and the device lacks L1 Widevine, the user is warned
        // first and may still choose to pay; otherwise payment starts directly.
        if (viewModel.findDrmSupportedEpisodes(selectedItemList) && !WidevineManager.isL1WidevineAvailable()) {
            val l1DrmUnavailableDialog = ColorfulDialog.Builder(DialogButtonType.NEGATIVE_AND_POSITIVE)
                .setMessage(R.string.device_not_supported_widevine_l1_drm_purchase_another_device)
                .setCancelable(false)
                .setOnDialogListener(object : OnSimpleDialogListener<ColorfulDialog>() {
                    override fun onNegativeClick(dialogFragment: ColorfulDialog) {
                        dialogFragment.dismissAllowingStateLoss()
                    }

                    override fun onPositiveClick(dialogFragment: ColorfulDialog) {
                        dialogFragment.dismissAllowingStateLoss()
                        paymentLauncher.launch(purchaseModels)
                    }
                })
                .build()
            dialogHolder?.show(L1_DRM_UNAVAILABLE_DIALOG, l1DrmUnavailableDialog)

            NLogger.w(TAG, "purchase", "L1 Widevine unavailable. (seasonViewSeq: ${viewModel.uiState.seasonViewSeq})")
            return
        }

        paymentLauncher.launch(purchaseModels)

        EpisodeSeriesAceLog.purchaseClickEvent(purchaseType)
    }

    private fun refresh() {
        refreshEpisodes()
    }

    /**
     * Only a LinearLayoutManager is handled; findFirstVisibleItemPosition returns
     * RecyclerView.NO_POSITION (-1) when no row is visible, and that value is passed on unchanged.
     */
    private fun refreshEpisodes() {
        (binding.episodeList.layoutManager as? LinearLayoutManager)?.run {
            val firstVisibleItemPosition = findFirstVisibleItemPosition()
            episodePagingViewModel.invalidateAt(firstVisibleItemPosition)
        }
    }

    /**
     * Keeps the adapter's check marks, the purchase button binding and the view model's select-all
     * flag in the same state.
     */
    private fun selectAll(isSelected: Boolean) {
        episodeSeriesPagedAdapter?.selectAll(isSelected)
        binding.setHasSelectedItem(isSelected)
        episodePagingViewModel.setSelectAll(isSelected)
    }

    private fun selectItem(position: Int) {
        episodeSeriesPagedAdapter?.selectItem(position)
    }

    private fun setEpisodeOrderBySelected(selected: EpisodeOrderBy) {
        with(binding) {
            orderByFirst.isSelected = selected == EpisodeOrderBy.FIRST
            orderByRecently.isSelected = selected == EpisodeOrderBy.RECENTLY
        }
    }

    private fun showBillingSucceed(model: NPaymentCompletedModel?) {
        // If the hosting activity is no longer valid, the result is dropped without touching the
        // view.
        if (ActivityUtils.isNotValid(activity)) {
            return
        }

        selectAll(false)
        binding.setHasSelectedItem(false)

        // Without a payment model there is nothing to report, so the list is only refreshed.
        if (model == null) {
            refresh()
            return
        }

        // Exactly one message is shown, in priority order: a first purchase gets its dialog even
        // if it also has rewards, then a reward dialog, and otherwise a snack bar.
        if (model.isFirstPurchased()) {
            showFirstPurchasedDialog()
        } else if (model.hasReward()) {
            showPurchaseBenefitDialog(model.purchaseProductResultUiModel)
        } else {
            showPurchasedHasNotRewardOnSnackBar()
        }

        refresh()

        // Only a single purchased product with quick view opens its detail and starts playback;
        // buying two episodes skips this step.
        if (model.hasSingleProduct() && model.quickViewType == QuickViewType.QUICK_VIEW) {
            showEpisodeDetail(model.purchasedProductKeyAtFirstProduct)
            playWithScheme(model.viewSeqAtFirstProduct)
        }
    }

    /**
     * Does nothing when the fragment is no longer attached to an activity.
     */
    private fun playWithScheme(viewSeq: Int) {
        activity?.run {
            val validationKey = ValidationKey.Streaming(viewSeq)
            PlayerHost.INSTANCE.playWithScheme(this, validationKey)
        }
    }

    private fun showEpisodeDetail(key: ProductKey) {
        if (NetworkUtils.isNetworkNotConnected()) {
            NToast.showShort(R.string.check_your_network_connection)
            return
        }

        // The detail screen gets the current sort order and the season's download coupon model
        // from this screen's state.
        val fragment = BroadcastEpisodeDetailFragment.newInstance(key, viewModel.uiState.downloadCouponIssuedUiModel, episodePagingViewModel.episodeOrderBy)
        mainActivityViewModel.requestAddTargetFragment(fragment, true)
    }

    private fun showFirstPurchasedDialog() {
        // This local binding shadows the fragment's binding and belongs only to the dialog layout.
        val binding = DataBindingUtil.inflate<DialogFirstPurchasedBinding>(LayoutInflater.from(context), R.layout.dialog_first_purchased, null, false)

        val firstPurchasedDialog = ColorfulDialog.Builder()
            .setContentsView(binding.root)
            .build()
        binding.okButton.setOnSingleClickListener { firstPurchasedDialog?.dismissAllowingStateLoss() }

        dialogHolder?.show(FIRST_PURCHASED_DIALOG, firstPurchasedDialog)
    }

    private fun showPurchaseBenefitDialog(productResultUiModel: PurchaseProductResultUiModel) {
        val purchaseBenefitDialog = PurchaseBenefitDialog.newInstance(NewScreen.TV_EPISODE_LIST, productResultUiModel)
        purchaseBenefitDialog.setListener(object : PurchaseBenefitDialog.OnListener {
            override fun onClickShowAllOfReceivedCoupon() {
                (activity as? MainActivity)?.moveMyLNB(MyLNB.COUPON)
            }

            override fun onClickShowAllOfReceivedFreeCash() {
                mainActivityViewModel.requestAddTargetFragment(MyCashFragment.newInstance(MyCashFragment.MyCashPagerItem.CHARGED_CASH_LIST_MENU), true)
            }
        })
        dialogHolder?.show(PURCHASE_BENEFIT_DIALOG, purchaseBenefitDialog)
    }

    private fun showPurchasedHasNotRewardOnSnackBar() {
        // PURCHASE gets the purchase message; every other purchase type gets the rental message.
        val message = if (purchaseType == PurchaseType.PURCHASE) {
            getString(R.string.snack_bar_completed_purchase_product)
        } else {
            getString(R.string.snack_bar_completed_rental_product)
        }
        mainActivityViewModel.notifyCustomSnackBar(mainActivityViewModel.createDefaultCustomSnackBarBuilder(SpannableStringBuilder(message), false))
    }

    private fun subscribeUi() {
        // Observed with viewLifecycleOwner so that updates stop when the view is destroyed and do
        // not reach a cleared binding.
        episodePagingViewModel.observablePagedList.observe(viewLifecycleOwner) { pagedList ->
            (binding.episodeList.adapter as? EpisodeSeriesPagedAdapter)?.submitList(pagedList)

            val count = pagedList.size
            // A count of 0 gives an empty subtitle, which setSubtitleWithVisibility presumably
            // uses to hide it; for example 12 items give the formatted total_episode_count string
            // with 12.
            val totalEpisodeCountText = if (count > 0) {
                ResourceUtils.getString(R.string.total_episode_count, count)
            } else {
                ""
            }
            binding.titleWithBackView.setSubtitleWithVisibility(totalEpisodeCountText)
        }
    }

    /**
     * Passes straight through to BaseFragment; the override only makes the IContentsDetail member
     * explicit here.
     */
    override fun addFragment(parentFragmentManager: FragmentManager?, childFragmentManager: FragmentManager?, containerViewId: Int, target: BaseFragment) {
        super.addFragment(parentFragmentManager, childFragmentManager, containerViewId, target)
    }

    override fun closeParentAndChildFragments(parentFragmentManager: FragmentManager?) {
        super.closeParentAndChildFragments(parentFragmentManager)
    }

    override fun hasChildContents(parentFragmentManager: FragmentManager?): Boolean {
        return super.hasChildContents(parentFragmentManager)
    }

    /**
     * Nothing is saved or restored through these bundles; the screen's inputs come from its
     * arguments.
     */
    override fun loadBundle(bundle: Bundle?) {}

    override fun saveBundle(bundle: Bundle?) {}

    companion object {
        private val TAG = EpisodeSeriesFragment::class.java.simpleName

        private const val FIRST_PURCHASED_DIALOG = "FirstPurchasedDialog"
        private const val L1_DRM_UNAVAILABLE_DIALOG = "L1DrmUnavailableDialog"
        private const val PURCHASE_BENEFIT_DIALOG = "PurchaseBenefitDialog"

        /**
         * Packs the season values into the arguments bundle under fixed keys; bundleOf throws
         * IllegalArgumentException if a value's type cannot be stored in a Bundle.
         */
        fun newInstance(seasonViewSeq: Int,
                        seasonItemSeq: Int,
                        seasonProductName: String?,
                        isSeasonPurchased: Boolean,
                        downloadCouponIssuedUiModel: DownloadCouponIssuedUiModel?,
                        purchaseType: PurchaseType): EpisodeSeriesFragment {
            return EpisodeSeriesFragment().apply {
                arguments = bundleOf(
                    "argsSeasonViewSeq" to seasonViewSeq,
                    "argsSeasonItemSeq" to seasonItemSeq,
                    "argsSeasonProductName" to seasonProductName,
                    "argsIsSeasonPurchased" to isSeasonPurchased,
                    "argsReceivedSeasonDownloadCouponIssuedUiModel" to downloadCouponIssuedUiModel,
                    "argsPurchaseType" to purchaseType
                )
            }
        }
    }
}
