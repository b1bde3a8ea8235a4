/*
 * Declares the typed view holder for the view_custom_snack_bar_expanded layout: public final
 * references to its button text, icon, message and root ConstraintLayout, plus static inflate and
 * bind methods. The overloads without a component fetch DataBindingUtil's default component. They
 * then forward to deprecated overloads that take it as Object and pass the layout id to
 * inflateInternal or bind, which builds the concrete binding.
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

public abstract class ViewCustomSnackBarExpandedBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView message;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * The subclass supplies the views already located, in this parameter order, which differs from
   * their slot order.
   */
  protected ViewCustomSnackBarExpandedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView button, AppCompatImageView icon, TextView message,
      ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.icon = icon;
    this.message = message;
    this.rootContainer = rootContainer;
  }

  /**
   * Uses a null parent and does not attach, so the caller places the root view.
   */
  @NonNull
  public static ViewCustomSnackBarExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Root and attachToRoot pass through unchanged; only the component is filled in with the
   * default.
   */
  @NonNull
  public static ViewCustomSnackBarExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomSnackBarExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_custom_snack_bar_expanded, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewCustomSnackBarExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCustomSnackBarExpandedBinding>inflateInternal(inflater, R.layout.view_custom_snack_bar_expanded, null, false, component);
  }

  /**
   * Wraps a view of this layout that is already inflated.
   */
  public static ViewCustomSnackBarExpandedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewCustomSnackBarExpandedBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCustomSnackBarExpandedBinding)bind(component, view, R.layout.view_custom_snack_bar_expanded);
  }
}
