/*
 * Abstract data binding for a product grid item that exposes its poster, price, badge and rating
 * views along with four bindable variables: an accessibility element type and three booleans.
 * Getters read the protected fields directly, while the setters are abstract and left to a
 * subclass, which decides how a new value reaches the views. The static inflate and bind overloads
 * resolve this layout's resource id through ViewDataBinding. They fill in DataBindingUtil's
 * default component when none is given.
 */
package com.nhn.android.navertv.base.databinding;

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
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.ui.view.CashTextView;
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

public abstract class LayoutMoreProductGridItemBinding extends ViewDataBinding {
  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  /**
   * Booleans default to false until a value is stored.
   */
  @Bindable
  protected boolean mHasOfferPrice;

  @Bindable
  protected boolean mHasOriginPrice;

  @Bindable
  protected boolean mShowRating;

  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbingBadge;

  @NonNull
  public final CashTextView originalPrice;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final CashTextView price;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final View ratingStarIcon;

  @NonNull
  public final TextView ratingText;

  /**
   * Views are stored as passed, so a subclass must supply them in this parameter order.
   */
  protected LayoutMoreProductGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adultPosterBadge, View captionOrDubbingBadge,
      CashTextView originalPrice, PosterBadgeView posterBadge, SimpleDraweeView posterImage,
      TextView posterTitle, CashTextView price, TextView priceLabel,
      ConstraintLayout productContainer, View ratingStarIcon, TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.originalPrice = originalPrice;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
    this.price = price;
    this.priceLabel = priceLabel;
    this.productContainer = productContainer;
    this.ratingStarIcon = ratingStarIcon;
    this.ratingText = ratingText;
  }

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    // Returns whatever the protected field holds, or null before any value is stored.
    return mAccessibilityElementType;
  }

  /**
   * This is abstract, and the getter above only sees a new value if the implementation writes the
   * protected field.
   */
  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  public boolean getHasOfferPrice() {
    return mHasOfferPrice;
  }

  public abstract void setHasOfferPrice(boolean hasOfferPrice);

  public boolean getHasOriginPrice() {
    return mHasOriginPrice;
  }

  public abstract void setHasOriginPrice(boolean hasOriginPrice);

  public boolean getShowRating() {
    return mShowRating;
  }

  public abstract void setShowRating(boolean showRating);

  @NonNull
  public static LayoutMoreProductGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, and the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMoreProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMoreProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout for root, attaching only if attachToRoot is true, and returns the
    // binding typed to this class.
    return ViewDataBinding.<LayoutMoreProductGridItemBinding>inflateInternal(inflater, R.layout.layout_more_product_grid_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMoreProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the caller adds the root to a view tree.
    return ViewDataBinding.<LayoutMoreProductGridItemBinding>inflateInternal(inflater, R.layout.layout_more_product_grid_item, null, false, component);
  }

  public static LayoutMoreProductGridItemBinding bind(@NonNull View view) {
    // Binds a view that already exists, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoreProductGridItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutMoreProductGridItemBinding)bind(component, view, R.layout.layout_more_product_grid_item);
  }
}
