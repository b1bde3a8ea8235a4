/*
 * Declares the brightness overlay binding on top of ViewDataBinding: four view references and a
 * bindable int brightness value whose setter a subclass must supply. All bind and inflate
 * overloads end in ViewDataBinding's bind or inflateInternal with this layout's id, and the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewPlayerBrightnessControlBinding extends ViewDataBinding {
  @NonNull
  public final View brightnessBar;

  @NonNull
  public final FrameLayout brightnessDescriptionLayer;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final FrameLayout brightnessTouchLayer;

  /**
   * Holds the last value given to the setter; the getter returns it and the implementation reads
   * it when it refreshes the views.
   */
  @Bindable
  protected int mBrightnessValue;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the implementation
   * shown passes 0.
   */
  protected ViewPlayerBrightnessControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View brightnessBar, FrameLayout brightnessDescriptionLayer,
      TextView brightnessText, FrameLayout brightnessTouchLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessBar = brightnessBar;
    this.brightnessDescriptionLayer = brightnessDescriptionLayer;
    this.brightnessText = brightnessText;
    this.brightnessTouchLayer = brightnessTouchLayer;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the views update on
   * the next pass rather than at once.
   */
  public abstract void setBrightnessValue(int brightnessValue);

  public int getBrightnessValue() {
    return mBrightnessValue;
  }

  public static ViewPlayerBrightnessControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerBrightnessControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes this layout maps to this binding class in the data binding mapper.
    return (ViewPlayerBrightnessControlBinding)bind(component, view, R.layout.view_player_brightness_control);
  }

  @NonNull
  public static ViewPlayerBrightnessControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerBrightnessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerBrightnessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is not attached to anything.
    return (ViewPlayerBrightnessControlBinding)inflateInternal(inflater, R.layout.view_player_brightness_control, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerBrightnessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewPlayerBrightnessControlBinding)inflateInternal(inflater, R.layout.view_player_brightness_control, root, attachToRoot, component);
  }
}
