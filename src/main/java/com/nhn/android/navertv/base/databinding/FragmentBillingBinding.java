/*
 * Abstract binding for the fragment_billing layout, a purchase screen whose views cover the
 * product title and price, cash balance, coupon discount, charge amount, total, agreement texts
 * and positive and negative buttons. Besides the final view fields it holds six bindable values:
 * the cash-enough type, charging cash, insufficient cash, and flags for coupon, multiple-purchase
 * product and quick view. The setters are abstract, so the concrete subclass decides how a new
 * value reaches the views, while the getters only read the stored fields. The static factories
 * inflate or bind R.layout.fragment_billing and use DataBindingUtil's default component when none
 * is given.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.model.NPayModel;
import com.nhn.android.navertv.base.ui.view.UsableCouponListLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentBillingBinding extends ViewDataBinding {

  @NonNull
  public final View billingBottomSpace;

  @NonNull
  public final TextView billingPageTitle;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView cashChargeTitle;

  /**
   * A ConstraintLayout Group shows or hides all the views it references together, so changing this
   * field's visibility affects each of them.
   */
  @NonNull
  public final Group cashUsageGroup;

  @NonNull
  public final TextView cashUsageTitle;

  @NonNull
  public final TextView chargeAmount;

  @NonNull
  public final View chargeAmountBottomSeparator;

  @NonNull
  public final TextView chargeAmountTitle;

  @NonNull
  public final TextView chargeToCash;

  @NonNull
  public final TextView chargeToCashTitle;

  @NonNull
  public final Group chargingHistoryGroup;

  @NonNull
  public final TextView checkPurchaseAgreementText;

  @NonNull
  public final TextView checkQuickViewAfterPaymentText;

  @NonNull
  public final TextView couponDiscountCash;

  @NonNull
  public final Group couponDiscountGroup;

  @NonNull
  public final TextView couponDiscountTitle;

  @NonNull
  public final TextView hasCashBalance;

  @NonNull
  public final TextView hasCashBalanceText;

  @NonNull
  public final TextView insufficientCashTitle;

  @NonNull
  public final TextView insufficientCashWithUnit;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final View paymentHistoryBottomSeparator;

  @NonNull
  public final TextView paymentHistoryTitle;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPriceCurrency;

  @NonNull
  public final TextView productPurchaseType;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final View productTitleBottomSeparator;

  /**
   * This is the binding of an included layout rather than a single view; its own fields give
   * access to the guide's views.
   */
  @NonNull
  public final ViewPurchaseUsageGuideBinding purchaseUsageGuide;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final NestedScrollView rootScrollContainer;

  @NonNull
  public final View titleBottomSeparatorLine;

  @NonNull
  public final TextView totalAmountCash;

  @NonNull
  public final TextView totalAmountTitle;

  /**
   * A project view for the coupon list, declared with its own type so callers can reach its
   * methods without casting.
   */
  @NonNull
  public final UsableCouponListLayout usableCouponListLayout;

  @NonNull
  public final View usageCashBottomSeparator;

  @Bindable
  protected NPayModel.CashEnoughType mCashEnoughType;

  @Bindable
  protected long mChargingCash;

  @Bindable
  protected boolean mHasCoupon;

  @Bindable
  protected long mInsufficientCash;

  @Bindable
  protected boolean mIsMultiplePurchaseProduct;

  @Bindable
  protected boolean mIsQuickViewVisible;

  /**
   * Takes one argument per view field, in alphabetical order of the field names; many TextView and
   * View parameters share a type, so a misordered argument list still compiles but assigns the
   * wrong view.
   */
  protected FragmentBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View billingBottomSpace, TextView billingPageTitle, ConstraintLayout buttonContainer,
      TextView cashChargeTitle, Group cashUsageGroup, TextView cashUsageTitle,
      TextView chargeAmount, View chargeAmountBottomSeparator, TextView chargeAmountTitle,
      TextView chargeToCash, TextView chargeToCashTitle, Group chargingHistoryGroup,
      TextView checkPurchaseAgreementText, TextView checkQuickViewAfterPaymentText,
      TextView couponDiscountCash, Group couponDiscountGroup, TextView couponDiscountTitle,
      TextView hasCashBalance, TextView hasCashBalanceText, TextView insufficientCashTitle,
      TextView insufficientCashWithUnit, TextView negativeButton,
      View paymentHistoryBottomSeparator, TextView paymentHistoryTitle, TextView positiveButton,
      TextView productPrice, TextView productPriceCurrency, TextView productPurchaseType,
      TextView productTitle, View productTitleBottomSeparator,
      ViewPurchaseUsageGuideBinding purchaseUsageGuide, ConstraintLayout rootContainer,
      NestedScrollView rootScrollContainer, View titleBottomSeparatorLine, TextView totalAmountCash,
      TextView totalAmountTitle, UsableCouponListLayout usableCouponListLayout,
      View usageCashBottomSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingBottomSpace = billingBottomSpace;
    this.billingPageTitle = billingPageTitle;
    this.buttonContainer = buttonContainer;
    this.cashChargeTitle = cashChargeTitle;
    this.cashUsageGroup = cashUsageGroup;
    this.cashUsageTitle = cashUsageTitle;
    this.chargeAmount = chargeAmount;
    this.chargeAmountBottomSeparator = chargeAmountBottomSeparator;
    this.chargeAmountTitle = chargeAmountTitle;
    this.chargeToCash = chargeToCash;
    this.chargeToCashTitle = chargeToCashTitle;
    this.chargingHistoryGroup = chargingHistoryGroup;
    this.checkPurchaseAgreementText = checkPurchaseAgreementText;
    this.checkQuickViewAfterPaymentText = checkQuickViewAfterPaymentText;
    this.couponDiscountCash = couponDiscountCash;
    this.couponDiscountGroup = couponDiscountGroup;
    this.couponDiscountTitle = couponDiscountTitle;
    this.hasCashBalance = hasCashBalance;
    this.hasCashBalanceText = hasCashBalanceText;
    this.insufficientCashTitle = insufficientCashTitle;
    this.insufficientCashWithUnit = insufficientCashWithUnit;
    this.negativeButton = negativeButton;
    this.paymentHistoryBottomSeparator = paymentHistoryBottomSeparator;
    this.paymentHistoryTitle = paymentHistoryTitle;
    this.positiveButton = positiveButton;
    this.productPrice = productPrice;
    this.productPriceCurrency = productPriceCurrency;
    this.productPurchaseType = productPurchaseType;
    this.productTitle = productTitle;
    this.productTitleBottomSeparator = productTitleBottomSeparator;
    this.purchaseUsageGuide = purchaseUsageGuide;
    this.rootContainer = rootContainer;
    this.rootScrollContainer = rootScrollContainer;
    this.titleBottomSeparatorLine = titleBottomSeparatorLine;
    this.totalAmountCash = totalAmountCash;
    this.totalAmountTitle = totalAmountTitle;
    this.usableCouponListLayout = usableCouponListLayout;
    this.usageCashBottomSeparator = usageCashBottomSeparator;
  }

  /**
   * The subclass decides how the value is stored and applied; the getter below reads only
   * mCashEnoughType, so it returns null until something assigns that field.
   */
  public abstract void setCashEnoughType(@Nullable NPayModel.CashEnoughType cashEnoughType);

  @Nullable
  public NPayModel.CashEnoughType getCashEnoughType() {
    return mCashEnoughType;
  }

  /**
   * getChargingCash returns mChargingCash, which is 0 until the subclass assigns it; neither side
   * checks the value's range here.
   */
  public abstract void setChargingCash(long chargingCash);

  public long getChargingCash() {
    return mChargingCash;
  }

  /**
   * Like the other boolean setters, this leaves applying the flag to the subclass, and the
   * matching getter returns false before the field is assigned.
   */
  public abstract void setHasCoupon(boolean hasCoupon);

  public boolean getHasCoupon() {
    return mHasCoupon;
  }

  /**
   * Insufficient cash is a separate long from charging cash; nothing here relates the two values.
   */
  public abstract void setInsufficientCash(long insufficientCash);

  public long getInsufficientCash() {
    return mInsufficientCash;
  }

  public abstract void setIsMultiplePurchaseProduct(boolean isMultiplePurchaseProduct);

  public boolean getIsMultiplePurchaseProduct() {
    return mIsMultiplePurchaseProduct;
  }

  public abstract void setIsQuickViewVisible(boolean isQuickViewVisible);

  public boolean getIsQuickViewVisible() {
    return mIsQuickViewVisible;
  }

  /**
   * Uses DataBindingUtil's default component, which stays null unless the app installs one.
   */
  public static FragmentBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding found for the view is for fragment_billing.
    return (FragmentBillingBinding)bind(bindingComponent, view, R.layout.fragment_billing);
  }

  @Deprecated
  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the caller still has to add the returned root to a parent.
    return (FragmentBillingBinding)inflateInternal(inflater, R.layout.fragment_billing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so root layout parameters from a container are not applied.
    return (FragmentBillingBinding)inflateInternal(inflater, R.layout.fragment_billing, null, false, component);
  }
}
