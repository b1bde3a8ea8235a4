/*
 * Declares the data-binding base type for the popup service's player control layout, holding its
 * root PlayerControlLayout and its PopupPlayerControlView. The static bind and inflate methods go
 * to ViewDataBinding helpers that select the concrete binding for this layout id. The overloads
 * without a component argument fill in DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.player.controller.view.PlayerControlLayout;
import com.nhn.android.navertv.base.player.popup.PopupPlayerControlView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so instances come from the concrete subclass that the data-binding helpers create for
 * this layout.
 */
public abstract class LayoutPlayerControlOfPopupServiceBinding extends ViewDataBinding {
  @NonNull
  public final PlayerControlLayout playerControlLayout;

  @NonNull
  public final PopupPlayerControlView popupPlayerControlView;

  /**
   * Stores the two view references after the superclass records the component, root and local
   * field count.
   */
  protected LayoutPlayerControlOfPopupServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerControlLayout playerControlLayout,
      PopupPlayerControlView popupPlayerControlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerControlLayout = playerControlLayout;
    this.popupPlayerControlView = popupPlayerControlView;
  }

  /**
   * Uses the default binding component set on DataBindingUtil.
   */
  public static LayoutPlayerControlOfPopupServiceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayerControlOfPopupServiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout; a view inflated from a different
    // layout would not produce this type.
    return (LayoutPlayerControlOfPopupServiceBinding)bind(component, view, R.layout.layout_player_control_of_popup_service);
  }

  @NonNull
  public static LayoutPlayerControlOfPopupServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPlayerControlOfPopupServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerControlOfPopupServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (LayoutPlayerControlOfPopupServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_player_control_of_popup_service, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutPlayerControlOfPopupServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Passes root and attachToRoot straight to inflateInternal, which inflates this layout and
    // binds the result.
    return (LayoutPlayerControlOfPopupServiceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_player_control_of_popup_service, root, attachToRoot, component);
  }
}
