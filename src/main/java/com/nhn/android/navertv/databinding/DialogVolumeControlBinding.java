/*
 * Gives typed access to the views of the dialog_volume_control layout: a title, a volume icon, a
 * seek bar, a close button and a separator line. A caller gets an instance in one of two ways:
 * bind wraps a view that is already inflated, and the inflate overloads create the view tree. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * overloads that take one. Those pass the layout id to the data-binding runtime and cast the
 * result to this type.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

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
   * All five views are required and each is assigned once. A subclass must look them up before it
   * calls this constructor.
   */
  protected DialogVolumeControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView closeButton, View closeSeparatorLine, TextView titleView, AppCompatImageView volumeIcon,
      SeekBar volumeSeekBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.closeSeparatorLine = closeSeparatorLine;
    this.titleView = titleView;
    this.volumeIcon = volumeIcon;
    this.volumeSeekBar = volumeSeekBar;
  }

  /**
   * Uses the default component to wrap a view that was already inflated from
   * dialog_volume_control.
   */
  public static DialogVolumeControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVolumeControlBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVolumeControlBinding)bind(component, view, R.layout.dialog_volume_control);
  }

  @NonNull
  public static DialogVolumeControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogVolumeControlBinding)inflateInternal(inflater, R.layout.dialog_volume_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogVolumeControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and carries no parent layout params.
    // The caller must add it to a container.
    return (DialogVolumeControlBinding)inflateInternal(inflater, R.layout.dialog_volume_control, null, false, component);
  }
}
