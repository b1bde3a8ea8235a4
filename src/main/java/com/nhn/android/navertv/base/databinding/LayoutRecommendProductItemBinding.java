/*
 * Declares the data binding for the recommend product item layout. It holds public references to
 * twelve views and six bindable values: an accessibility element type and flags for offer price,
 * original price, price drop, reservation and discount category. Each setter is abstract, leaving
 * a subclass to decide how values reach the views, while each getter returns its protected field.
 * The inflate and bind overloads without a component argument use DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass this layout's resource ID to
 * ViewDataBinding.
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

public abstract class LayoutRecommendProductItemBinding extends ViewDataBinding {
  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbingBadge;

  @NonNull
  public final ConstraintLayout homeProductContainer;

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
  public final View priceDownBadgeIcon;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final ConstraintLayout recommendBadgeContainer;

  @NonNull
  public final TextView recommendBadgeText;

  /**
   * Protected so a subclass can write the value and read it when updating views; null until a type
   * is stored.
   */
  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  /**
   * The boolean bindables read false until something stores a value.
   */
  @Bindable
  protected boolean mHasOfferPrice;

  @Bindable
  protected boolean mHasOriginPrice;

  @Bindable
  protected boolean mHasPriceDown;

  @Bindable
  protected boolean mHasReservation;

  @Bindable
  protected boolean mIsDiscountCategory;

  /**
   * Receives views that are already resolved; _localFieldCount tells ViewDataBinding how many
   * observable fields to track.
   */
  protected LayoutRecommendProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adultPosterBadge, View captionOrDubbingBadge,
      ConstraintLayout homeProductContainer, CashTextView originalPrice,
      PosterBadgeView posterBadge, SimpleDraweeView posterImage, TextView posterTitle,
      CashTextView price, View priceDownBadgeIcon, TextView priceLabel,
      ConstraintLayout recommendBadgeContainer, TextView recommendBadgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.homeProductContainer = homeProductContainer;
    this.originalPrice = originalPrice;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
    this.price = price;
    this.priceDownBadgeIcon = priceDownBadgeIcon;
    this.priceLabel = priceLabel;
    this.recommendBadgeContainer = recommendBadgeContainer;
    this.recommendBadgeText = recommendBadgeText;
  }

  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  public abstract void setHasOfferPrice(boolean hasOfferPrice);

  public boolean getHasOfferPrice() {
    return mHasOfferPrice;
  }

  public abstract void setHasOriginPrice(boolean hasOriginPrice);

  public boolean getHasOriginPrice() {
    return mHasOriginPrice;
  }

  /**
   * The getter returns only its field, so what it reports depends on the subclass setter storing
   * the value.
   */
  public abstract void setHasPriceDown(boolean hasPriceDown);

  public boolean getHasPriceDown() {
    return mHasPriceDown;
  }

  public abstract void setHasReservation(boolean hasReservation);

  public boolean getHasReservation() {
    return mHasReservation;
  }

  public abstract void setIsDiscountCategory(boolean isDiscountCategory);

  public boolean getIsDiscountCategory() {
    return mIsDiscountCategory;
  }

  @NonNull
  public static LayoutRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false give a detached view tree with no parent layout
    // parameters.
    return ViewDataBinding.<LayoutRecommendProductItemBinding>inflateInternal(inflater, R.layout.layout_recommend_product_item, null, false, component);
  }

  @NonNull
  public static LayoutRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with the same layout ID.
    return ViewDataBinding.<LayoutRecommendProductItemBinding>inflateInternal(inflater, R.layout.layout_recommend_product_item, root, attachToRoot, component);
  }

  public static LayoutRecommendProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes it came from this layout.
    return (LayoutRecommendProductItemBinding)bind(component, view, R.layout.layout_recommend_product_item);
  }
}
