/*
 * Declares the binding type for the summary product grid item: seven views fixed at construction
 * and a bindable showRating flag. getShowRating reads the stored flag, while the abstract
 * setShowRating leaves storing it and marking the views for a rebind to the subclass. The static
 * inflate and bind helpers all resolve to R.layout.layout_summary_product_grid_item, and those
 * without a component argument use DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutSummaryProductGridItemBinding extends ViewDataBinding {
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
   * Read by getShowRating; the subclass setter writes it before requesting a rebind.
   */
  @Bindable
  protected boolean mShowRating;

  /**
   * The subclass passes the views in this parameter order from its slot array, so changing the
   * order here must be matched there.
   */
  protected LayoutSummaryProductGridItemBinding(Object _bindingComponent, View _root,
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
   * Abstract so the subclass can record a dirty bit and request a rebind along with storing the
   * value.
   */
  public abstract void setShowRating(boolean showRating);

  public boolean getShowRating() {
    // Returns the last value set even when the views have not yet been rebound to it.
    return mShowRating;
  }

  @NonNull
  public static LayoutSummaryProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSummaryProductGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSummaryProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_summary_product_grid_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSummaryProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated view unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_summary_product_grid_item, null, false, component);
  }

  public static LayoutSummaryProductGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSummaryProductGridItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // A binding of another type fails this cast with ClassCastException.
    return (LayoutSummaryProductGridItemBinding)ViewDataBinding.bind(component, view, R.layout.layout_summary_product_grid_item);
  }
}
