/*
 * Declares the binding for a category product list item: fourteen view references for the poster,
 * the title badges, the director and actor rows and the price area, plus three bindable variables
 * for an accessibility type, a ContentsPrice and a discount flag. Getters read the protected
 * fields directly. Each setter is abstract, so the concrete binding decides whether a change marks
 * views dirty and schedules a rebind. Static inflate and bind overloads tie instances to the
 * layout_category_product_list_item resource and cast the library result to this type, using the
 * default component when none is passed.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.model.ContentsPrice;
import com.nhn.android.navertv.ui.view.CashTextView;
import com.nhn.android.navertv.ui.view.PosterBadgeView;

public abstract class LayoutCategoryProductListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actorsName;

  @NonNull
  public final TextView actorsTitle;

  @NonNull
  public final ImageView adultTitleBadge;

  @NonNull
  public final ImageView captionOrDubbing;

  @NonNull
  public final TextView directorsName;

  @NonNull
  public final TextView directorsTitle;

  /**
   * Price before discount. The concrete binding shows or hides it from the bound ContentsPrice and
   * sets its text from it.
   */
  @NonNull
  public final CashTextView originalPrice;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final ConstraintLayout posterTitleContainer;

  @NonNull
  public final CashTextView price;

  @NonNull
  public final TextView priceLabel;

  /**
   * Root of the layout; the concrete binding takes it from slot 0 of the mapped views.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  @Bindable
  protected ContentsPrice mContentsPrice;

  /**
   * Stays false until setIsDiscountExist is called.
   */
  @Bindable
  protected boolean mIsDiscountExist;

  protected LayoutCategoryProductListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actorsName, TextView actorsTitle, ImageView adultTitleBadge,
      ImageView captionOrDubbing, TextView directorsName, TextView directorsTitle,
      CashTextView originalPrice, PosterBadgeView posterBadge, SimpleDraweeView posterImage,
      TextView posterTitle, ConstraintLayout posterTitleContainer, CashTextView price,
      TextView priceLabel, ConstraintLayout rootContainer) {
    // _localFieldCount is the number of observable objects the base class watches for changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.actorsName = actorsName;
    this.actorsTitle = actorsTitle;
    this.adultTitleBadge = adultTitleBadge;
    this.captionOrDubbing = captionOrDubbing;
    this.directorsName = directorsName;
    this.directorsTitle = directorsTitle;
    this.originalPrice = originalPrice;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
    this.posterTitleContainer = posterTitleContainer;
    this.price = price;
    this.priceLabel = priceLabel;
    this.rootContainer = rootContainer;
  }

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  @Nullable
  public ContentsPrice getContentsPrice() {
    return mContentsPrice;
  }

  /**
   * The concrete binding marks the price views dirty here and requests a rebind.
   */
  public abstract void setContentsPrice(@Nullable ContentsPrice contentsPrice);

  public boolean getIsDiscountExist() {
    return mIsDiscountExist;
  }

  public abstract void setIsDiscountExist(boolean isDiscountExist);

  @NonNull
  public static LayoutCategoryProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutCategoryProductListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_category_product_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCategoryProductListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCategoryProductListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so the caller must add binding.getRoot() to a container
    // itself.
    return (LayoutCategoryProductListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_category_product_list_item, null, false, component);
  }

  public static LayoutCategoryProductListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCategoryProductListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one.
    return (LayoutCategoryProductListItemBinding)bind(component, view, R.layout.layout_category_product_list_item);
  }
}
