/*
 * Holds the three dot image views and the text view of view_loading_dot_indicator, and creates the
 * binding by inflating that layout or by binding an inflated view. The fields are final and are
 * set once by the protected constructor, which the implementation subclass calls with the views it
 * mapped from the layout. The non-deprecated factories pass DataBindingUtil's default component to
 * the deprecated overloads. Those overloads call ViewDataBinding's inflateInternal or bind with
 * the layout id.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewLoadingDotIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dot1;

  @NonNull
  public final AppCompatImageView dot2;

  @NonNull
  public final AppCompatImageView dot3;

  @NonNull
  public final TextView textView;

  /**
   * The implementation passes the views from slots 1, 2, 3 and 0 in this parameter order, so the
   * dots come first and the text view last.
   */
  protected ViewLoadingDotIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dot1, AppCompatImageView dot2,
      AppCompatImageView dot3, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dot1 = dot1;
    this.dot2 = dot2;
    this.dot3 = dot3;
    this.textView = textView;
  }

  @NonNull
  public static ViewLoadingDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLoadingDotIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewLoadingDotIndicatorBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_loading_dot_indicator rather than inflating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLoadingDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewLoadingDotIndicatorBinding>inflateInternal(inflater, R.layout.view_loading_dot_indicator, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewLoadingDotIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewLoadingDotIndicatorBinding>inflateInternal(inflater, R.layout.view_loading_dot_indicator, null, false, _bindingComponent);
  }

  @Deprecated
  public static ViewLoadingDotIndicatorBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes view comes from view_loading_dot_indicator, and the layout id selects the
    // binding class.
    return (ViewLoadingDotIndicatorBinding)bind(_bindingComponent, view, R.layout.view_loading_dot_indicator);
  }
}
