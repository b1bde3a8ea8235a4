/*
 * Holds the thumb and track image views of the fast scroller layout and offers the same static
 * inflate and bind entry points as the other data bindings. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which inflate or bind by the
 * layout's resource id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewFastScrollerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumb;

  @NonNull
  public final ImageView track;

  /**
   * Both views are resolved by the subclass; the constructor only stores them, and no observable
   * fields are tracked.
   */
  protected ViewFastScrollerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumb, ImageView track) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumb = thumb;
    this.track = track;
  }

  @NonNull
  public static ViewFastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates and binds in one step; with attachToRoot true the layout is added to root.
    return ViewDataBinding.<ViewFastScrollerBinding>inflateInternal(inflater, R.layout.view_fast_scroller, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFastScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the caller must attach the root and no parent layout params are applied.
    return ViewDataBinding.<ViewFastScrollerBinding>inflateInternal(inflater, R.layout.view_fast_scroller, null, false, component);
  }

  public static ViewFastScrollerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFastScrollerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding to this type; the view must be the root of the fast
    // scroller layout.
    return (ViewFastScrollerBinding)bind(component, view, R.layout.view_fast_scroller);
  }
}
