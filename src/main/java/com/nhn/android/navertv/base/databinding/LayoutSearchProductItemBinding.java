package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Placeholder;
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

/**
 * Holds the views of a search product item together with six bindable values: an accessibility
 * element type and five booleans that switch parts of the item on or off. Callers set these values
 * through the abstract setters, and the subclass records each change as a dirty bit and applies it
 * to the views on the next rebind. The getters only return the last stored value and never trigger
 * a rebind. The static bind and inflate overloads all pass the layout_search_product_item resource
 * to ViewDataBinding, which creates the subclass and so fills the view fields through the
 * constructor.
 */
public abstract class LayoutSearchProductItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView actors;

  @NonNull
  public final ImageView adultTitleBadge;

  @NonNull
  public final View backgroundGradient;

  @NonNull
  public final ImageView captionOrDubbingBadge;

  @NonNull
  public final View exclusiveBadge;

  /**
   * Its visibility follows mIsExclusive in the subclass: VISIBLE when true, GONE when false.
   */
  @NonNull
  public final Group exclusiveGroup;

  @NonNull
  public final CashTextView firstLowestPrice;

  @NonNull
  public final TextView firstLowestPriceLabel;

  /**
   * Shown only when mHasFirstLowestPrice and mHasSecondLowestPrice are both true. For example,
   * with true and false the separator is GONE.
   */
  @NonNull
  public final View firstLowestPriceSeparator;

  @NonNull
  public final TextView membershipSupport;

  @NonNull
  public final View membershipSupportSeparator;

  @NonNull
  public final TextView openDate;

  @NonNull
  public final View openDateSeparator;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final TextView productTypeLabel;

  @NonNull
  public final CashTextView secondLowestPrice;

  @NonNull
  public final TextView secondLowestPriceLabel;

  @NonNull
  public final Placeholder titlePlaceHolder;

  /**
   * The subclass passes this value to AccessibilityBindingAdapter.setElementType on the root
   * layout, including when it is null.
   */
  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  /**
   * Each of these booleans defaults to false, which hides the matching part of the item once
   * bindings run. So a caller has to set every one it wants shown.
   */
  @Bindable
  protected boolean mHasFirstLowestPrice;

  @Bindable
  protected boolean mHasOpenDate;

  @Bindable
  protected boolean mHasSecondLowestPrice;

  @Bindable
  protected boolean mIsExclusive;

  @Bindable
  protected boolean mSupportMembership;

  /**
   * The parameters follow the order of the fields, and the subclass casts each one from a fixed
   * slot of its bindings array. Any change to this order must be matched in the subclass's super
   * call.
   */
  protected LayoutSearchProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actors, ImageView adultTitleBadge, View backgroundGradient,
      ImageView captionOrDubbingBadge, View exclusiveBadge, Group exclusiveGroup,
      CashTextView firstLowestPrice, TextView firstLowestPriceLabel, View firstLowestPriceSeparator,
      TextView membershipSupport, View membershipSupportSeparator, TextView openDate,
      View openDateSeparator, PosterBadgeView posterBadge, SimpleDraweeView posterImage,
      TextView posterTitle, TextView productTypeLabel, CashTextView secondLowestPrice,
      TextView secondLowestPriceLabel, Placeholder titlePlaceHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actors = actors;
    this.adultTitleBadge = adultTitleBadge;
    this.backgroundGradient = backgroundGradient;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.exclusiveBadge = exclusiveBadge;
    this.exclusiveGroup = exclusiveGroup;
    this.firstLowestPrice = firstLowestPrice;
    this.firstLowestPriceLabel = firstLowestPriceLabel;
    this.firstLowestPriceSeparator = firstLowestPriceSeparator;
    this.membershipSupport = membershipSupport;
    this.membershipSupportSeparator = membershipSupportSeparator;
    this.openDate = openDate;
    this.openDateSeparator = openDateSeparator;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
    this.productTypeLabel = productTypeLabel;
    this.secondLowestPrice = secondLowestPrice;
    this.secondLowestPriceLabel = secondLowestPriceLabel;
    this.titlePlaceHolder = titlePlaceHolder;
  }

  public static LayoutSearchProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the stored value only, which may not yet be reflected in the views if a rebind is
   * still pending.
   */
  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  /**
   * Implementations store the value, set a dirty bit, notify listeners and request a rebind. The
   * view change happens later, in executeBindings.
   */
  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  public boolean getHasFirstLowestPrice() {
    return mHasFirstLowestPrice;
  }

  /**
   * When true, this shows the first price group. Combined with setHasSecondLowestPrice, it also
   * decides whether the separator between the prices is shown.
   */
  public abstract void setHasFirstLowestPrice(boolean hasFirstLowestPrice);

  public boolean getHasOpenDate() {
    return mHasOpenDate;
  }

  public abstract void setHasOpenDate(boolean hasOpenDate);

  public boolean getHasSecondLowestPrice() {
    return mHasSecondLowestPrice;
  }

  public abstract void setHasSecondLowestPrice(boolean hasSecondLowestPrice);

  public boolean getIsExclusive() {
    return mIsExclusive;
  }

  public abstract void setIsExclusive(boolean isExclusive);

  public boolean getSupportMembership() {
    return mSupportMembership;
  }

  public abstract void setSupportMembership(boolean supportMembership);

  @Deprecated
  public static LayoutSearchProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This call is the inherited ViewDataBinding.bind, not the overload above, because the
    // arguments (Object, View, int) match only that method.
    return (LayoutSearchProductItemBinding)bind(component, view, R.layout.layout_search_product_item);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutSearchProductItemBinding)inflateInternal(inflater, R.layout.layout_search_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutSearchProductItemBinding)inflateInternal(inflater, R.layout.layout_search_product_item, null, false, component);
  }
}
