/*
 * Declares the binding type for the tag browse item layout, which exposes one TextView and offers
 * static ways to inflate the layout or bind an existing view to it. Every entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_tag_browse_item,
 * and the overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutTagBrowseItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tagBrowseItem;

  protected LayoutTagBrowseItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagBrowseItem) {
    super(_bindingComponent, _root, _localFieldCount);
    // The view is fixed at construction and never reassigned.
    this.tagBrowseItem = tagBrowseItem;
  }

  @NonNull
  public static LayoutTagBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTagBrowseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTagBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tag_browse_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTagBrowseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated view comes back detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_tag_browse_item, null, false, component);
  }

  public static LayoutTagBrowseItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTagBrowseItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; a binding of any other type fails here with
    // ClassCastException.
    return (LayoutTagBrowseItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_tag_browse_item);
  }
}
