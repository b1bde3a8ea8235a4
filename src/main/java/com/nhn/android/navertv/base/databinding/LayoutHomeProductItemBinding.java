/*
 * Holds typed references to the views of the home product item layout, plus four bindable values:
 * accessibility element type, contents price, whether the price is shown, and whether any item in
 * the list is discounted. The static inflate and bind methods create an instance through the data
 * binding library for layout_home_product_item. The value setters are abstract; the subclass
 * implements them to store the value, mark it dirty and schedule a rebind. The getters return the
 * protected fields that those setters write.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.base.ui.model.ContentsPrice;
import com.nhn.android.navertv.base.ui.view.CashTextView;
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutHomeProductItemBinding extends ViewDataBinding {
  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbingBadge;

  @NonNull
  public final ConstraintLayout homeProductContainer;

  @NonNull
  public final CashTextView originalPrice;

  @NonNull
  public final ConstraintLayout postInfoContainer;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final RatingBar posterRatingStar;

  @NonNull
  public final TextView posterRatingValue;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final CashTextView priceText;

  @NonNull
  public final TextView rankingText;

  @NonNull
  public final ConstraintLayout recommendBadgeContainer;

  @NonNull
  public final View recommendBadgePriceCutIcon;

  @NonNull
  public final TextView recommendBadgeText;

  /**
   * Passed to AccessibilityBindingAdapter for the container view whenever it or the whole binding
   * is invalidated.
   */
  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  /**
   * Source of the price texts, the free, reservation, purchase and discount checks, and the label
   * wording; null is allowed and is treated as not free, not reserved and not discounted.
   */
  @Bindable
  protected ContentsPrice mContentsPrice;

  /**
   * Controls the visibility of the price label and price text, and gates whether the original
   * price can be visible at all.
   */
  @Bindable
  protected boolean mShowContentsPrice;

  /**
   * Used only when this item is shown with a price but is not discounted: true makes the original
   * price INVISIBLE so it keeps its space, false makes it GONE.
   */
  @Bindable
  protected boolean mIsExistDiscountProductInItems;

  /**
   * The subclass fills the view arguments by casting slots of its bindings array, so the parameter
   * order here must match the slot order it uses.
   */
  protected LayoutHomeProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View adultPosterBadge, View captionOrDubbingBadge,
      ConstraintLayout homeProductContainer, CashTextView originalPrice,
      ConstraintLayout postInfoContainer, PosterBadgeView posterBadge,
      SimpleDraweeView posterImage, RatingBar posterRatingStar, TextView posterRatingValue,
      TextView posterTitle, TextView priceLabel, CashTextView priceText, TextView rankingText,
      ConstraintLayout recommendBadgeContainer, View recommendBadgePriceCutIcon,
      TextView recommendBadgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.homeProductContainer = homeProductContainer;
    this.originalPrice = originalPrice;
    this.postInfoContainer = postInfoContainer;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterRatingStar = posterRatingStar;
    this.posterRatingValue = posterRatingValue;
    this.posterTitle = posterTitle;
    this.priceLabel = priceLabel;
    this.priceText = priceText;
    this.rankingText = rankingText;
    this.recommendBadgeContainer = recommendBadgeContainer;
    this.recommendBadgePriceCutIcon = recommendBadgePriceCutIcon;
    this.recommendBadgeText = recommendBadgeText;
  }

  /**
   * The subclass implementation stores the value, sets dirty bit 0x1 and schedules a rebind rather
   * than updating the container immediately.
   */
  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  public abstract void setContentsPrice(@Nullable ContentsPrice contentsPrice);

  @Nullable
  public ContentsPrice getContentsPrice() {
    return mContentsPrice;
  }

  public abstract void setShowContentsPrice(boolean showContentsPrice);

  public boolean getShowContentsPrice() {
    return mShowContentsPrice;
  }

  public abstract void setIsExistDiscountProductInItems(boolean isExistDiscountProductInItems);

  public boolean getIsExistDiscountProductInItems() {
    return mIsExistDiscountProductInItems;
  }

  /**
   * Uses the default binding component; the parent's layout params apply to the inflated root only
   * when root is non-null.
   */
  @NonNull
  public static LayoutHomeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHomeProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the overload below; the component may be null.
   */
  @NonNull
  @Deprecated
  public static LayoutHomeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeProductItemBinding>inflateInternal(inflater, R.layout.layout_home_product_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHomeProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout params from a container until it is
    // added to one.
    return ViewDataBinding.<LayoutHomeProductItemBinding>inflateInternal(inflater, R.layout.layout_home_product_item, null, false, component);
  }

  /**
   * The view passed in must be the root of an already inflated layout_home_product_item.
   */
  public static LayoutHomeProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, so the result is cast to this type.
    return (LayoutHomeProductItemBinding)bind(component, view, R.layout.layout_home_product_item);
  }
}
