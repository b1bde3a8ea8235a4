/*
 * Gives typed access to the single FrameLayout of the layout_library_series_footer_item layout. It
 * creates the binding by inflating that layout or by attaching to a view already inflated from it.
 * Overloads without a component argument delegate to the deprecated ones, passing
 * DataBindingUtil's default component; those pass the layout resource to ViewDataBinding.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

/**
 * Abstract and declaring no bindable variables. The factories return the concrete binding that
 * ViewDataBinding creates for this layout.
 */
public abstract class LayoutLibrarySeriesFooterItemBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and cannot be reassigned.
   */
  @NonNull
  public final FrameLayout showAllSeriesButton;

  protected LayoutLibrarySeriesFooterItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout showAllSeriesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.showAllSeriesButton = showAllSeriesButton;
  }

  /**
   * Inflates without a parent, so no container layout parameters apply until the view is added
   * somewhere.
   */
  @NonNull
  public static LayoutLibrarySeriesFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLibrarySeriesFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLibrarySeriesFooterItemBinding>inflateInternal(inflater, R.layout.layout_library_series_footer_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static LayoutLibrarySeriesFooterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLibrarySeriesFooterItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutLibrarySeriesFooterItemBinding)bind(component, view, R.layout.layout_library_series_footer_item);
  }

  /**
   * With attachToRoot true the view is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutLibrarySeriesFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLibrarySeriesFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLibrarySeriesFooterItemBinding>inflateInternal(inflater, R.layout.layout_library_series_footer_item, root, attachToRoot, component);
  }
}
