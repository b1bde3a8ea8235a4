/*
 * Declares the typed view holder for the view_count_progress_bar layout: public final view
 * references set once by the subclass constructor, plus static inflate and bind methods. The
 * overloads without a component fetch DataBindingUtil's default component. They then delegate to
 * deprecated overloads that take it as Object and pass the layout id to inflateInternal or bind,
 * which builds the concrete binding.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewCountProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final View foregroundGradient;

  @NonNull
  public final View progressBar;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final View remainBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleSuffix;

  /**
   * Parameters come in alphabetical field order, not slot order, and the subclass maps slots onto
   * them; for example, progressText is slot 6 but the fourth view parameter.
   */
  protected ViewCountProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View foregroundGradient, View progressBar, ConstraintLayout progressLayout,
      TextView progressText, View remainBar, TextView title, TextView titleSuffix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foregroundGradient = foregroundGradient;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.progressText = progressText;
    this.remainBar = remainBar;
    this.title = title;
    this.titleSuffix = titleSuffix;
  }

  /**
   * Inflates unattached with a null parent, so the caller adds the root view.
   */
  @NonNull
  public static ViewCountProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only the component is filled in with the default; root and attachToRoot pass through
   * unchanged.
   */
  @NonNull
  public static ViewCountProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCountProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_count_progress_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewCountProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCountProgressBarBinding>inflateInternal(inflater, R.layout.view_count_progress_bar, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of creating one.
   */
  public static ViewCountProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ViewCountProgressBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCountProgressBarBinding)bind(component, view, R.layout.view_count_progress_bar);
  }
}
