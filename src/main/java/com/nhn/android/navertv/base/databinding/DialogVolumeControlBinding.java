/*
 * Abstract view binding for the dialog_volume_control layout that exposes its title, volume seek
 * bar, volume icon, close button and separator line as public final fields. Instances come from
 * the static factories. The plain overloads supply DataBindingUtil's default component and forward
 * to the deprecated ones, which name R.layout.dialog_volume_control to ViewDataBinding's bind or
 * inflateInternal and cast what they return. The concrete subclass resolves the views and passes
 * them up.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DialogVolumeControlBinding extends ViewDataBinding {

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final View closeSeparatorLine;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView volumeIcon;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Each view argument is stored unchanged; closeButton and titleView are both TextView, so the
   * compiler cannot catch a swap and callers must keep this order.
   */
  protected DialogVolumeControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, View closeSeparatorLine, TextView titleView,
      AppCompatImageView volumeIcon, SeekBar volumeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.closeSeparatorLine = closeSeparatorLine;
    this.titleView = titleView;
    this.volumeIcon = volumeIcon;
    this.volumeSeekBar = volumeSeekBar;
  }

  public static DialogVolumeControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVolumeControlBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Casting assumes the view was inflated from dialog_volume_control.
    return (DialogVolumeControlBinding)bind(bindingComponent, view, R.layout.dialog_volume_control);
  }

  @Deprecated
  @NonNull
  public static DialogVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return (DialogVolumeControlBinding)inflateInternal(inflater, R.layout.dialog_volume_control, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVolumeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the call above, with no parent and no attaching.
    return (DialogVolumeControlBinding)inflateInternal(inflater, R.layout.dialog_volume_control, null, false, component);
  }
}
