/*
 * Holds typed handles to the views of the category product item layout, including poster, title,
 * rating and two price views, plus six bindable variables, and provides static factories that
 * inflate or wrap the layout. inflate overloads without a component fall back to DataBindingUtil's
 * default component and end in ViewDataBinding.inflateInternal with layout_category_product_item,
 * which builds the concrete subclass. bind wraps an existing root view the same way. Each variable
 * has a concrete getter that reads a protected field and an abstract setter, so the subclass owns
 * dirty tracking and the view updates.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.ui.view.CashTextView;
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutCategoryProductItemBinding extends ViewDataBinding {
  /**
   * Every view handle is final and non-null and is set once by the constructor.
   */
  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbingBadge;

  @NonNull
  public final ConstraintLayout categoryProductContainer;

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
  public final View ratingStarIcon;

  @NonNull
  public final TextView ratingText;

  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  @Bindable
  protected boolean mIsDiscountExist;

  @Bindable
  protected boolean mIsFree;

  @Bindable
  protected boolean mShowOriginalPrice;

  @Bindable
  protected boolean mShowPrice;

  @Bindable
  protected boolean mShowRating;

  /**
   * Stores each view argument unchanged; the subclass must pass its mapped views in exactly this
   * parameter order.
   */
  protected LayoutCategoryProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adultPosterBadge, View captionOrDubbingBadge,
      ConstraintLayout categoryProductContainer, CashTextView originalPrice,
      PosterBadgeView posterBadge, SimpleDraweeView posterImage, TextView posterTitle,
      CashTextView price, TextView priceLabel, View ratingStarIcon, TextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.categoryProductContainer = categoryProductContainer;
    this.originalPrice = originalPrice;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
    this.price = price;
    this.priceLabel = priceLabel;
    this.ratingStarIcon = ratingStarIcon;
    this.ratingText = ratingText;
  }

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  public boolean getIsDiscountExist() {
    return mIsDiscountExist;
  }

  /**
   * An abstract setter leaves it to the subclass to decide how a change reaches the views.
   */
  public abstract void setIsDiscountExist(boolean isDiscountExist);

  public boolean getIsFree() {
    return mIsFree;
  }

  public abstract void setIsFree(boolean isFree);

  public boolean getShowOriginalPrice() {
    return mShowOriginalPrice;
  }

  public abstract void setShowOriginalPrice(boolean showOriginalPrice);

  public boolean getShowPrice() {
    return mShowPrice;
  }

  public abstract void setShowPrice(boolean showPrice);

  public boolean getShowRating() {
    return mShowRating;
  }

  public abstract void setShowRating(boolean showRating);

  @NonNull
  public static LayoutCategoryProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller adds the returned root view to a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCategoryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true, the inflated root is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCategoryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both overloads that take a component end here with the same layout id; they differ only in
    // parent and attach flag.
    return ViewDataBinding.<LayoutCategoryProductItemBinding>inflateInternal(inflater, R.layout.layout_category_product_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCategoryProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCategoryProductItemBinding>inflateInternal(inflater, R.layout.layout_category_product_item, null, false, component);
  }

  public static LayoutCategoryProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCategoryProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of layout_category_product_item.
    return (LayoutCategoryProductItemBinding)bind(component, view, R.layout.layout_category_product_item);
  }
}
