/*
 * Declares the binding type for the tag item layout, holding its single TextView and static
 * helpers that inflate R.layout.layout_tag_item or attach to an already inflated view. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class LayoutTagItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagItem;

  protected LayoutTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagItem) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once by the subclass constructor and final from then on.
    this.tagItem = tagItem;
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tag_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tag_item, null, false, component);
  }

  public static LayoutTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the result means a binding of another type throws ClassCastException here.
    return (LayoutTagItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_tag_item);
  }
}
