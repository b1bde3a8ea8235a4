/*
 * Abstract binding for the animatable search input layout, holding final references to its seven
 * views and offering static bind and inflate entry points. Every entry point ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.view_animatable_search_input and casts the
 * result to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subtype supplies the views through the
 * constructor.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.BackKeyEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ViewAnimatableSearchInputBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout animatableContainer;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final FrameLayout clearButton;

  @NonNull
  public final AppCompatImageView clearButtonImage;

  @NonNull
  public final View iconImage;

  @NonNull
  public final View inputContainerBackground;

  @NonNull
  public final BackKeyEditText searchQueryInput;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * view fields below are assigned once here and cannot change afterwards.
   */
  protected ViewAnimatableSearchInputBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout animatableContainer, TextView cancelButton,
      FrameLayout clearButton, AppCompatImageView clearButtonImage, View iconImage,
      View inputContainerBackground, BackKeyEditText searchQueryInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatableContainer = animatableContainer;
    this.cancelButton = cancelButton;
    this.clearButton = clearButton;
    this.clearButtonImage = clearButtonImage;
    this.iconImage = iconImage;
    this.inputContainerBackground = inputContainerBackground;
    this.searchQueryInput = searchQueryInput;
  }

  /**
   * Wraps a view that is already inflated from this layout. The default component is whatever
   * DataBindingUtil currently holds, which may be null.
   */
  public static ViewAnimatableSearchInputBinding bind(@NonNull View rootView) {
    return bind(rootView, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAnimatableSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAnimatableSearchInputBinding bind(@NonNull View rootView,
      @Nullable Object component) {
    // The cast assumes the binding created for this layout id is this type or a subclass of it.
    return (ViewAnimatableSearchInputBinding)bind(component, rootView, R.layout.view_animatable_search_input);
  }

  @NonNull
  @Deprecated
  public static ViewAnimatableSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root still supplies layout params for the inflated view.
    return (ViewAnimatableSearchInputBinding)inflateInternal(inflater, R.layout.view_animatable_search_input, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAnimatableSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAnimatableSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a container until a
    // caller adds it to one.
    return (ViewAnimatableSearchInputBinding)inflateInternal(inflater, R.layout.view_animatable_search_input, null, false, component);
  }
}
