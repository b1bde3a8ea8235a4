/*
 * Declares the external-display dialog binding: three view references, one bindable flag, and
 * static factories that inflate or bind the dialog_connected_external_display layout. The setter
 * is left to a subclass, which decides how a change reaches the views. The getter here only
 * returns the last stored value.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class DialogConnectedExternalDisplayBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appTitle;

  @NonNull
  public final TextView message;

  @Bindable
  protected boolean mHasApplicationInfo;

  /**
   * appTitle and message share the TextView type, so swapping those two arguments would compile
   * and wire the wrong view.
   */
  protected DialogConnectedExternalDisplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appIcon, TextView appTitle, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appTitle = appTitle;
    this.message = message;
  }

  public abstract void setHasApplicationInfo(boolean hasApplicationInfo);

  public boolean getHasApplicationInfo() {
    return mHasApplicationInfo;
  }

  /**
   * Uses the default DataBindingComponent. root may be null, and the view is attached only when
   * attachToRoot is true.
   */
  @NonNull
  public static DialogConnectedExternalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogConnectedExternalDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConnectedExternalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConnectedExternalDisplayBinding>inflateInternal(inflater, R.layout.dialog_connected_external_display, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogConnectedExternalDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConnectedExternalDisplayBinding>inflateInternal(inflater, R.layout.dialog_connected_external_display, null, false, component);
  }

  public static DialogConnectedExternalDisplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConnectedExternalDisplayBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view holds the dialog_connected_external_display layout, whose id is
    // passed to the lookup.
    return (DialogConnectedExternalDisplayBinding)bind(component, view, R.layout.dialog_connected_external_display);
  }
}
