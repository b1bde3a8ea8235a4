/*
 * Defines the typed handle for the view_price_description layout. It exposes three public views:
 * the discount percentage text and two CashTextView price views. It also holds two bindable flags,
 * isFree and showDiscount, whose setters are abstract so that a subclass can turn them into view
 * state. Instances come from inflate or bind, which both reach the ViewDataBinding base with the
 * layout resource id. The overloads without a component pass DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CashTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewPriceDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView discountPercent;

  @NonNull
  public final CashTextView discountPrice;

  @NonNull
  public final CashTextView originalPrice;

  /**
   * Starts as false and changes only through the subclass setter, so getIsFree reports false until
   * setIsFree has been called.
   */
  @Bindable
  protected boolean mIsFree;

  /**
   * Also false until setShowDiscount runs; getShowDiscount returns this stored value and not
   * anything read back from the views.
   */
  @Bindable
  protected boolean mShowDiscount;

  /**
   * The three view arguments arrive already located in the inflated hierarchy, and the subclass
   * passes 0 for _localFieldCount because no observable fields are tracked.
   */
  protected ViewPriceDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView discountPercent, CashTextView discountPrice, CashTextView originalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountPercent = discountPercent;
    this.discountPrice = discountPrice;
    this.originalPrice = originalPrice;
  }

  public abstract void setIsFree(boolean isFree);

  public boolean getIsFree() {
    return mIsFree;
  }

  public abstract void setShowDiscount(boolean showDiscount);

  public boolean getShowDiscount() {
    return mShowDiscount;
  }

  @NonNull
  public static ViewPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, LayoutInflater adds the new root to root. With false, root only
    // supplies layout parameters, and null is allowed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPriceDescriptionBinding>inflateInternal(inflater, R.layout.view_price_description, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPriceDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view is detached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ViewPriceDescriptionBinding>inflateInternal(inflater, R.layout.view_price_description, null, false, component);
  }

  public static ViewPriceDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPriceDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding which the base class finds for view belongs to
    // view_price_description.
    return (ViewPriceDescriptionBinding)bind(component, view, R.layout.view_price_description);
  }
}
