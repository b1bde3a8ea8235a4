/*
 * Declares the two price text views and three bindable properties of the purchase-button layout:
 * the price model, whether the contents is free and whether it is already purchased. The setters
 * are abstract and implemented in ViewContentsPurchaseButtonBindingImpl, where each marks its own
 * dirty bit and schedules a rebind, while the getters return the stored fields. The static inflate
 * and bind overloads resolve R.layout.view_contents_purchase_button, and those without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.ui.view.CashTextView;

public abstract class ViewContentsPurchaseButtonBinding extends ViewDataBinding {
  @NonNull
  public final CashTextView contentsPriceTextView;

  @NonNull
  public final CashTextView originalPrice;

  /**
   * May be null; the implementation then treats the price as not discounted.
   */
  @Bindable
  protected ContentsPrice mContentsPrice;

  @Bindable
  protected boolean mIsFree;

  @Bindable
  protected boolean mIsPurchased;

  /**
   * Receives the views already cast by the implementation's constructor, price text from slot 0
   * and original price from slot 1.
   */
  protected ViewContentsPurchaseButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CashTextView contentsPriceTextView, CashTextView originalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsPriceTextView = contentsPriceTextView;
    this.originalPrice = originalPrice;
  }

  public abstract void setContentsPrice(@Nullable ContentsPrice contentsPrice);

  @Nullable
  public ContentsPrice getContentsPrice() {
    return mContentsPrice;
  }

  public abstract void setIsFree(boolean isFree);

  public boolean getIsFree() {
    return mIsFree;
  }

  public abstract void setIsPurchased(boolean isPurchased);

  public boolean getIsPurchased() {
    return mIsPurchased;
  }

  @NonNull
  public static ViewContentsPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContentsPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return (ViewContentsPurchaseButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_contents_purchase_button, null, false, _bindingComponent);
  }

  @NonNull
  public static ViewContentsPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewContentsPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return (ViewContentsPurchaseButtonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_contents_purchase_button, root, attachToRoot, _bindingComponent);
  }

  /**
   * Wraps a view already inflated from view_contents_purchase_button instead of inflating a new
   * one.
   */
  public static ViewContentsPurchaseButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentsPurchaseButtonBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    return (ViewContentsPurchaseButtonBinding)bind(_bindingComponent, view, R.layout.view_contents_purchase_button);
  }
}
