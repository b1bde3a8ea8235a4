/*
 * Gives typed access to the views of the dialog_device_full_layout layout: a title text, a
 * separator view under it and a LinearLayout list. Callers get an instance in one of two ways. The
 * static inflate methods inflate that layout, and bind wraps a view already inflated from it. Both
 * paths end in the data binding library, which returns the concrete subclass. The three view
 * fields are set once by the constructor and cannot change afterward.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class DialogDeviceFullLayoutBinding extends ViewDataBinding {
  /**
   * LinearLayout found under R.id.device_full_list; being final, it refers to the same view for
   * the whole life of the binding.
   */
  @NonNull
  public final LinearLayout deviceFullList;

  @NonNull
  public final TextView deviceFullTitle;

  @NonNull
  public final View deviceFullTitleSeparator;

  /**
   * The subclass passes 0 for _localFieldCount, because this layout watches no observable fields.
   */
  protected DialogDeviceFullLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deviceFullList, TextView deviceFullTitle, View deviceFullTitleSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceFullList = deviceFullList;
    this.deviceFullTitle = deviceFullTitle;
    this.deviceFullTitleSeparator = deviceFullTitleSeparator;
  }

  /**
   * Inflates with no parent, so the returned root view is detached and has no parent layout
   * params; the caller must add it to a hierarchy.
   */
  @NonNull
  public static DialogDeviceFullLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take an explicit component; the others pass
   * DataBindingUtil.getDefaultComponent() and forward here.
   */
  @Deprecated
  @NonNull
  public static DialogDeviceFullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_device_full_layout, null, false, component);
  }

  @NonNull
  public static DialogDeviceFullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDeviceFullLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_device_full_layout, root, attachToRoot, component);
  }

  /**
   * The view must have been inflated from dialog_device_full_layout, since the result is cast to
   * this binding type.
   */
  public static DialogDeviceFullLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDeviceFullLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogDeviceFullLayoutBinding)bind(component, view, R.layout.dialog_device_full_layout);
  }
}
