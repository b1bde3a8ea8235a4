/*
 * Combines network error view handling and coupon item clicks with a callback for the add coupon
 * button.
 */
package com.nhn.android.navertv.base.listener

import com.nhn.android.navertv.base.network.client.model.coupon.CouponsUiModel
import com.nhn.android.navertv.base.ui.view.NetworkErrorView

interface OnMyCouponItemClickListener : NetworkErrorView.Listener, OnItemClickListener<CouponsUiModel> {
    fun onAddCouponButtonClick()
}
