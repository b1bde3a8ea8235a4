/*
 * Declares the typed view references and bindable variables for the purchase-benefit dialog
 * layout, leaving the variable setters abstract for a concrete subclass. The constructor receives
 * views already resolved by the data binding runtime and stores them as public final fields. The
 * getters only return the stored variable values. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the dialog_purchase_benefit layout, using
 * DataBindingUtil's default component unless a component is passed.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.CouponDiscountType;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogPurchaseBenefitBinding extends ViewDataBinding {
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

  /**
   * Bindable variables are protected so the subclass setters can store them. Until a setter runs,
   * this one is null and each boolean below is false.
   */
  @Bindable
  protected CouponDiscountType mCouponDiscountType;

  @Bindable
  protected boolean mHasMoreGivenCash;

  @Bindable
  protected boolean mHasMoreGivenCoupons;

  @Bindable
  protected boolean mIsFullyDiscountRate;

  @Bindable
  protected boolean mIsGivenCoupon;

  @Bindable
  protected boolean mIsGivenFreeCash;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
   * from it. The views must arrive in this parameter order, since each is assigned to its field
   * one to one.
   */
  protected DialogPurchaseBenefitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeparatorLine, TextView cashDiscountLabel, TextView confirmButton,
      ConstraintLayout couponContainer, ConstraintLayout couponDiscountContainer,
      TextView couponDiscountPrice, TextView couponDiscountRate,
      TextView couponDiscountRateEnLabel, TextView couponDiscountRatePercent,
      TextView couponTitle, ConstraintLayout couponTitleContainer,
      ConstraintLayout freeCashContainer, ImageView freeCashIcon, TextView freeCashPostfixLabel,
      TextView freeCashPrice, TextView showAllOfReceivedCoupon,
      View showAllOfReceivedCouponArrow, TextView showAllOfReceivedFreeCash,
      View showAllOfReceivedFreeCashArrow, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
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

  public abstract void setCouponDiscountType(@Nullable CouponDiscountType couponDiscountType);

  /**
   * Returns the stored field directly, so it reflects whatever the subclass setter last assigned,
   * or null before any call.
   */
  @Nullable
  public CouponDiscountType getCouponDiscountType() {
    return mCouponDiscountType;
  }

  public abstract void setHasMoreGivenCash(boolean hasMoreGivenCash);

  public boolean getHasMoreGivenCash() {
    return mHasMoreGivenCash;
  }

  public abstract void setHasMoreGivenCoupons(boolean hasMoreGivenCoupons);

  public boolean getHasMoreGivenCoupons() {
    return mHasMoreGivenCoupons;
  }

  public abstract void setIsFullyDiscountRate(boolean isFullyDiscountRate);

  public boolean getIsFullyDiscountRate() {
    return mIsFullyDiscountRate;
  }

  public abstract void setIsGivenCoupon(boolean isGivenCoupon);

  public boolean getIsGivenCoupon() {
    return mIsGivenCoupon;
  }

  public abstract void setIsGivenFreeCash(boolean isGivenFreeCash);

  public boolean getIsGivenFreeCash() {
    return mIsGivenFreeCash;
  }

  @NonNull
  public static DialogPurchaseBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the default component set on DataBindingUtil, which is null unless the app has
    // set one.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPurchaseBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument overload, which does the actual inflation.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPurchaseBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding. With attachToRoot false, the
    // root only lends layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_purchase_benefit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogPurchaseBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the view gets no parent
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_purchase_benefit, null, false, component);
  }

  public static DialogPurchaseBenefitBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads above.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPurchaseBenefitBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the cast narrows it. It binds view
    // as the dialog_purchase_benefit layout.
    return (DialogPurchaseBenefitBinding)bind(component, view, R.layout.dialog_purchase_benefit);
  }
}
