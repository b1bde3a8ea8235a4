/*
 * Abstract binding for the cash text layout, holding its icon, text and stroke views as final
 * fields and offering static bind and inflate entry points. Each entry point reaches
 * ViewDataBinding with R.layout.view_cash_text and casts the result to this type. Overloads
 * without a component use DataBindingUtil.getDefaultComponent().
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

public abstract class ViewCashTextBinding extends ViewDataBinding {
  @NonNull
  public final View cashIcon;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final View stroke;

  /**
   * The views arrive already located by the concrete subclass. This constructor only stores them
   * after the base class records the root and local field count.
   */
  protected ViewCashTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cashIcon, TextView cashText, View stroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashIcon = cashIcon;
    this.cashText = cashText;
    this.stroke = stroke;
  }

  public static ViewCashTextBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCashTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCashTextBinding bind(@NonNull View rootView, @Nullable Object component) {
    // The cast assumes the binding created for R.layout.view_cash_text is this type or a subclass
    // of it.
    return (ViewCashTextBinding)bind(component, rootView, R.layout.view_cash_text);
  }

  @NonNull
  @Deprecated
  public static ViewCashTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewCashTextBinding)inflateInternal(inflater, R.layout.view_cash_text, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCashTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCashTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the inflated view has no parent and no parent-derived layout
    // params.
    return (ViewCashTextBinding)inflateInternal(inflater, R.layout.view_cash_text, null, false, component);
  }
}
