package com.nhn.android.navertv.base.ui.fragment.my

import com.nhn.android.navertv.base.listener.OnMyCouponItemClickListener
import com.nhn.android.navertv.base.network.client.model.coupon.CouponsUiModel
import com.nhn.android.navertv.base.statistics.AceClientManager
import com.nhn.android.navertv.base.statistics.ace.NewAction
import com.nhn.android.navertv.base.statistics.ace.NewCategory
import com.nhn.android.navertv.base.statistics.ace.NewScreen
import com.nhn.android.navertv.base.ui.dialog.BaseDialogFragment
import com.nhn.android.navertv.base.utils.NetworkUtils
import com.nhn.android.navertv.base.utils.ResponseErrorManager

/**
 * Coupon list clicks, the add-coupon button and the network error view of the coupon box.
 */
internal class CouponBoxFragmentOnMyCouponItemClickListener(
    private val fragment: CouponBoxFragment
) : OnMyCouponItemClickListener {

    private val onErrorListener = object : ResponseErrorManager.OnErrorListener {
        override fun onShowDialog(dialog: BaseDialogFragment) {
            dialog.show(fragment.parentFragmentManager, null)
        }

        override fun onFinish() {
        }

        override fun onFinishAfterRedirect(redirectUrl: String?) {
        }
    }

    override fun onAddCouponButtonClick() {
        fragment.showCouponAddFragment()
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON, NewCategory.COUPON_ADD_BUTTON, NewAction.CLICK)
    }

    override fun onRefreshClick() {
        // When offline, the connection snackbar is shown instead of refreshing.
        if (!NetworkUtils.isNetworkConnected()) {
            fragment.showNetworkConnectionSnackBar(false)
            return
        }
        // Refresh is delegated to the parent. Nothing happens when the parent is not a MyFragment.
        (fragment.parentFragment as? MyFragment)?.refreshTopContentsAndCurrentMyLNB()
    }

    override fun onShowDownloadContentsClick() {
        fragment.moveStoragePage()
    }

    override fun onClick(model: CouponsUiModel) {
        // A voucher promotion coupon ("use") is used at once; any other coupon opens its detail.
        if (model.isVoucherPromotionCoupon()) {
            fragment.viewModel.useVoucherPromotionCoupon(
                model.getCouponTemplateNo(),
                model.getCouponRightSeq(),
                onErrorListener
            )
        } else {
            fragment.showMyCouponDetail(model.getCouponTemplateNo())
        }
        AceClientManager.INSTANCE.sendNClick(NewScreen.MY_COUPON, NewCategory.LIST, NewAction.CLICK)
    }
}
