/*
 * Reads the cash and coupon reward lists from a purchase result for the view, returning null when
 * the result itself is null.
 */
package com.nhn.android.navertv.base.ui.viewmodel

import androidx.lifecycle.ViewModel
import com.nhn.android.navertv.base.network.client.model.naverpay.PurchaseProductResultUiModel
import com.nhn.android.navertv.base.network.client.model.naverpay.Reward

class PurchaseBenefitViewModel : ViewModel() {

    fun getCashRewards(purchaseProductResultUiModel: PurchaseProductResultUiModel?): List<Reward.Cash>? = purchaseProductResultUiModel?.cashRewards

    fun getCouponRewards(purchaseProductResultUiModel: PurchaseProductResultUiModel?): List<Reward.Coupon>? = purchaseProductResultUiModel?.couponRewards
}
