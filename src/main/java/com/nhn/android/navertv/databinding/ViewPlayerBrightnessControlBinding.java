/*
 * Gives typed access to the brightness control layout: the touch layer, the bar, a description
 * layer and the value text, plus the bindable brightness value the layout shows. The static bind
 * and inflate overloads all delegate to ViewDataBinding with
 * R.layout.view_player_brightness_control, and default the binding component when none is given.
 * The subclass supplies the views and implements setBrightnessValue, which stores the value and
 * schedules a rebind.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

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
   * Read by the binding pass to fill brightnessText and pick the icon. Change it through
   * setBrightnessValue, because writing the field directly marks nothing dirty and the screen
   * keeps the old value.
   */
  @Bindable
  protected int mBrightnessValue;

  protected ViewPlayerBrightnessControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View brightnessBar, FrameLayout brightnessDescriptionLayer,
      TextView brightnessText, FrameLayout brightnessTouchLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brightnessBar = brightnessBar;
    this.brightnessDescriptionLayer = brightnessDescriptionLayer;
    this.brightnessText = brightnessText;
    this.brightnessTouchLayer = brightnessTouchLayer;
  }

  public static ViewPlayerBrightnessControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerBrightnessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract so the subclass can pair storing the value with its own dirty flag and property
   * notification.
   */
  public abstract void setBrightnessValue(int brightnessValue);

  /**
   * Returns the last stored value, which may not be on screen yet if a rebind is still pending.
   */
  public int getBrightnessValue() {
    return mBrightnessValue;
  }

  @Deprecated
  public static ViewPlayerBrightnessControlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds a view tree already inflated from the brightness control layout and casts the result
    // to this type.
    return (ViewPlayerBrightnessControlBinding)bind(bindingComponent, view, R.layout.view_player_brightness_control);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerBrightnessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPlayerBrightnessControlBinding)inflateInternal(inflater, R.layout.view_player_brightness_control, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPlayerBrightnessControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is not attached, so the caller must add it to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerBrightnessControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ViewPlayerBrightnessControlBinding)inflateInternal(inflater, R.layout.view_player_brightness_control, null, false, bindingComponent);
  }
}
