/*
 * Declares typed fields for every view of the fragment_tag_product_list layout (app bar, header
 * with title and back button, guidelines, product count, sort label with arrow, recycler view)
 * together with static factories that create bindings for it. A concrete subclass supplies the
 * views through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. The overloads that take no component pass DataBindingUtil's default
 * component to the deprecated overloads that do take one.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.NestedCoordinatorLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract, so instances come only from the inflate and bind factories, which produce the layout's
 * concrete subclass, such as FragmentTagProductListBindingImpl.
 */
public abstract class FragmentTagProductListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View arrowIcon;

  @NonNull
  public final View backButton;

  @NonNull
  public final View backButtonClickBoundary;

  @NonNull
  public final ConstraintLayout categoryProductHeaderContainer;

  @NonNull
  public final NestedCoordinatorLayout homeRootContainer;

  @NonNull
  public final Guideline leftGuideLine;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline rightGuideLine;

  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final ConstraintLayout sortLabelContainer;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View titleBackWithViewSeparatorLine;

  @NonNull
  public final TextView totalProductCount;

  /**
   * Subclasses must pass the views in exactly this parameter order; _localFieldCount is the number
   * of observable fields the base class tracks for this binding.
   */
  protected FragmentTagProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View arrowIcon, View backButton, View backButtonClickBoundary,
      ConstraintLayout categoryProductHeaderContainer, NestedCoordinatorLayout homeRootContainer,
      Guideline leftGuideLine, RecyclerView recyclerView, Guideline rightGuideLine,
      TextView sortLabel, ConstraintLayout sortLabelContainer, AppCompatTextView title,
      View titleBackWithViewSeparatorLine, TextView totalProductCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.arrowIcon = arrowIcon;
    this.backButton = backButton;
    this.backButtonClickBoundary = backButtonClickBoundary;
    this.categoryProductHeaderContainer = categoryProductHeaderContainer;
    this.homeRootContainer = homeRootContainer;
    this.leftGuideLine = leftGuideLine;
    this.recyclerView = recyclerView;
    this.rightGuideLine = rightGuideLine;
    this.sortLabel = sortLabel;
    this.sortLabelContainer = sortLabelContainer;
    this.title = title;
    this.titleBackWithViewSeparatorLine = titleBackWithViewSeparatorLine;
    this.totalProductCount = totalProductCount;
  }

  @NonNull
  public static FragmentTagProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the component overload below, which inflates with no parent and no attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTagProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument call, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTagProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding; when attachToRoot is true,
    // root must be non-null.
    return ViewDataBinding.<FragmentTagProductListBinding>inflateInternal(inflater, R.layout.fragment_tag_product_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTagProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // result stays detached.
    return ViewDataBinding.<FragmentTagProductListBinding>inflateInternal(inflater, R.layout.fragment_tag_product_list, null, false, component);
  }

  /**
   * For a view already inflated from this layout; the default component is used.
   */
  public static FragmentTagProductListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because ViewDataBinding.bind is declared with a general binding return
    // type.
    return (FragmentTagProductListBinding)bind(component, view, R.layout.fragment_tag_product_list);
  }
}
