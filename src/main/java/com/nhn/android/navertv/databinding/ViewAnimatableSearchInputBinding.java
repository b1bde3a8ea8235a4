/*
 * Typed holder for the seven views of the view_animatable_search_input layout, among them the
 * BackKeyEditText query input, the clear button with its image, and the cancel text. A subclass
 * finds the views and passes them to the protected constructor. The static bind and inflate
 * methods pass R.layout.view_animatable_search_input to the data binding library and cast the
 * result back to this type. Overloads without a component fill one in with
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.BackKeyEditText;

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
   * Subclasses pass views already looked up in the inflated tree, in this fixed order;
   * _localFieldCount is the number of observable fields the binding watches, and the shown
   * subclass passes zero.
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

  public static ViewAnimatableSearchInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAnimatableSearchInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library, choosing the binding class from this layout id, built
    // one for view_animatable_search_input.
    return (ViewAnimatableSearchInputBinding)bind(component, view, R.layout.view_animatable_search_input);
  }

  @NonNull
  public static ViewAnimatableSearchInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAnimatableSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewAnimatableSearchInputBinding)inflateInternal(inflater, R.layout.view_animatable_search_input, null, false, component);
  }

  @NonNull
  public static ViewAnimatableSearchInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAnimatableSearchInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root at once; either way the binding
    // is returned, and getRoot() reaches the top view.
    return (ViewAnimatableSearchInputBinding)inflateInternal(inflater, R.layout.view_animatable_search_input, root, attachToRoot, component);
  }
}
