/*
 * Declares the binding type for the fast-scroller layout, which holds its thumb and track image
 * views, and the static entry points that create one. The inflate overloads that take no component
 * fill in the default data-binding component and pass the view_fast_scroller layout to
 * inflateInternal. The bind overloads attach a binding to a view that is already inflated, in the
 * same way. A concrete subclass supplies the binding logic.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewFastScrollerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumb;

  @NonNull
  public final ImageView track;

  protected ViewFastScrollerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumb, ImageView track) {
    // The parent constructor receives the root view and the count of observed fields before the
    // two view references are stored.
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
  public static ViewFastScrollerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the view is inflated without parent layout
    // params and is not added to any container.
    return ViewDataBinding.<ViewFastScrollerBinding>inflateInternal(inflater, R.layout.view_fast_scroller, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewFastScrollerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewFastScrollerBinding>inflateInternal(inflater, R.layout.view_fast_scroller, root, attachToRoot, component);
  }

  public static ViewFastScrollerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFastScrollerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding the library creates. The cast succeeds only if
    // the view was inflated from view_fast_scroller.
    return (ViewFastScrollerBinding)bind(component, view, R.layout.view_fast_scroller);
  }
}
