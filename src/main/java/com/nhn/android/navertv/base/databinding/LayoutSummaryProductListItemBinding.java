/*
 * Declares the data-binding type for the summary product list item, which holds the same views as
 * the grid item plus two bindable flags, isExclusive and showRating. The flags live in this base
 * with getters, while their setters are abstract, so a concrete subclass decides how they reach
 * the views. Instances come from the inflate overloads, which load the list item layout, or from
 * bind on a view inflated from that layout. DataBindingUtil's default component is used wherever
 * none is passed.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutSummaryProductListItemBinding extends ViewDataBinding {

  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final ImageView captionOrDubbingBadge;

  @NonNull
  public final View exclusiveBadge;

  @NonNull
  public final Group exclusiveGroup;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final View ratingStarIcon;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final ConstraintLayout summaryProductContainer;

  @NonNull
  public final TextView title;

  /**
   * Both flags start false, the Java default, until a setter runs.
   */
  @Bindable
  protected boolean mIsExclusive;

  @Bindable
  protected boolean mShowRating;

  protected LayoutSummaryProductListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundGradient, ImageView captionOrDubbingBadge,
      View exclusiveBadge, Group exclusiveGroup, SimpleDraweeView posterImage, View ratingStarIcon,
      TextView ratingText, ConstraintLayout summaryProductContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundGradient = backgroundGradient;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.exclusiveBadge = exclusiveBadge;
    this.exclusiveGroup = exclusiveGroup;
    this.posterImage = posterImage;
    this.ratingStarIcon = ratingStarIcon;
    this.ratingText = ratingText;
    this.summaryProductContainer = summaryProductContainer;
    this.title = title;
  }

  /**
   * An implementation must store the value in mIsExclusive for getIsExclusive to report it.
   */
  public abstract void setIsExclusive(boolean isExclusive);

  public boolean getIsExclusive() {
    return mIsExclusive;
  }

  /**
   * As with isExclusive, getShowRating only reports what the implementation stored in mShowRating.
   */
  public abstract void setShowRating(boolean showRating);

  public boolean getShowRating() {
    return mShowRating;
  }

  @NonNull
  public static LayoutSummaryProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSummaryProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Loads the list item layout with the given parent and attach flag, keeping the usual
    // LayoutInflater meaning of both.
    return ViewDataBinding.<LayoutSummaryProductListItemBinding>inflateInternal(inflater, R.layout.layout_summary_product_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSummaryProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSummaryProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds a detached binding with no parent and no attaching, so the caller places the root.
    return ViewDataBinding.<LayoutSummaryProductListItemBinding>inflateInternal(inflater, R.layout.layout_summary_product_list_item, null, false, component);
  }

  public static LayoutSummaryProductListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSummaryProductListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The general binding the library returns is cast to this layout's binding type.
    return (LayoutSummaryProductListItemBinding)bind(component, view, R.layout.layout_summary_product_list_item);
  }
}
