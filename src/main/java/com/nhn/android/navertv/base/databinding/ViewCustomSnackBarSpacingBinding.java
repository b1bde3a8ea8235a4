/*
 * Gives typed access to the four id-bearing views of the view_custom_snack_bar_spacing layout
 * through the data binding library. Each factory that takes no component fills in
 * DataBindingUtil's default component and forwards to the overload that does take one. That
 * overload calls the inherited bind or inflateInternal with this layout id and casts the result to
 * this type. The four view fields are set once by the constructor and never change for the
 * binding's life.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewCustomSnackBarSpacingBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it for its observed-field slots;
   * the four views are stored as given, matched by parameter position.
   */
  protected ViewCustomSnackBarSpacingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button, AppCompatImageView icon, TextView message,
      ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.message = message;
    this.rootContainer = rootContainer;
  }

  /**
   * The view must already have been inflated from this layout, since the forwarded call looks up
   * the binding by this layout id.
   */
  public static ViewCustomSnackBarSpacingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewCustomSnackBarSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomSnackBarSpacingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCustomSnackBarSpacingBinding)bind(component, view, R.layout.view_custom_snack_bar_spacing);
  }

  @Deprecated
  @NonNull
  public static ViewCustomSnackBarSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only supplies layout parameters for the
    // new view; with true the new view is added to root as well.
    return (ViewCustomSnackBarSpacingBinding)inflateInternal(inflater, R.layout.view_custom_snack_bar_spacing, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomSnackBarSpacingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCustomSnackBarSpacingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false inflates the view detached, so layout parameters on the layout's top
    // element are not applied and the caller must add getRoot() to a hierarchy.
    return (ViewCustomSnackBarSpacingBinding)inflateInternal(inflater, R.layout.view_custom_snack_bar_spacing, null, false, component);
  }
}
