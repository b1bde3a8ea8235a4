/*
 * Holds typed handles to the views of the horizontal category product item layout and two bindable
 * variables, and provides static factories that inflate the layout or wrap an inflated view.
 * inflate overloads without a component forward to ones using DataBindingUtil's default component.
 * Those end in ViewDataBinding.inflateInternal with this layout id, which builds the concrete
 * binding. The variable setters are abstract, so a subclass decides how a change marks dirty state
 * and triggers a rebind. The getters only return the protected fields that the subclass writes.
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
import com.nhn.android.navertv.base.ui.view.PosterBadgeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutCategoryProductHorizontalItemBinding extends ViewDataBinding {
  /**
   * View handles are final and non-null, and the constructor assigns each one once from the views
   * mapped out of the layout.
   */
  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbingBadge;

  @NonNull
  public final ConstraintLayout homeProductContainer;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final ConstraintLayout priceDownBadgeContainer;

  @NonNull
  public final View priceDownBadgeIcon;

  @NonNull
  public final TextView priceDownBadgeText;

  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  /**
   * The concrete binding turns this flag into the visibility of the price-down badge container,
   * which is VISIBLE when it is true and GONE when it is false.
   */
  @Bindable
  protected boolean mHasPriceDown;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the concrete subclass
   * passes 0.
   */
  protected LayoutCategoryProductHorizontalItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adultPosterBadge, View captionOrDubbingBadge,
      ConstraintLayout homeProductContainer, PosterBadgeView posterBadge,
      SimpleDraweeView posterImage, TextView posterTitle,
      ConstraintLayout priceDownBadgeContainer, View priceDownBadgeIcon,
      TextView priceDownBadgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.homeProductContainer = homeProductContainer;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
    this.priceDownBadgeContainer = priceDownBadgeContainer;
    this.priceDownBadgeIcon = priceDownBadgeIcon;
    this.priceDownBadgeText = priceDownBadgeText;
  }

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  public boolean getHasPriceDown() {
    return mHasPriceDown;
  }

  public abstract void setHasPriceDown(boolean hasPriceDown);

  @NonNull
  public static LayoutCategoryProductHorizontalItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root params are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCategoryProductHorizontalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCategoryProductHorizontalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCategoryProductHorizontalItemBinding>inflateInternal(inflater, R.layout.layout_category_product_horizontal_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCategoryProductHorizontalItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<LayoutCategoryProductHorizontalItemBinding>inflateInternal(inflater, R.layout.layout_category_product_horizontal_item, null, false, component);
  }

  public static LayoutCategoryProductHorizontalItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCategoryProductHorizontalItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of layout_category_product_horizontal_item.
    return (LayoutCategoryProductHorizontalItemBinding)bind(component, view, R.layout.layout_category_product_horizontal_item);
  }
}
