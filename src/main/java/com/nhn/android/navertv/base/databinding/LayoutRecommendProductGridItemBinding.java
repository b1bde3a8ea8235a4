/*
 * Declares the data binding for the recommend product grid item layout: public references to its
 * views plus three bindable values, an accessibility element type and two price flags. The setters
 * are abstract and the getters return the stored fields, so a concrete subclass decides how a set
 * value reaches the views. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call into
 * ViewDataBinding with this layout's resource ID.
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

public abstract class LayoutRecommendProductGridItemBinding extends ViewDataBinding {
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

  /**
   * Protected so subclass setters can store the value and read it back when binding views.
   */
  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  @Bindable
  protected boolean mHasOfferPrice;

  @Bindable
  protected boolean mHasOriginPrice;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding tracks for this binding.
   */
  protected LayoutRecommendProductGridItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adultPosterBadge, View captionOrDubbingBadge,
      CashTextView originalPrice, PosterBadgeView posterBadge, SimpleDraweeView posterImage,
      TextView posterTitle, CashTextView price, TextView priceLabel,
      ConstraintLayout productContainer) {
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
  }

  /**
   * Abstract: the subclass decides when and how the views react to a new value.
   */
  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    // Returns null until a type has been set.
    return mAccessibilityElementType;
  }

  public abstract void setHasOfferPrice(boolean hasOfferPrice);

  /**
   * Boolean bindables read false before any setter runs.
   */
  public boolean getHasOfferPrice() {
    return mHasOfferPrice;
  }

  public abstract void setHasOriginPrice(boolean hasOriginPrice);

  public boolean getHasOriginPrice() {
    return mHasOriginPrice;
  }

  @NonNull
  public static LayoutRecommendProductGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and attachToRoot false, so the result is a detached view tree.
    return ViewDataBinding.<LayoutRecommendProductGridItemBinding>inflateInternal(inflater, R.layout.layout_recommend_product_grid_item, null, false, component);
  }

  @NonNull
  public static LayoutRecommendProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRecommendProductGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with this layout's resource ID.
    return ViewDataBinding.<LayoutRecommendProductGridItemBinding>inflateInternal(inflater, R.layout.layout_recommend_product_grid_item, root, attachToRoot, component);
  }

  public static LayoutRecommendProductGridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecommendProductGridItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast assumes the view came from this layout.
    return (LayoutRecommendProductGridItemBinding)bind(component, view, R.layout.layout_recommend_product_grid_item);
  }
}
