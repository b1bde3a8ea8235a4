/*
 * Holds typed references to the fifteen views of the search product item layout, plus two bindable
 * values: a reservation flag and an accessibility element type. The setters for those values are
 * abstract, so a concrete subclass stores each value and schedules a rebind. The static inflate
 * and bind methods give ViewDataBinding the layout resource, and it creates or locates the views
 * and constructs the concrete binding. The getters read back the protected fields those setters
 * write, so they return false and null until a setter has run.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Placeholder;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.view.CashTextView;
import com.nhn.android.navertv.ui.view.PosterBadgeView;

public abstract class LayoutSearchProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adultTitleBadge;

  @NonNull
  public final ImageView captionOrDubbing;

  @NonNull
  public final CashTextView lendingPrice;

  @NonNull
  public final TextView lendingTypeText;

  @NonNull
  public final TextView membershipSupport;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final TextView runningTime;

  @NonNull
  public final View runningTimeMembershipSupportSeparator;

  @NonNull
  public final CashTextView salePrice;

  @NonNull
  public final TextView saleTypeText;

  @NonNull
  public final Placeholder titlePlaceHolder;

  @NonNull
  public final TextView usageAge;

  @NonNull
  public final View usageRunningTimeSeparator;

  @Bindable
  protected boolean mIsReservation;

  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  /**
   * View arguments arrive in alphabetical field order and must be passed in exactly that order,
   * because many share the type TextView or View and a swap would still compile but wire the wrong
   * view.
   */
  protected LayoutSearchProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView adultTitleBadge, ImageView captionOrDubbing,
      CashTextView lendingPrice, TextView lendingTypeText, TextView membershipSupport,
      PosterBadgeView posterBadge, SimpleDraweeView posterImage, TextView posterTitle,
      TextView runningTime, View runningTimeMembershipSupportSeparator, CashTextView salePrice,
      TextView saleTypeText, Placeholder titlePlaceHolder, TextView usageAge,
      View usageRunningTimeSeparator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultTitleBadge = adultTitleBadge;
    this.captionOrDubbing = captionOrDubbing;
    this.lendingPrice = lendingPrice;
    this.lendingTypeText = lendingTypeText;
    this.membershipSupport = membershipSupport;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
    this.runningTime = runningTime;
    this.runningTimeMembershipSupportSeparator = runningTimeMembershipSupportSeparator;
    this.salePrice = salePrice;
    this.saleTypeText = saleTypeText;
    this.titlePlaceHolder = titlePlaceHolder;
    this.usageAge = usageAge;
    this.usageRunningTimeSeparator = usageRunningTimeSeparator;
  }

  /**
   * The Impl subclass stores the flag, raises its dirty bit and requests a rebind that switches
   * the sale and lending type labels between the plain and reservation strings.
   */
  public abstract void setIsReservation(boolean isReservation);

  /**
   * Returns the last value passed to setIsReservation, or false before any call because the field
   * keeps the boolean default.
   */
  public boolean getIsReservation() {
    return mIsReservation;
  }

  /**
   * Null is accepted and handed on unchanged to the accessibility adapter when bindings run.
   */
  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated item is added to root
   * at once.
   */
  @NonNull
  public static LayoutSearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated view is not attached and the root's XML layout parameters
   * are not resolved against a parent.
   */
  @NonNull
  public static LayoutSearchProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of layout_search_product_item; the result is cast to this type.
   */
  @NonNull
  public static LayoutSearchProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_search_product_item and returns the binding built for its
    // views.
    return ViewDataBinding.<LayoutSearchProductItemBinding>inflateInternal(inflater, R.layout.layout_search_product_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutSearchProductItemBinding>inflateInternal(inflater, R.layout.layout_search_product_item, null, false, component);
  }

  @Deprecated
  public static LayoutSearchProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view, cast to this type; the component may be null.
    return (LayoutSearchProductItemBinding)bind(component, view, R.layout.layout_search_product_item);
  }
}
