/*
 * Exposes the background FrameLayout of layout_player_control, along with factories that inflate
 * or attach to that layout. The short overloads use DataBindingUtil's default component and
 * delegate to the component-taking forms.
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

public abstract class LayoutPlayerControlBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout backgroundLayer;

  protected LayoutPlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout backgroundLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    // This is the only view this binding exposes, and it has no bindable variables.
    this.backgroundLayer = backgroundLayer;
  }

  @NonNull
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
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
    // Passing root with attachToRoot set to false inflates with root's layout parameters without
    // attaching to it.
    return ViewDataBinding.<LayoutPlayerControlBinding>inflateInternal(inflater, R.layout.layout_player_control, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPlayerControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPlayerControlBinding>inflateInternal(inflater, R.layout.layout_player_control, null, false, component);
  }

  public static LayoutPlayerControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayerControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPlayerControlBinding)bind(component, view, R.layout.layout_player_control);
  }
}
