/*
 * Declares the data-binding base for the player control layout, exposing a FrameLayout background
 * layer and a dimmed cover view. All factory methods reach ViewDataBinding.inflateInternal or bind
 * with this layout's id. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutPlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundLayer;

  @NonNull
  public final View dimmedCover;

  /**
   * _localFieldCount tells the base class how many observable fields the concrete binding tracks.
   */
  protected LayoutPlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundLayer, View dimmedCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundLayer = backgroundLayer;
    this.dimmedCover = dimmedCover;
  }

  @NonNull
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers without a custom binding component use this
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which binding class to create, and the result is returned as
    // this type.
    return ViewDataBinding.<LayoutPlayerControlBinding>inflateInternal(inflater, R.layout.layout_player_control, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated view detached.
    return ViewDataBinding.<LayoutPlayerControlBinding>inflateInternal(inflater, R.layout.layout_player_control, null, false, component);
  }

  public static LayoutPlayerControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayerControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view; the cast expects the view to have been inflated from
    // layout_player_control.
    return (LayoutPlayerControlBinding)bind(component, view, R.layout.layout_player_control);
  }
}
