/*
 * Abstract binding for the event product item layout, exposing fourteen views as final fields and
 * three bindable variables: an accessibility element type, a contents price and a free flag. Each
 * variable has an abstract setter for the concrete subclass to implement and a getter that returns
 * the stored protected field. The static bind and inflate overloads resolve
 * layout_event_product_item through the ViewDataBinding base, and the variants without a component
 * argument use DataBindingUtil's default component.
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

public abstract class LayoutEventProductItemBinding extends ViewDataBinding {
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
   * originalPrice and price are both CashTextView instances, distinguished only by field.
   */
  @NonNull
  public final CashTextView originalPrice;

  @NonNull
  public final PosterBadgeView posterBadge;

  /**
   * posterImage is a SimpleDraweeView from the Fresco library, so its image is normally supplied
   * as a URI or controller rather than a bitmap.
   */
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

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Stays null until the setter runs, and the getter returns that null unchanged.
   */
  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  /**
   * Nullable like the accessibility type, so code that reads it through the getter must handle
   * null.
   */
  @Bindable
  protected ContentsPrice mContentsPrice;

  /**
   * A primitive flag that defaults to false until setIsFree is called.
   */
  @Bindable
  protected boolean mIsFree;

  /**
   * Parameters arrive in field-name order, and each one is stored unchanged in its final field.
   */
  protected LayoutEventProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actorsName, TextView actorsTitle, ImageView adultTitleBadge,
      ImageView captionOrDubbing, TextView directorsName, TextView directorsTitle,
      CashTextView originalPrice, PosterBadgeView posterBadge, SimpleDraweeView posterImage,
      TextView posterTitle, ConstraintLayout posterTitleContainer, CashTextView price,
      TextView priceLabel, ConstraintLayout rootContainer) {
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

  public static LayoutEventProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutEventProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so the concrete subclass decides how storing the value marks bindings dirty and
   * updates views.
   */
  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType AccessibilityElementType);

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  /**
   * Accepts null, matching the field's nullable annotation.
   */
  public abstract void setContentsPrice(@Nullable ContentsPrice ContentsPrice);

  @Nullable
  public ContentsPrice getContentsPrice() {
    return mContentsPrice;
  }

  public abstract void setIsFree(boolean isFree);

  /**
   * Returns the last value passed to setIsFree, or false if it was never called.
   */
  public boolean getIsFree() {
    return mIsFree;
  }

  @Deprecated
  public static LayoutEventProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_event_product_item.
    return (LayoutEventProductItemBinding)bind(component, view, R.layout.layout_event_product_item);
  }

  @Deprecated
  @NonNull
  public static LayoutEventProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root supplies only layout parameters and the
    // item is not added to it.
    return (LayoutEventProductItemBinding)ViewDataBinding.<LayoutEventProductItemBinding>inflateInternal(inflater, R.layout.layout_event_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEventProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutEventProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree returned has no parent, so a list adapter or other caller must attach getRoot()
    // itself.
    return (LayoutEventProductItemBinding)ViewDataBinding.<LayoutEventProductItemBinding>inflateInternal(inflater, R.layout.layout_event_product_item, null, false, component);
  }
}
