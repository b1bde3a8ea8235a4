/*
 * Declares the data-binding base for the payment card item layout, exposing its card icon and
 * extra text views. Every factory method ends in ViewDataBinding.inflateInternal or bind with this
 * layout's id. The overloads without a component fill in DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutPaymentCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final TextView etcText;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks.
   */
  protected LayoutPaymentCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardIcon, TextView etcText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardIcon = cardIcon;
    this.etcText = etcText;
  }

  @NonNull
  public static LayoutPaymentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is the form to use when no custom binding
    // component is involved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPaymentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to create, and the result is returned as
    // this type.
    return ViewDataBinding.<LayoutPaymentCardItemBinding>inflateInternal(inflater, R.layout.layout_payment_card_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPaymentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view detached.
    return ViewDataBinding.<LayoutPaymentCardItemBinding>inflateInternal(inflater, R.layout.layout_payment_card_item, null, false, component);
  }

  public static LayoutPaymentCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPaymentCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast expects the view to have been inflated from
    // layout_payment_card_item.
    return (LayoutPaymentCardItemBinding)bind(component, view, R.layout.layout_payment_card_item);
  }
}
