/*
 * Gives typed access to the two TextViews of the dialog_device_full_list_item layout: a dot marker
 * and a device name. Instances come from inflate, which inflates that layout, or from bind, which
 * wraps a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Both fields are set
 * once in the constructor.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class DialogDeviceFullListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView deviceFullListItemDot;

  @NonNull
  public final TextView deviceName;

  /**
   * _localFieldCount is 0 when called from the subclass, since no observable fields are watched.
   */
  protected DialogDeviceFullListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView deviceFullListItemDot, TextView deviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceFullListItemDot = deviceFullListItemDot;
    this.deviceName = deviceName;
  }

  /**
   * With no parent, the root comes back detached and without parent layout params, so the caller
   * attaches it.
   */
  @NonNull
  public static DialogDeviceFullListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceFullListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_device_full_list_item, null, false, component);
  }

  @NonNull
  public static DialogDeviceFullListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceFullListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_device_full_list_item, root, attachToRoot, component);
  }

  /**
   * The view must come from dialog_device_full_list_item, or the cast of the library result fails.
   */
  public static DialogDeviceFullListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceFullListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeviceFullListItemBinding)bind(component, view, R.layout.dialog_device_full_list_item);
  }
}
