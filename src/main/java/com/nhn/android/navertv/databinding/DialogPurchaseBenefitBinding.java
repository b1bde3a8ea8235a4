/*
 * Exposes the views of the purchase benefit dialog and six bindable inputs that decide which parts
 * of it appear. The inputs are: whether a coupon or free cash was given, whether more of each
 * exist, the coupon discount type, and whether the rate is a full discount. Callers change inputs
 * through the abstract setters, which DialogPurchaseBenefitBindingImpl overrides to record what
 * changed and schedule a rebind. The getters just return the protected fields. The inflate and
 * bind overloads create or wrap the tree for R.layout.dialog_purchase_benefit, defaulting the
 * component to DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.CouponDiscountType;

/**
 * Abstract because the setters and the rebind logic live in the implementation. Views with no
 * bound input, such as confirmButton and the price texts, are reached only through these fields.
 */
public abstract class DialogPurchaseBenefitBinding extends ViewDataBinding {

    /**
     * The link texts and their arrows are shown or hidden together with their section container.
     * Their wording switches on the matching has-more flag.
     */
    @NonNull
    public final TextView showAllOfReceivedCoupon;
    @NonNull
    public final View showAllOfReceivedCouponArrow;
    @NonNull
    public final TextView showAllOfReceivedFreeCash;
    @NonNull
    public final View showAllOfReceivedFreeCashArrow;
    @NonNull
    public final TextView title;

    @NonNull
    public final View bottomSeparatorLine;

    @NonNull
    public final TextView cashDiscountLabel;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final ConstraintLayout couponContainer;

    @NonNull
    public final ConstraintLayout couponDiscountContainer;

    @NonNull
    public final TextView couponDiscountPrice;

    @NonNull
    public final TextView couponDiscountRate;

    @NonNull
    public final TextView couponDiscountRateEnLabel;

    @NonNull
    public final TextView couponDiscountRatePercent;

    @NonNull
    public final TextView couponTitle;

    @NonNull
    public final ConstraintLayout couponTitleContainer;

    @NonNull
    public final ConstraintLayout freeCashContainer;

    @NonNull
    public final ImageView freeCashIcon;

    @NonNull
    public final TextView freeCashPostfixLabel;

    @NonNull
    public final TextView freeCashPrice;

    /**
     * Nullable. A null type matches neither PRICE nor RATE in the implementation, so both discount
     * rows are hidden.
     */
    @Bindable
    protected CouponDiscountType mCouponDiscountType;

    /**
     * These two flags pick between the "show all" wording and the shorter wording of the received
     * cash and coupon links.
     */
    @Bindable
    protected boolean mHasMoreGivenCash;

    @Bindable
    protected boolean mHasMoreGivenCoupons;

    /**
     * When true, the rate text uses the larger full-rate dimension, and the rate label and percent
     * sign are hidden.
     */
    @Bindable
    protected boolean mIsFullyDiscountRate;

    /**
     * These two flags drive the coupon and free cash sections: true shows a section, false sets it
     * and its link to GONE.
     */
    @Bindable
    protected boolean mIsGivenCoupon;

    @Bindable
    protected boolean mIsGivenFreeCash;

    /**
     * Parameters are in alphabetical field order, not layout order. Many share the TextView or
     * ConstraintLayout types, so a swapped position compiles but binds a handle to the wrong view.
     */
    protected DialogPurchaseBenefitBinding(Object obj, View view, int i, View bottomSeparatorLine, TextView cashDiscountLabel, TextView confirmButton, ConstraintLayout couponContainer, ConstraintLayout couponDiscountContainer, TextView couponDiscountPrice, TextView couponDiscountRate, TextView couponDiscountRateEnLabel, TextView couponDiscountRatePercent, TextView couponTitle, ConstraintLayout couponTitleContainer, ConstraintLayout freeCashContainer, ImageView freeCashIcon, TextView freeCashPostfixLabel, TextView freeCashPrice, TextView showAllOfReceivedCoupon, View showAllOfReceivedCouponArrow, TextView showAllOfReceivedFreeCash, View showAllOfReceivedFreeCashArrow, TextView title) {
        super(obj, view, i);
        this.bottomSeparatorLine = bottomSeparatorLine;
        this.cashDiscountLabel = cashDiscountLabel;
        this.confirmButton = confirmButton;
        this.couponContainer = couponContainer;
        this.couponDiscountContainer = couponDiscountContainer;
        this.couponDiscountPrice = couponDiscountPrice;
        this.couponDiscountRate = couponDiscountRate;
        this.couponDiscountRateEnLabel = couponDiscountRateEnLabel;
        this.couponDiscountRatePercent = couponDiscountRatePercent;
        this.couponTitle = couponTitle;
        this.couponTitleContainer = couponTitleContainer;
        this.freeCashContainer = freeCashContainer;
        this.freeCashIcon = freeCashIcon;
        this.freeCashPostfixLabel = freeCashPostfixLabel;
        this.freeCashPrice = freeCashPrice;
        this.showAllOfReceivedCoupon = showAllOfReceivedCoupon;
        this.showAllOfReceivedCouponArrow = showAllOfReceivedCouponArrow;
        this.showAllOfReceivedFreeCash = showAllOfReceivedFreeCash;
        this.showAllOfReceivedFreeCashArrow = showAllOfReceivedFreeCashArrow;
        this.title = title;
    }

    /**
     * Returns the last value stored, which is null until a type is set.
     */
    @Nullable
    public CouponDiscountType getCouponDiscountType() {
        return this.mCouponDiscountType;
    }

    public boolean getHasMoreGivenCash() {
        return this.mHasMoreGivenCash;
    }

    public boolean getHasMoreGivenCoupons() {
        return this.mHasMoreGivenCoupons;
    }

    public boolean getIsFullyDiscountRate() {
        return this.mIsFullyDiscountRate;
    }

    public boolean getIsGivenCoupon() {
        return this.mIsGivenCoupon;
    }

    public boolean getIsGivenFreeCash() {
        return this.mIsGivenFreeCash;
    }

    /**
     * Inputs must change through these setters. Writing a protected field directly neither marks
     * it dirty nor requests a rebind, so the views would keep their old state.
     */
    public abstract void setCouponDiscountType(@Nullable CouponDiscountType couponDiscountType);

    public abstract void setHasMoreGivenCash(boolean hasMoreGivenCash);

    public abstract void setHasMoreGivenCoupons(boolean hasMoreGivenCoupons);

    public abstract void setIsFullyDiscountRate(boolean isFullyDiscountRate);

    public abstract void setIsGivenCoupon(boolean isGivenCoupon);

    public abstract void setIsGivenFreeCash(boolean isGivenFreeCash);

    @NonNull
    public static DialogPurchaseBenefitBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and unattached, so the caller adds the root to its dialog.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogPurchaseBenefitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (DialogPurchaseBenefitBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_purchase_benefit, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static DialogPurchaseBenefitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object obj) {
        // With attachToRoot true the inflated root is also added to viewGroup; otherwise viewGroup
        // only supplies layout parameters.
        return (DialogPurchaseBenefitBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_purchase_benefit, viewGroup, attachToRoot, obj);
    }

    @Deprecated
    public static DialogPurchaseBenefitBinding bind(@NonNull View view, @Nullable Object obj) {
        return (DialogPurchaseBenefitBinding) ViewDataBinding.bind(obj, view, R.layout.dialog_purchase_benefit);
    }

    @NonNull
    public static DialogPurchaseBenefitBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogPurchaseBenefitBinding bind(@NonNull View view) {
        // Wraps an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
