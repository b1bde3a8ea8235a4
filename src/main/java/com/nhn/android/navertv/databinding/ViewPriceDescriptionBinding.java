/*
 * Declares the bound views and two bindable flags of the price description layout, plus static
 * factories that either bind an existing view or inflate the layout. A subclass supplies the
 * setters. Each factory without a component argument delegates to its deprecated overload, passing
 * DataBindingUtil's default component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.CashTextView;

public abstract class ViewPriceDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountPercent;

  @NonNull
  public final CashTextView discountPrice;

  @NonNull
  public final CashTextView originalPrice;

  /**
   * Backing values for the getters, written only through the subclass setters.
   */
  @Bindable
  protected boolean mIsFree;

  @Bindable
  protected boolean mShowDiscount;

  protected ViewPriceDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountPercent, CashTextView discountPrice, CashTextView originalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountPercent = discountPercent;
    this.discountPrice = discountPrice;
    this.originalPrice = originalPrice;
  }

  /**
   * Abstract so the subclass can mark the change and schedule a rebind, not just store the value.
   */
  public abstract void setIsFree(boolean IsFree);

  public abstract void setShowDiscount(boolean ShowDiscount);

  public boolean getIsFree() {
    return mIsFree;
  }

  public boolean getShowDiscount() {
    return mShowDiscount;
  }

  /**
   * The result is cast from the binding kept for R.layout.view_price_description, so the view must
   * be that layout's root.
   */
  public static ViewPriceDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPriceDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewPriceDescriptionBinding)bind(component, view, R.layout.view_price_description);
  }

  @NonNull
  public static ViewPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPriceDescriptionBinding)inflateInternal(inflater, R.layout.view_price_description, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root stays detached.
    return (ViewPriceDescriptionBinding)inflateInternal(inflater, R.layout.view_price_description, null, false, component);
  }
}
