/*
 * Holds the two price views of the purchase button layout together with three bindable values: the
 * ContentsPrice, whether the item is free and whether it is purchased. The setters are abstract
 * and implemented by the concrete binding class; the getters here only return the last stored
 * value. The static inflate overloads fill in DataBindingUtil's default component and load
 * R.layout.view_contents_purchase_button, and bind attaches to a view already inflated from it.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.model.ContentsPrice;
import com.nhn.android.navertv.base.ui.view.CashTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewContentsPurchaseButtonBinding extends ViewDataBinding {
  @NonNull
  public final CashTextView contentsPriceTextView;

  @NonNull
  public final CashTextView originalPrice;

  /**
   * Null until setContentsPrice receives a value, so getContentsPrice can return null.
   */
  @Bindable
  protected ContentsPrice mContentsPrice;

  /**
   * Both flags read false until their setters run.
   */
  @Bindable
  protected boolean mIsFree;

  @Bindable
  protected boolean mIsPurchased;

  /**
   * The views arrive already located, in the order contentsPriceTextView then originalPrice.
   */
  protected ViewContentsPurchaseButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CashTextView contentsPriceTextView, CashTextView originalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentsPriceTextView = contentsPriceTextView;
    this.originalPrice = originalPrice;
  }

  public abstract void setContentsPrice(@Nullable ContentsPrice contentsPrice);

  public abstract void setIsFree(boolean isFree);

  public abstract void setIsPurchased(boolean isPurchased);

  @Nullable
  public ContentsPrice getContentsPrice() {
    return mContentsPrice;
  }

  public boolean getIsFree() {
    return mIsFree;
  }

  public boolean getIsPurchased() {
    return mIsPurchased;
  }

  @NonNull
  public static ViewContentsPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewContentsPurchaseButtonBinding>inflateInternal(inflater, R.layout.view_contents_purchase_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewContentsPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewContentsPurchaseButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root.
    return ViewDataBinding.<ViewContentsPurchaseButtonBinding>inflateInternal(inflater, R.layout.view_contents_purchase_button, null, false, component);
  }

  public static ViewContentsPurchaseButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewContentsPurchaseButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from view_contents_purchase_button.
    return (ViewContentsPurchaseButtonBinding)bind(component, view, R.layout.view_contents_purchase_button);
  }
}
