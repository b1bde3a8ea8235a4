/*
 * Provides the typed handle for the view_purchase_type_tab layout. It exposes a bottom line view
 * and a ChainTabLayout and declares no bindable variables. Instances come from the inflate and
 * bind overloads, which pass the layout resource id to the ViewDataBinding base class. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewPurchaseTypeTabBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ChainTabLayout purchaseTypeTabLayout;

  /**
   * The two views are already located by the subclass, and _localFieldCount is passed straight to
   * the base.
   */
  protected ViewPurchaseTypeTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, ChainTabLayout purchaseTypeTabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.purchaseTypeTabLayout = purchaseTypeTabLayout;
  }

  @NonNull
  public static ViewPurchaseTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Setting attachToRoot to true adds the inflated root to root; false only borrows root's
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchaseTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPurchaseTypeTabBinding>inflateInternal(inflater, R.layout.view_purchase_type_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPurchaseTypeTabBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPurchaseTypeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false mean there are no parent layout parameters and no attachment.
    return ViewDataBinding.<ViewPurchaseTypeTabBinding>inflateInternal(inflater, R.layout.view_purchase_type_tab, null, false, component);
  }

  public static ViewPurchaseTypeTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPurchaseTypeTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view belonging to view_purchase_type_tab.
    return (ViewPurchaseTypeTabBinding)bind(component, view, R.layout.view_purchase_type_tab);
  }
}
