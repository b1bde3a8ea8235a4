/*
 * Single callback fired after a coupon is added, marked deprecated.
 */
package com.nhn.android.navertv.listener;

@Deprecated
public interface CouponAddListener {
    void onCouponAdded();
}
