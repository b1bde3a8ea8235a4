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

import d.l0_2;
import d.n0_2;

/**
 * Binding for R.layout.view_custom_snack_bar_spacing. Each field is a view with an id in that
 * layout; the root view is kept by ViewDataBinding.
 */
public abstract class ViewCustomSnackBarSpacingBinding extends ViewDataBinding {
  @l0_2
  public final TextView button;

  @l0_2
  public final AppCompatImageView icon;

  @l0_2
  public final TextView message;

  @l0_2
  public final ConstraintLayout rootContainer;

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
   * The view must come from view_custom_snack_bar_spacing, since the cast below assumes that
   * layout.
   */
  public static ViewCustomSnackBarSpacingBinding bind(@l0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @l0_2
  public static ViewCustomSnackBarSpacingBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomSnackBarSpacingBinding bind(@l0_2 View view,
      @n0_2 Object component) {
    // The cast only holds when the layout id passed here matches this class.
    return (ViewCustomSnackBarSpacingBinding)bind(component, view, R.layout.view_custom_snack_bar_spacing);
  }

  @Deprecated
  @l0_2
  public static ViewCustomSnackBarSpacingBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup root, boolean attachToRoot, @n0_2 Object component) {
    return (ViewCustomSnackBarSpacingBinding)inflateInternal(inflater, R.layout.view_custom_snack_bar_spacing, root, attachToRoot, component);
  }

  @l0_2
  public static ViewCustomSnackBarSpacingBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @l0_2
  public static ViewCustomSnackBarSpacingBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 Object component) {
    // A null root with attachToRoot false leaves the inflated view unattached; the caller must add
    // it to a parent.
    return (ViewCustomSnackBarSpacingBinding)inflateInternal(inflater, R.layout.view_custom_snack_bar_spacing, null, false, component);
  }
}
