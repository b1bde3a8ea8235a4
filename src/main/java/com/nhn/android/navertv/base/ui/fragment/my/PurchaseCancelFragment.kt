/*
 * Shows one purchase's title, date and price, loads its refund breakdown after the enter
 * animation, and sends the cancel request through PurchaseCancelViewModel. Three LiveData streams
 * drive the screen. Refund info decides whether the cancel button is enabled and fills the refund
 * rows. The refund result opens a completion dialog or a toast, and the loading-dialog model shows
 * or hides the spinner. Server errors arrive through the view model's onResponseErrorListener,
 * which this screen sets so that they close it, open a redirect in a browser, or show a dialog. A
 * successful refund is the only path that publishes a fragment result.
 */
package com.nhn.android.navertv.base.ui.fragment.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.nhn.android.navertv.base.R
import com.nhn.android.navertv.base.constants.DialogButtonType
import com.nhn.android.navertv.base.constants.PurchaseCurrency
import com.nhn.android.navertv.base.constants.PurchaseType
import com.nhn.android.navertv.base.databinding.FragmentPurchaseCancelBinding
import com.nhn.android.navertv.base.listener.OnSimpleDialogListener
import com.nhn.android.navertv.base.network.client.model.BaseModel
import com.nhn.android.navertv.base.network.client.model.purchasehistory.ProductRefundInfoUiModel
import com.nhn.android.navertv.base.network.exception.ResponseCode
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment
import com.nhn.android.navertv.base.ui.dialog.ConfirmDialog
import com.nhn.android.navertv.base.ui.dialog.LoadingDialog
import com.nhn.android.navertv.base.ui.fragment.BaseFragment
import com.nhn.android.navertv.base.ui.model.LoadingDialogUiModel
import com.nhn.android.navertv.base.ui.model.PurchaseCanceledResultState
import com.nhn.android.navertv.base.ui.viewmodel.my.PurchaseCancelViewModel
import com.nhn.android.navertv.base.utils.BrowserUtils
import com.nhn.android.navertv.base.utils.DisplayUtils
import com.nhn.android.navertv.base.utils.FragmentManagerUtils
import com.nhn.android.navertv.base.utils.NToast
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ResourceUtils
import com.nhn.android.navertv.base.utils.ResponseErrorManager
import com.nhn.android.navertv.base.utils.extensions.setOnSingleClickListener
import org.joda.time.DateTime

/**
 * Screen for cancelling one purchase. The purchase arrives as arguments that the view model reads
 * through its SavedStateHandle. A completed cancel is reported to the activity's fragment manager
 * under REQUEST_KEY_PURCHASE_CANCELED before the screen is popped.
 */
class PurchaseCancelFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the default factory seeds its SavedStateHandle with the
     * arguments built in newInstance.
     */
    private val viewModel: PurchaseCancelViewModel by viewModels()
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentPurchaseCancelBinding

    /**
     * Nothing is saved or restored here: the screen's data comes from the arguments through the
     * view model.
     */
    override fun loadBundle(bundle: Bundle?) {}

    override fun saveBundle(bundle: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPurchaseCancelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentAnimationEnd(isEnter: Boolean) {
        // Refund info is fetched only after the enter animation, not on the exit animation.
        if (isEnter) {
            viewModel.fetchRefundInfo()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every branch hides the loading dialog first, so an error never leaves the spinner over
        // the screen or over the next dialog.
        viewModel.onResponseErrorListener = object : ResponseErrorManager.OnErrorListener {
            override fun onFinish() {
                viewModel.hideLoadingDialog()
                // isAdded is checked because the error can arrive after the fragment is detached,
                // when parentFragmentManager would throw IllegalStateException.
                if (isAdded) {
                    FragmentManagerUtils.popBackStack(parentFragmentManager, key)
                }
            }

            // The browser launch does not depend on isAdded; only popping the screen does.
            override fun onFinishAfterRedirect(redirectUrl: String) {
                viewModel.hideLoadingDialog()
                BrowserUtils.launchBrowserWithEmptyAppId(activity, redirectUrl, false)
                if (isAdded) {
                    FragmentManagerUtils.popBackStack(parentFragmentManager, key)
                }
            }

            override fun onShowDialog(dialog: BaseDialogFragment) {
                viewModel.hideLoadingDialog()
                if (isAdded) {
                    dialog.show(parentFragmentManager, ConfirmDialog.TAG)
                }
            }
        }

        // Sent each time the view is created, including when this screen's view is rebuilt from
        // the back stack.
        AceClientManager.INSTANCE.sendSite(NewScreen.MY_PURCHASE_CANCEL)

        // init runs first so the cancel button starts disabled; the refund info delivered through
        // subscribeUi then decides whether it turns on.
        init()
        subscribeUi()
    }

    private fun init() {
        initTitleView()

        val uiState = viewModel.uiState
        // Built from the total price and currency passed to newInstance; until refund info
        // arrives, the product and payment totals show the same figure.
        val totalPrice = viewModel.priceTextByCurrencyFormat(uiState.productTotalPrice, uiState.productPurchaseCurrency)
        binding.productTitle.text = uiState.productPurchaseTitle
        // The date time may be null, since newInstance accepts DateTime?, and the purchase type is
        // passed along for the view model's formatting.
        binding.purchaseDate.text = viewModel.purchaseDateTimeToText(uiState.productPurchaseDateTime, uiState.productPurchaseType)
        binding.totalProductPrice.text = totalPrice
        binding.totalPaymentPrice.text = totalPrice
        // The button is enabled once the refund info says the purchase is refundable.
        binding.purchaseCancelButton.isEnabled = false
        binding.purchaseCancelButton.setOnSingleClickListener { onRefundClick() }
    }

    private fun initTitleView() {
        // One listener for both close controls, so the tablet X and the phone back arrow both run
        // this fragment's onBackPressed.
        val onCloseClickListener = View.OnClickListener { onBackPressed() }

        if (DisplayUtils.isTablet()) {
            // 테블릿인 경우 X 버튼을 보여준다.
            binding.tabletOnlyCloseButton.setOnSingleClickListener(onCloseClickListener)
            binding.titleView.visibility = View.GONE
            binding.titleSeparator.visibility = View.GONE
            binding.tabletOnlyCloseButton.visibility = View.VISIBLE
        } else {
            binding.titleView.setOnBackButtonListener(onCloseClickListener)
            binding.titleView.visibility = View.VISIBLE
            binding.titleSeparator.visibility = View.VISIBLE
            binding.tabletOnlyCloseButton.visibility = View.GONE
        }
    }

    /**
     * Offline, only the network dialog is shown and nothing is sent.
     */
    private fun onRefundClick() {
        if (NetworkUtils.isNetworkNotConnected()) {
            ConfirmDialog.Builder(DialogButtonType.POSITIVE)
                .setMessage(ResourceUtils.getString(R.string.check_your_network_connection))
                .build()
                .show(parentFragmentManager, ConfirmDialog.TAG)
            return
        }

        // Logged only after the network check passes, so offline taps produce no click event.
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_PURCHASE_CANCEL, NewCategory.PURCHASE_CANCEL, NewAction.OK)
        // The outcome comes back through observableDoRefundResult to onRefundResult.
        viewModel.doRefund(viewModel.uiState.productLiquidationSeq)
    }

    /**
     * A null model is treated as UNKNOWN_ERROR. Example: a success code enables the button and
     * fills the coupon discount and refund rows. A failure code, or null, disables the button,
     * toasts the code's description and leaves both rows untouched.
     */
    private fun updateRefundInfo(refundInfo: ProductRefundInfoUiModel?) {
        val responseCode = refundInfo?.responseCode ?: ResponseCode.UNKNOWN_ERROR
        binding.purchaseCancelButton.isEnabled = responseCode.isSuccess
        if (refundInfo == null || !responseCode.isSuccess) {
            NToast.showShort(responseCode.description)
            return
        }

        binding.couponDiscountPrice.text = refundInfo.couponDiscountPriceToText
        binding.refundCashPrice.text = refundInfo.totalRefundPriceToText
    }

    private fun onRefundResult(baseModel: BaseModel<Any>?) {
        // The loading dialog is hidden before branching, so neither outcome leaves it on screen.
        viewModel.hideLoadingDialog()
        if (BaseModel.isResponseCodeSuccess(baseModel)) {
            showRefundConfirmDialog()
            return
        }

        // A null model falls back to UNKNOWN_ERROR. Otherwise the server's code is mapped through
        // ResponseCode.toResponseCode and its description is toasted, and the screen stays open.
        val code = baseModel?.let { ResponseCode.toResponseCode(it.code) } ?: ResponseCode.UNKNOWN_ERROR
        NToast.showShort(code.description)
    }

    /**
     * Null emissions are ignored. A shown state adds the view model's LoadingDialog under
     * LoadingDialog.TAG, and a hidden one goes back to the view model's hideLoadingDialog.
     */
    private fun onLoadingDialogChanged(loadingDialogUiModel: LoadingDialogUiModel?) {
        loadingDialogUiModel ?: return

        val loadingDialog: LoadingDialog = loadingDialogUiModel.loadingDialog
        if (loadingDialogUiModel.isShown) {
            loadingDialog.show(parentFragmentManager, LoadingDialog.TAG)
        } else {
            viewModel.hideLoadingDialog()
        }
    }

    /**
     * Reached only from a successful refund result.
     */
    private fun showRefundConfirmDialog() {
        ConfirmDialog.Builder(DialogButtonType.POSITIVE)
            .setMessage(ResourceUtils.getString(R.string.purchase_cancel_completed))
            .setCancelable(false)
            .setOnDialogListener(object : OnSimpleDialogListener<ConfirmDialog>() {
                // The dialog is not cancelable, so this button is the only way out.
                override fun onPositiveClick(dialogFragment: ConfirmDialog) {
                    // Posted on the activity's fragment manager rather than parentFragmentManager,
                    // so a listener registered there under REQUEST_KEY_PURCHASE_CANCELED gets
                    // SUCCESS. It is set before the pop so the result is waiting when the screen
                    // below resumes.
                    activity?.supportFragmentManager?.setFragmentResult(
                        REQUEST_KEY_PURCHASE_CANCELED,
                        bundleOf(RESULT_KEY_PURCHASE_CANCELED to PurchaseCanceledResultState.SUCCESS)
                    )
                    FragmentManagerUtils.popBackStack(parentFragmentManager, key)
                }
            })
            .build()
            .show(parentFragmentManager, ConfirmDialog.TAG)
    }

    /**
     * Observers are tied to viewLifecycleOwner, so each created view registers once and updates
     * stop when that view is destroyed.
     */
    private fun subscribeUi() {
        viewModel.observableRefundInfoUiModel.observe(viewLifecycleOwner) { updateRefundInfo(it) }
        viewModel.observableDoRefundResult.observe(viewLifecycleOwner) { onRefundResult(it) }
        viewModel.observableLoadingDialogUiModel.observe(viewLifecycleOwner) { onLoadingDialogChanged(it) }
    }

    companion object {
        /**
         * Request key of the fragment result; its bundle holds a PurchaseCanceledResultState under
         * RESULT_KEY_PURCHASE_CANCELED.
         */
        const val REQUEST_KEY_PURCHASE_CANCELED = "requestKeyPurchaseCanceled"
        const val RESULT_KEY_PURCHASE_CANCELED = "resultKeyPurchaseCanceled"

        /**
         * liquidationSeq is widened to Long, so that key must be read as a Long. The nullable
         * DateTime and the two enums are stored through bundleOf as Serializable values.
         */
        @JvmStatic
        fun newInstance(
            productTitle: String,
            purchaseDateTime: DateTime?,
            totalPrice: Long,
            liquidationSeq: Int,
            purchaseType: PurchaseType,
            purchaseCurrency: PurchaseCurrency
        ): PurchaseCancelFragment = PurchaseCancelFragment().apply {
            // The keys are the ones PurchaseCancelViewModel reads from its SavedStateHandle.
            arguments = bundleOf(
                PurchaseCancelViewModel.ARGS_PRODUCT_TITLE to productTitle,
                PurchaseCancelViewModel.ARGS_PRODUCT_PURCHASE_DATETIME to purchaseDateTime,
                PurchaseCancelViewModel.ARGS_PRODUCT_TOTAL_PRICE to totalPrice,
                PurchaseCancelViewModel.ARGS_PRODUCT_LIQUIDATION_SEQ to liquidationSeq.toLong(),
                PurchaseCancelViewModel.ARGS_PRODUCT_PURCHASE_TYPE to purchaseType,
                PurchaseCancelViewModel.ARGS_PRODUCT_PURCHASE_CURRENCY to purchaseCurrency
            )
        }
    }
}
