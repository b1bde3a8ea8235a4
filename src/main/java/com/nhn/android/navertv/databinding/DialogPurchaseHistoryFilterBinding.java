/*
 * Exposes the views of a purchase history filter dialog as typed fields: two radio groups, two
 * title text views, five radio buttons, a bottom border view and an OK button. A binding comes
 * from inflating the layout or from wrapping a view inflated from it. Every factory overload ends
 * in the library's bind or inflateInternal with this layout id and casts the result back.
 * Overloads that lack a component argument pass the default binding component, and the forms that
 * take one are deprecated.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

/**
 * The fields are public and final, so callers reach each view directly and cannot replace it.
 */
public abstract class DialogPurchaseHistoryFilterBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatRadioButton allSaleProductRadioButton;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final Button okButton;

  @NonNull
  public final AppCompatRadioButton purchaseSaleProductRadioButton;

  @NonNull
  public final AppCompatRadioButton rentalSaleProductRadioButton;

  @NonNull
  public final RadioGroup saleProductRadioGroup;

  @NonNull
  public final TextView saleProductTypeTitle;

  @NonNull
  public final RadioGroup sortOrderRadioGroup;

  @NonNull
  public final TextView sortOrderTitle;

  @NonNull
  public final AppCompatRadioButton sortingOrderPurchasedDataRadioButton;

  @NonNull
  public final AppCompatRadioButton sortingOrderTitleRadioButton;

  /**
   * Parameters arrive in alphabetical field order, not layout order. The subclass must pass each
   * view in the matching position, because several share the AppCompatRadioButton type and a swap
   * would still compile.
   */
  protected DialogPurchaseHistoryFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton allSaleProductRadioButton, View bottomBorder,
      Button okButton, AppCompatRadioButton purchaseSaleProductRadioButton,
      AppCompatRadioButton rentalSaleProductRadioButton, RadioGroup saleProductRadioGroup,
      TextView saleProductTypeTitle, RadioGroup sortOrderRadioGroup, TextView sortOrderTitle,
      AppCompatRadioButton sortingOrderPurchasedDataRadioButton,
      AppCompatRadioButton sortingOrderTitleRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allSaleProductRadioButton = allSaleProductRadioButton;
    this.bottomBorder = bottomBorder;
    this.okButton = okButton;
    this.purchaseSaleProductRadioButton = purchaseSaleProductRadioButton;
    this.rentalSaleProductRadioButton = rentalSaleProductRadioButton;
    this.saleProductRadioGroup = saleProductRadioGroup;
    this.saleProductTypeTitle = saleProductTypeTitle;
    this.sortOrderRadioGroup = sortOrderRadioGroup;
    this.sortOrderTitle = sortOrderTitle;
    this.sortingOrderPurchasedDataRadioButton = sortingOrderPurchasedDataRadioButton;
    this.sortingOrderTitleRadioButton = sortingOrderTitleRadioButton;
  }

  public static DialogPurchaseHistoryFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPurchaseHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPurchaseHistoryFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the library, which resolves the binding for this layout id. The cast assumes
    // that binding is of this type.
    return (DialogPurchaseHistoryFilterBinding)bind(component, view, R.layout.dialog_purchase_history_filter);
  }

  @Deprecated
  @NonNull
  public static DialogPurchaseHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogPurchaseHistoryFilterBinding)inflateInternal(inflater, R.layout.dialog_purchase_history_filter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPurchaseHistoryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPurchaseHistoryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy.
    return (DialogPurchaseHistoryFilterBinding)inflateInternal(inflater, R.layout.dialog_purchase_history_filter, null, false, component);
  }
}
