/*
 * Declares the typed view fields of the purchase history footer layout (a title text, two dot
 * views and two guide texts) on ViewDataBinding, leaving the binding behaviour to a concrete
 * subclass. Every inflate overload funnels into ViewDataBinding.inflateInternal with this layout
 * id. Every bind overload funnels into ViewDataBinding's bind. Each uses DataBindingUtil's default
 * component when none is passed. The fields are filled once through the protected constructor by
 * that subclass.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutPurchaseHistoryFooterItemBinding extends ViewDataBinding {
  @NonNull
  public final View dot1;

  @NonNull
  public final View dot2;

  @NonNull
  public final TextView guide1;

  @NonNull
  public final TextView guide2;

  @NonNull
  public final TextView usageGuideTitle;

  protected LayoutPurchaseHistoryFooterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dot1, View dot2, TextView guide1, TextView guide2,
      TextView usageGuideTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.guide1 = guide1;
    this.guide2 = guide2;
    this.usageGuideTitle = usageGuideTitle;
  }

  @NonNull
  public static LayoutPurchaseHistoryFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPurchaseHistoryFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<LayoutPurchaseHistoryFooterItemBinding>inflateInternal(inflater, R.layout.layout_purchase_history_footer_item, null, false, _bindingComponent);
  }

  @NonNull
  public static LayoutPurchaseHistoryFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes root and attachToRoot through unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPurchaseHistoryFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The layout id selects which binding class the data binding mapper creates for the inflated
    // views.
    return ViewDataBinding.<LayoutPurchaseHistoryFooterItemBinding>inflateInternal(inflater, R.layout.layout_purchase_history_footer_item, root, attachToRoot, _bindingComponent);
  }

  public static LayoutPurchaseHistoryFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPurchaseHistoryFooterItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast is needed because ViewDataBinding's bind returns the base type; the layout id tells
    // it which binding to create for the view.
    return (LayoutPurchaseHistoryFooterItemBinding)bind(_bindingComponent, view, R.layout.layout_purchase_history_footer_item);
  }
}
