/*
 * Holds the bottom line and tab layout views of the purchase type tab layout, with static
 * factories that bind an existing view or inflate the layout. There are no bindable variables, so
 * the binding only gives typed access to these two views. Overloads without a component use
 * DataBindingUtil's default component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;

public abstract class ViewPurchaseTypeTabBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ChainTabLayout purchaseTypeTabLayout;

  protected ViewPurchaseTypeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ChainTabLayout purchaseTypeTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.purchaseTypeTabLayout = purchaseTypeTabLayout;
  }

  /**
   * The view must be the root of R.layout.view_purchase_type_tab, because the result is cast to
   * this type.
   */
  public static ViewPurchaseTypeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPurchaseTypeTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPurchaseTypeTabBinding)bind(component, view, R.layout.view_purchase_type_tab);
  }

  @NonNull
  public static ViewPurchaseTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPurchaseTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPurchaseTypeTabBinding)inflateInternal(inflater, R.layout.view_purchase_type_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPurchaseTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPurchaseTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return (ViewPurchaseTypeTabBinding)inflateInternal(inflater, R.layout.view_purchase_type_tab, null, false, component);
  }
}
