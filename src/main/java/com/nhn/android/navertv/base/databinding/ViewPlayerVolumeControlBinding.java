/*
 * Declares the data-binding contract for the player volume-control layout. It exposes four views
 * to callers (the touch layer, the volume bar, the description layer and the volume text) and two
 * int variables, the current volume and the maximum volume. The setters are abstract and a
 * subclass implements them to refresh the views, while the getters read the stored fields. The
 * static inflate and bind overloads create the binding for view_player_volume_control, and those
 * without a component argument pass DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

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

import com.nhn.android.navertv.base.R;

/**
 * 플레이어에서 볼륨을 조절할 때 사용하는 화면
 *
 */
public abstract class ViewPlayerVolumeControlBinding extends ViewDataBinding {
  @NonNull
  public final View volumeBar;
  @NonNull
  public final FrameLayout volumeDescriptionLayer;
  @NonNull
  public final TextView volumeText;
  @NonNull
  public final FrameLayout volumeTouchLayer;
  /**
   * The upper bound the current volume is compared against when the bar's appearance is chosen; it
   * starts at 0 until set.
   */
  @Bindable
  protected int mMaxVolumeValue;
  /**
   * The current volume, shown as text and used to choose between the mute, full and normal bar
   * images.
   */
  @Bindable
  protected int mVolumeValue;

  /**
   * Receives views already located in the inflated layout and passes the binding component, root
   * and observed-field count to ViewDataBinding.
   */
  protected ViewPlayerVolumeControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View volumeBar, FrameLayout volumeDescriptionLayer, TextView volumeText,
      FrameLayout volumeTouchLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.volumeBar = volumeBar;
    this.volumeDescriptionLayer = volumeDescriptionLayer;
    this.volumeText = volumeText;
    this.volumeTouchLayer = volumeTouchLayer;
  }

  public int getMaxVolumeValue() {
    return mMaxVolumeValue;
  }

  /**
   * Implementations store the value and request a rebind, so the views change on the next binding
   * pass.
   */
  public abstract void setMaxVolumeValue(int maxVolumeValue);

  public int getVolumeValue() {
    return mVolumeValue;
  }

  public abstract void setVolumeValue(int volumeValue);

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller adds the view
   * itself.
   */
  @NonNull
  public static ViewPlayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerVolumeControlBinding>inflateInternal(inflater, R.layout.view_player_volume_control, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is not attached anywhere.
   */
  @NonNull
  public static ViewPlayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPlayerVolumeControlBinding>inflateInternal(inflater, R.layout.view_player_volume_control, null, false, component);
  }

  /**
   * Expects a view inflated from view_player_volume_control; the cast assumes the binding found
   * for that layout is of this type.
   */
  public static ViewPlayerVolumeControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerVolumeControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewPlayerVolumeControlBinding)bind(component, view, R.layout.view_player_volume_control);
  }
}
