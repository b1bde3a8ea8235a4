/*
 * Declares the binding surface of the volume control layout: four views from
 * view_player_volume_control and two bindable integers, the current volume and the maximum volume.
 * The setters are abstract, and the implementing class turns the values into text and a
 * background, while the getters return the protected fields. All inflate and bind overloads reach
 * ViewDataBinding with this layout id, and the shorter ones supply DataBindingUtil's default
 * component.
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
   * The implementation compares this upper bound against mVolumeValue; no range check is made
   * here.
   */
  @Bindable
  protected int mMaxVolumeValue;

  @Bindable
  protected int mVolumeValue;

  /**
   * Stores the views the subclass located in public final fields, so they cannot be replaced
   * afterward.
   */
  protected ViewPlayerVolumeControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View volumeBar, FrameLayout volumeDescriptionLayer, TextView volumeText,
      FrameLayout volumeTouchLayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.volumeBar = volumeBar;
    this.volumeDescriptionLayer = volumeDescriptionLayer;
    this.volumeText = volumeText;
    this.volumeTouchLayer = volumeTouchLayer;
  }

  public abstract void setMaxVolumeValue(int maxVolumeValue);

  public abstract void setVolumeValue(int volumeValue);

  public int getMaxVolumeValue() {
    return this.mMaxVolumeValue;
  }

  public int getVolumeValue() {
    return this.mVolumeValue;
  }

  @NonNull
  public static ViewPlayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Every inflate path ends here, or in bind below, with R.layout.view_player_volume_control, so
    // the layout and this class must stay in step.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_player_volume_control, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewPlayerVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_player_volume_control, null, false, bindingComponent);
  }

  /**
   * Uses DataBindingUtil's default component and casts the binding found or created for view.
   */
  public static ViewPlayerVolumeControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerVolumeControlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ViewPlayerVolumeControlBinding)bind(bindingComponent, view, R.layout.view_player_volume_control);
  }
}
