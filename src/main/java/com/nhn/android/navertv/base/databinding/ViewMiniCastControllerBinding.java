/*
 * Holds typed references to the views of the view_mini_cast_controller layout, and creates the
 * binding either by inflating that layout or by wrapping a view that is already inflated. Each
 * view field is final and is set once by the protected constructor, which the implementation
 * subclass calls after mapping the layout's views into an array. The three non-deprecated
 * factories supply DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads call ViewDataBinding's inflateInternal or bind with the layout resource id.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.chromecast.LoadingDotIndicatorView;

public abstract class ViewMiniCastControllerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout controlContainer;

  @NonNull
  public final ConstraintLayout introSkipButton;

  @NonNull
  public final AppCompatTextView introSkipTextView;

  @NonNull
  public final LoadingDotIndicatorView loadingIndicator;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final ProgressBar playProgressBar;

  @NonNull
  public final AppCompatImageView rewindButton;

  @NonNull
  public final AppCompatImageView rightAllow;

  @NonNull
  public final Placeholder rightPlaceholder;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final AppCompatImageView topAllow;

  @NonNull
  public final View topShadow;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the
   * implementation passes 0. The view parameters that follow must match the order in which the
   * implementation casts its bindings array slots.
   */
  protected ViewMiniCastControllerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout controlContainer, ConstraintLayout introSkipButton,
      AppCompatTextView introSkipTextView, LoadingDotIndicatorView loadingIndicator,
      AppCompatImageView playButton, ProgressBar playProgressBar, AppCompatImageView rewindButton,
      AppCompatImageView rightAllow, Placeholder rightPlaceholder, TextView subtitleView,
      TextView titleView, AppCompatImageView topAllow, View topShadow) {
    // The superclass must be constructed before any view field is assigned, because the Java
    // language requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.controlContainer = controlContainer;
    this.introSkipButton = introSkipButton;
    this.introSkipTextView = introSkipTextView;
    this.loadingIndicator = loadingIndicator;
    this.playButton = playButton;
    this.playProgressBar = playProgressBar;
    this.rewindButton = rewindButton;
    this.rightAllow = rightAllow;
    this.rightPlaceholder = rightPlaceholder;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.topAllow = topAllow;
    this.topShadow = topShadow;
  }

  @NonNull
  public static ViewMiniCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so any binding adapters registered on it apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewMiniCastControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add the returned root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewMiniCastControllerBinding bind(@NonNull View view) {
    // Wraps a view already inflated from view_mini_cast_controller instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMiniCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // inflateInternal inflates R.layout.view_mini_cast_controller through the given inflater and
    // returns the binding created for it, typed as this class.
    return ViewDataBinding.<ViewMiniCastControllerBinding>inflateInternal(inflater, R.layout.view_mini_cast_controller, root, attachToRoot, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ViewMiniCastControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    return ViewDataBinding.<ViewMiniCastControllerBinding>inflateInternal(inflater, R.layout.view_mini_cast_controller, null, false, _bindingComponent);
  }

  @Deprecated
  public static ViewMiniCastControllerBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes that view was inflated from view_mini_cast_controller. The layout id tells
    // ViewDataBinding which binding class to build.
    return (ViewMiniCastControllerBinding)bind(_bindingComponent, view, R.layout.view_mini_cast_controller);
  }
}
