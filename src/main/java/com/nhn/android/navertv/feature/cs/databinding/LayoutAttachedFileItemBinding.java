/*
 * Abstract binding for layout_attached_file_item, exposing a close button, a SimpleDraweeView
 * thumbnail and a title TextView. The inflate overloads delegate to
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads wrap an already
 * inflated view. Each returns the concrete binding registered for the layout. The three fields are
 * set once by the protected constructor and are never reassigned.
 */
package com.nhn.android.navertv.feature.cs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.feature.cs.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutAttachedFileItemBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods such as click listeners are available without a
   * cast.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final SimpleDraweeView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * The subclass must pass the mapped views in this order: close button, thumbnail, title. Passing
   * them in a different order would assign the wrong views, or fail the casts where the types
   * differ.
   */
  protected LayoutAttachedFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeButton, SimpleDraweeView thumbnail, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @NonNull
  public static LayoutAttachedFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the item view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAttachedFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAttachedFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAttachedFileItemBinding>inflateInternal(inflater, R.layout.layout_attached_file_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutAttachedFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAttachedFileItemBinding>inflateInternal(inflater, R.layout.layout_attached_file_item, null, false, component);
  }

  public static LayoutAttachedFileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAttachedFileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding for the layout id passed here.
    return (LayoutAttachedFileItemBinding)bind(component, view, R.layout.layout_attached_file_item);
  }
}
