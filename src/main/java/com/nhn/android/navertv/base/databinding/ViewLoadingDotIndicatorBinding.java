/*
 * Declares the typed view holder for the view_loading_dot_indicator layout: three image views and
 * one TextView, with no bindable variables. The static inflate and bind overloads all end in
 * inflateInternal or bind for that layout id. The overloads without a component argument pass
 * DataBindingUtil's default component. The concrete subclass fills in the four view fields from
 * the mapped views.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public abstract class ViewLoadingDotIndicatorBinding extends ViewDataBinding {
  /**
   * The three dot views are exposed as public fields, so callers reach them directly.
   */
  @NonNull
  public final AppCompatImageView dot1;

  @NonNull
  public final AppCompatImageView dot2;

  @NonNull
  public final AppCompatImageView dot3;

  /**
   * The text view is exposed the same way, alongside the dots.
   */
  @NonNull
  public final TextView textView;

  protected ViewLoadingDotIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dot1, AppCompatImageView dot2, AppCompatImageView dot3, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.textView = textView;
  }

  /**
   * Passes root and attachToRoot through, adding the default component.
   */
  @NonNull
  public static ViewLoadingDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoadingDotIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching it to one.
    return ViewDataBinding.<ViewLoadingDotIndicatorBinding>inflateInternal(inflater, R.layout.view_loading_dot_indicator, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewLoadingDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLoadingDotIndicatorBinding>inflateInternal(inflater, R.layout.view_loading_dot_indicator, root, attachToRoot, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout.
   */
  public static ViewLoadingDotIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLoadingDotIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewLoadingDotIndicatorBinding)bind(component, view, R.layout.view_loading_dot_indicator);
  }
}
