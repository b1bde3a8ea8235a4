/*
 * Declares the binding type for the popup-service player control layout. It exposes the root
 * PlayerControlLayout and the nested PopupPlayerControlView as final fields. Callers get an
 * instance from inflate, which builds a new tree from layout_player_control_of_popup_service, or
 * from bind, which wraps a view already inflated from that layout. In both cases a concrete
 * subclass fills the fields through the protected constructor. Overloads without a component
 * argument pass DataBindingUtil's default component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.player.controller.view.PlayerControlLayout;
import com.nhn.android.navertv.player.popup.PopupPlayerControlView;

public abstract class LayoutPlayerControlOfPopupServiceBinding extends ViewDataBinding {
  @NonNull
  public final PlayerControlLayout playerControlLayout;

  @NonNull
  public final PopupPlayerControlView popupPlayerControlView;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the popup
   * subclass passes 0.
   */
  protected LayoutPlayerControlOfPopupServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerControlLayout playerControlLayout,
      PopupPlayerControlView popupPlayerControlView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerControlLayout = playerControlLayout;
    this.popupPlayerControlView = popupPlayerControlView;
  }

  @NonNull
  public static LayoutPlayerControlOfPopupServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlayerControlOfPopupServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached tree, and the caller must add its
    // root to a parent.
    return ViewDataBinding.<LayoutPlayerControlOfPopupServiceBinding>inflateInternal(inflater, R.layout.layout_player_control_of_popup_service, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutPlayerControlOfPopupServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlayerControlOfPopupServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the new tree is added to root. A non-null root also supplies
    // layout params for the inflated root.
    return ViewDataBinding.<LayoutPlayerControlOfPopupServiceBinding>inflateInternal(inflater, R.layout.layout_player_control_of_popup_service, root, attachToRoot, bindingComponent);
  }

  public static LayoutPlayerControlOfPopupServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayerControlOfPopupServiceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of this layout, because the cast assumes the binding found for it
    // has this type.
    return (LayoutPlayerControlOfPopupServiceBinding)bind(bindingComponent, view, R.layout.layout_player_control_of_popup_service);
  }
}
