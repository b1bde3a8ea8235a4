/*
 * Gives typed access to the 24 views of the fragment_billing layout. It also holds four bindable
 * values: a cash-enough type, a charging-cash amount and two boolean flags. The bind and inflate
 * overloads find or create the view tree through the data-binding runtime, filling in
 * DataBindingUtil's default component when none is given. The setters are abstract, so a subclass
 * must store each value in its protected field. The getters here only read those fields, so they
 * see a new value only after a subclass has stored it.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.model.NPayModel;
import com.nhn.android.navertv.ui.view.UsableCouponListLayout;

public abstract class FragmentBillingBinding extends ViewDataBinding {
  @NonNull
  public final TextView billingPageTitle;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ConstraintLayout cashEnoughLayer;

  @NonNull
  public final View cashNotEnoughBottomSeparator;

  @NonNull
  public final ConstraintLayout cashNotEnoughLayer;

  @NonNull
  public final TextView chargingCashTitle;

  @NonNull
  public final TextView chargingCashView;

  @NonNull
  public final TextView checkPurchaseAgreementText;

  @NonNull
  public final TextView checkQuickViewAfterPaymentText;

  @NonNull
  public final TextView hasCashBalance;

  @NonNull
  public final TextView hasCashBalanceText;

  @NonNull
  public final TextView negativeButton;

  @NonNull
  public final TextView positiveButton;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productPurchaseType;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final View productTitleBottomSeparator;

  @NonNull
  public final View remainCashBottomSeparator;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final NestedScrollView rootScrollContainer;

  @NonNull
  public final View titleBottomSeparatorLine;

  @NonNull
  public final TextView usableCash;

  /**
   * Typed as its own view class, so callers can reach its methods without a cast.
   */
  @NonNull
  public final UsableCouponListLayout usableCouponListLayout;

  @NonNull
  public final TextView useCashTitle;

  /**
   * This field is null until setCashEnoughType is first called, and getCashEnoughType returns that
   * null as it is.
   */
  @Bindable
  protected NPayModel.CashEnoughType mCashEnoughType;

  /**
   * Holds 0 before the first call to setChargingCash. Because it is a long, values beyond the int
   * range fit without overflow.
   */
  @Bindable
  protected long mChargingCash;

  /**
   * This flag and mIsQuickViewVisible both hold false until their setters run.
   */
  @Bindable
  protected boolean mIsMultiplePurchaseProduct;

  @Bindable
  protected boolean mIsQuickViewVisible;

  /**
   * Takes the views in the same alphabetical order as the fields. A subclass must pass them in
   * exactly this order: many neighbouring parameters share a type, so a swap would compile but
   * store the wrong view in a field.
   */
  protected FragmentBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView billingPageTitle, ConstraintLayout buttonContainer, ConstraintLayout cashEnoughLayer,
      View cashNotEnoughBottomSeparator, ConstraintLayout cashNotEnoughLayer,
      TextView chargingCashTitle, TextView chargingCashView, TextView checkPurchaseAgreementText,
      TextView checkQuickViewAfterPaymentText, TextView hasCashBalance,
      TextView hasCashBalanceText, TextView negativeButton, TextView positiveButton,
      TextView productPrice, TextView productPurchaseType, TextView productTitle,
      View productTitleBottomSeparator, View remainCashBottomSeparator,
      ConstraintLayout rootContainer, NestedScrollView rootScrollContainer,
      View titleBottomSeparatorLine, TextView usableCash,
      UsableCouponListLayout usableCouponListLayout, TextView useCashTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billingPageTitle = billingPageTitle;
    this.buttonContainer = buttonContainer;
    this.cashEnoughLayer = cashEnoughLayer;
    this.cashNotEnoughBottomSeparator = cashNotEnoughBottomSeparator;
    this.cashNotEnoughLayer = cashNotEnoughLayer;
    this.chargingCashTitle = chargingCashTitle;
    this.chargingCashView = chargingCashView;
    this.checkPurchaseAgreementText = checkPurchaseAgreementText;
    this.checkQuickViewAfterPaymentText = checkQuickViewAfterPaymentText;
    this.hasCashBalance = hasCashBalance;
    this.hasCashBalanceText = hasCashBalanceText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.productPrice = productPrice;
    this.productPurchaseType = productPurchaseType;
    this.productTitle = productTitle;
    this.productTitleBottomSeparator = productTitleBottomSeparator;
    this.remainCashBottomSeparator = remainCashBottomSeparator;
    this.rootContainer = rootContainer;
    this.rootScrollContainer = rootScrollContainer;
    this.titleBottomSeparatorLine = titleBottomSeparatorLine;
    this.usableCash = usableCash;
    this.usableCouponListLayout = usableCouponListLayout;
    this.useCashTitle = useCashTitle;
  }

  /**
   * Uses the default component to wrap a view that was already inflated from fragment_billing.
   */
  public static FragmentBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBillingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBillingBinding)bind(component, view, R.layout.fragment_billing);
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentBillingBinding)inflateInternal(inflater, R.layout.fragment_billing, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must add it to a
    // container.
    return (FragmentBillingBinding)inflateInternal(inflater, R.layout.fragment_billing, null, false, component);
  }

  /**
   * The subclass implements this. getCashEnoughType shows a new value only after that
   * implementation writes mCashEnoughType.
   */
  public abstract void setCashEnoughType(@Nullable NPayModel.CashEnoughType cashEnoughType);

  @Nullable
  public NPayModel.CashEnoughType getCashEnoughType() {
    return mCashEnoughType;
  }

  /**
   * The subclass implements this and the other setters below, each writing its matching protected
   * field so that the getter beside it can read the value back.
   */
  public abstract void setChargingCash(long chargingCash);

  public long getChargingCash() {
    return mChargingCash;
  }

  public abstract void setIsMultiplePurchaseProduct(boolean isMultiplePurchaseProduct);

  public boolean getIsMultiplePurchaseProduct() {
    return mIsMultiplePurchaseProduct;
  }

  public abstract void setIsQuickViewVisible(boolean isQuickViewVisible);

  public boolean getIsQuickViewVisible() {
    return mIsQuickViewVisible;
  }
}
