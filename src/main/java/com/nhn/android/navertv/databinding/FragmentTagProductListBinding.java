/*
 * Declares fourteen typed view handles for the fragment_tag_product_list layout, plus the static
 * inflate and bind entry points that create a binding for it. No variables are declared, so the
 * binding only gives access to views. Each overload passes DataBindingUtil's default component
 * when none is given and ends in inflateInternal or bind with R.layout.fragment_tag_product_list.
 * The concrete subclass fills every field from its mapped slot array.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.NestedCoordinatorLayout;

public abstract class FragmentTagProductListBinding extends ViewDataBinding {
  /**
   * Filled from slot 9, found by R.id.app_bar.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View, so callers get only View methods; filled from slot 14.
   */
  @NonNull
  public final View arrowIcon;

  /**
   * Filled from slot 3 and typed as plain View.
   */
  @NonNull
  public final View backButton;

  /**
   * Filled from slot 4 and typed as plain View.
   */
  @NonNull
  public final View backButtonClickBoundary;

  /**
   * Filled from slot 10.
   */
  @NonNull
  public final ConstraintLayout categoryProductHeaderContainer;

  /**
   * Filled from slot 8; this is not the layout root, which the subclass keeps privately from slot
   * 0.
   */
  @NonNull
  public final NestedCoordinatorLayout homeRootContainer;

  /**
   * Filled from slot 5; rightGuideLine comes from slot 6.
   */
  @NonNull
  public final Guideline leftGuideLine;

  /**
   * Slot 1, the only view here with a binding applied: the subclass sets its item animator on a
   * full rebind.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Guideline rightGuideLine;

  /**
   * The label from slot 13 sits inside the container from slot 12.
   */
  @NonNull
  public final TextView sortLabel;

  @NonNull
  public final ConstraintLayout sortLabelContainer;

  /**
   * Filled from slot 2.
   */
  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final View titleBackWithViewSeparatorLine;

  /**
   * Filled from slot 11.
   */
  @NonNull
  public final TextView totalProductCount;

  /**
   * Four parameters share the plain View type, so swapping any two of them in a caller compiles
   * and runs but hands back the wrong views; keep the order matched to the subclass call.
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
    // Inflates with no parent and without attaching.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTagProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTagProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The single inflating path; the other inflate overloads delegate here or to its no-parent
    // sibling.
    return ViewDataBinding.<FragmentTagProductListBinding>inflateInternal(inflater, R.layout.fragment_tag_product_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTagProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTagProductListBinding>inflateInternal(inflater, R.layout.fragment_tag_product_list, null, false, component);
  }

  public static FragmentTagProductListBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTagProductListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_tag_product_list.
    return (FragmentTagProductListBinding)bind(component, view, R.layout.fragment_tag_product_list);
  }
}
