/*
 * Coupon list callbacks: item taps and network error actions are inherited, plus the add-coupon
 * button.
 */
package com.nhn.android.navertv.listener;

import com.nhn.android.navertv.network.client.model.couponinfo.MyCoupon;
import com.nhn.android.navertv.ui.view.NetworkErrorView;

public interface OnMyCouponItemClickListener extends OnItemClickListener<MyCoupon>, NetworkErrorView.Listener {
    void onAddCouponButtonClick();
}
