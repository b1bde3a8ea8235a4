/*
 * Exposes the single FrameLayout of the view_popup_window layout as a data-binding object and
 * offers static factories that produce one. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, while bind attaches to a view that is
 * already inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * Callers get a concrete subclass from the data-binding runtime, never an instance of this
 * abstract type itself.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewPopupWindowBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout popupContainer;

  /**
   * Stores the container view resolved by a subclass; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ViewPopupWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout popupContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupContainer = popupContainer;
  }

  @NonNull
  public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the result matches the four-argument overload called with
    // whatever component DataBindingUtil currently holds.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPopupWindowBinding>inflateInternal(inflater, R.layout.view_popup_window, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with root null and attachToRoot false, so the caller must add getRoot()
    // to a parent itself.
    return ViewDataBinding.<ViewPopupWindowBinding>inflateInternal(inflater, R.layout.view_popup_window, null, false, component);
  }

  public static ViewPopupWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPopupWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view inflated from view_popup_window, because the lookup is keyed
    // by that layout id.
    return (ViewPopupWindowBinding)bind(component, view, R.layout.view_popup_window);
  }
}
