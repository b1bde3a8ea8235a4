/*
 * Deprecated callback fired with no arguments when a coupon is added.
 */
package com.nhn.android.navertv.base.listener;

@Deprecated
public interface CouponAddListener {

    void onCouponAdded();

}
