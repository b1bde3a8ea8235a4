/*
 * Exposes the progress bar and two text views of a storage sync dialog layout as typed fields.
 * Bindings for the layout come from inflation or from wrapping an existing view. Every factory
 * routes to the library's bind or inflateInternal with the same layout id and casts the result to
 * this type. Overloads without a component use the default binding component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class DialogStorageSyncBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView waitText;

  /**
   * Called by the concrete subclass with views it has already found by id. The fields are final,
   * so they cannot be swapped after construction.
   */
  protected DialogStorageSyncBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingProgress, TextView progressText, TextView waitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgress = loadingProgress;
    this.progressText = progressText;
    this.waitText = waitText;
  }

  /**
   * Use only on a view inflated from this same layout.
   */
  public static DialogStorageSyncBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogStorageSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogStorageSyncBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogStorageSyncBinding)bind(component, view, R.layout.dialog_storage_sync);
  }

  @Deprecated
  @NonNull
  public static DialogStorageSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogStorageSyncBinding)inflateInternal(inflater, R.layout.dialog_storage_sync, root, attachToRoot, component);
  }

  @NonNull
  public static DialogStorageSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogStorageSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the returned root detached for the caller to
    // place.
    return (DialogStorageSyncBinding)inflateInternal(inflater, R.layout.dialog_storage_sync, null, false, component);
  }
}
