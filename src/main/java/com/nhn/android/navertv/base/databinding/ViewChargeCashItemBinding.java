/*
 * Declares the data-binding class for the view_charge_cash_item layout, exposing its separator
 * line, charging button, icon and text as final fields set once in the constructor. Every static
 * bind and inflate overload ends in ViewDataBinding's bind or inflateInternal with this layout's
 * id, and the result is cast to this type. Overloads without a component argument pass
 * DataBindingUtil's default component. ViewChargeCashItemBindingImpl supplies the views and the
 * rebinding logic.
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

public abstract class ViewChargeCashItemBinding extends ViewDataBinding {
  @NonNull
  public final View bottomSeparatorLine;

  @NonNull
  public final TextView chargingButton;

  @NonNull
  public final View icon;

  @NonNull
  public final TextView text;

  /**
   * _localFieldCount tells the base class how many observable fields to track;
   * ViewChargeCashItemBindingImpl passes 0.
   */
  protected ViewChargeCashItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomSeparatorLine, TextView chargingButton, View icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSeparatorLine = bottomSeparatorLine;
    this.chargingButton = chargingButton;
    this.icon = icon;
    this.text = text;
  }

  public static ViewChargeCashItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChargeCashItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds for the view; the cast assumes
    // that binding extends this class.
    return (ViewChargeCashItemBinding)bind(component, view, R.layout.view_charge_cash_item);
  }

  @NonNull
  public static ViewChargeCashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewChargeCashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers that only have an inflater and parent need not
    // know about components.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewChargeCashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns the tree detached, with no parent layout params applied.
    return (ViewChargeCashItemBinding)inflateInternal(inflater, R.layout.view_charge_cash_item, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewChargeCashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the inflated view is also
    // added to it.
    return (ViewChargeCashItemBinding)inflateInternal(inflater, R.layout.view_charge_cash_item, root, attachToRoot, component);
  }
}
