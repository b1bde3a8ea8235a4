/*
 * Abstract binding type for the player loading layout, exposing its progress bar and loading text
 * as final fields that the constructor assigns once from views supplied by the subclass. The
 * static bind and inflate overloads without a component argument use DataBindingUtil's default
 * component and forward to deprecated overloads. Those overloads call ViewDataBinding's helpers
 * with this layout's id and cast the result.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class ViewPlayerLoadingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final TextView loadingText;

  /**
   * The subclass resolves both views from its bindings array and passes them in here; the fields
   * are final and never change after this.
   */
  protected ViewPlayerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loadingProgressBar, TextView loadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingProgressBar = loadingProgressBar;
    this.loadingText = loadingText;
  }

  public static ViewPlayerLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {


    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPlayerLoadingBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in is bound as this layout's root, and the result is cast to this abstract
    // type.
    return (ViewPlayerLoadingBinding)bind(bindingComponent, view, R.layout.view_player_loading);

  }

  @Deprecated
  @NonNull
  public static ViewPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ViewPlayerLoadingBinding)inflateInternal(inflater, R.layout.view_player_loading, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ViewPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPlayerLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached: the parent is null and attachToRoot is false, so the root view gets no
    // parent layout params.
    return (ViewPlayerLoadingBinding)inflateInternal(inflater, R.layout.view_player_loading, null, false, bindingComponent);
  }
}
