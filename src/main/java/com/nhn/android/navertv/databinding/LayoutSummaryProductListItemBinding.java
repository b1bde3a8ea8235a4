/*
 * Declares the binding type for the summary product list item: seven views fixed when the binding
 * is built and a bindable showRating flag. The getter only reads the stored flag; the abstract
 * setter is where a subclass stores it and schedules the views to follow. Every static inflate and
 * bind helper targets R.layout.layout_summary_product_list_item, and the helpers without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

public abstract class LayoutSummaryProductListItemBinding extends ViewDataBinding {
  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbing;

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
   * Written by the subclass setter and read back by getShowRating.
   */
  @Bindable
  protected boolean mShowRating;

  /**
   * A subclass supplies the views in exactly this parameter order, so reordering here requires the
   * same change in every caller.
   */
  protected LayoutSummaryProductListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adultPosterBadge, View captionOrDubbing,
      SimpleDraweeView posterImage, View ratingStarIcon, TextView ratingText,
      ConstraintLayout summaryProductContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbing = captionOrDubbing;
    this.posterImage = posterImage;
    this.ratingStarIcon = ratingStarIcon;
    this.ratingText = ratingText;
    this.summaryProductContainer = summaryProductContainer;
    this.title = title;
  }

  /**
   * Left abstract so that storing the value can go together with marking the views dirty and
   * requesting a rebind.
   */
  public abstract void setShowRating(boolean showRating);

  public boolean getShowRating() {
    // Reflects the last call to the setter, whether or not a rebind has applied it to the views
    // yet.
    return mShowRating;
  }

  @NonNull
  public static LayoutSummaryProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSummaryProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSummaryProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_summary_product_list_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSummaryProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_summary_product_list_item, null, false, component);
  }

  public static LayoutSummaryProductListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSummaryProductListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast throws ClassCastException if the returned binding is of another type.
    return (LayoutSummaryProductListItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_summary_product_list_item);
  }
}
