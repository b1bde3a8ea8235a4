/*
 * Typed binding for the cast controller fragment layout. It exposes a draggable container that
 * holds an expanded and a mini cast controller view. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's id. Overloads without
 * a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass hands the located
 * views to the protected constructor, which stores them in final fields.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.chromecast.DraggableContainerView;
import com.nhn.android.navertv.base.chromecast.ExpandedCastControllerView;
import com.nhn.android.navertv.base.chromecast.MiniCastControllerView;

public abstract class FragmentComposeCastControllerBinding extends ViewDataBinding {
  @NonNull
  public final DraggableContainerView draggableContainerView;
  @NonNull
  public final ExpandedCastControllerView expandedCastControllerView;
  @NonNull
  public final MiniCastControllerView miniCastControllerView;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation in
   * this document passes 0.
   */
  protected FragmentComposeCastControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DraggableContainerView draggableContainerView,
      ExpandedCastControllerView expandedCastControllerView,
      MiniCastControllerView miniCastControllerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.draggableContainerView = draggableContainerView;
    this.expandedCastControllerView = expandedCastControllerView;
    this.miniCastControllerView = miniCastControllerView;
  }

  @NonNull
  public static FragmentComposeCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComposeCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params for the inflated view but does
    // not receive it as a child.
    return (FragmentComposeCastControllerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_compose_cast_controller, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComposeCastControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComposeCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes have no parent to build LayoutParams from.
    return (FragmentComposeCastControllerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_compose_cast_controller, null, false, component);
  }

  /**
   * The view must be the root of an already inflated fragment_compose_cast_controller layout.
   */
  public static FragmentComposeCastControllerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComposeCastControllerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id maps to this binding type.
    return (FragmentComposeCastControllerBinding)ViewDataBinding.bind(component, view, R.layout.fragment_compose_cast_controller);
  }
}
