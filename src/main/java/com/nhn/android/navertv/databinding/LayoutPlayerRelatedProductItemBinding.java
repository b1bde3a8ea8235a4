/*
 * Declares the binding type for a related-product item that shows a poster image with badge views.
 * It exposes four views and one bindable AccessibilityElementType. A concrete subclass passes the
 * views in through the protected constructor and implements setAccessibilityElementType, which
 * stores the value and schedules a rebind that applies it to the poster image. inflate and bind
 * create or wrap a layout_player_related_product_item tree, and overloads without a component use
 * DataBindingUtil's default.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.view.PosterBadgeView;

public abstract class LayoutPlayerRelatedProductItemBinding extends ViewDataBinding {
  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbing;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  /**
   * Holds the last value given to the setter and starts null. The getter reads it directly,
   * without waiting for a binding pass.
   */
  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  protected LayoutPlayerRelatedProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adultPosterBadge, View captionOrDubbing,
      PosterBadgeView posterBadge, SimpleDraweeView posterImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbing = captionOrDubbing;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
  }

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  /**
   * Implementations store the value and mark it dirty, so the poster is updated when the pending
   * pass runs, not inside this call.
   */
  public abstract void setAccessibilityElementType(@Nullable AccessibilityElementType accessibilityElementType);

  @NonNull
  public static LayoutPlayerRelatedProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlayerRelatedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with no attach gives a detached tree, and the caller adds it to a parent.
    return ViewDataBinding.<LayoutPlayerRelatedProductItemBinding>inflateInternal(inflater, R.layout.layout_player_related_product_item, null, false, bindingComponent);
  }

  @NonNull
  public static LayoutPlayerRelatedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlayerRelatedProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // If attachToRoot is true the tree joins root. Otherwise root only provides layout params.
    return ViewDataBinding.<LayoutPlayerRelatedProductItemBinding>inflateInternal(inflater, R.layout.layout_player_related_product_item, root, attachToRoot, bindingComponent);
  }

  public static LayoutPlayerRelatedProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayerRelatedProductItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Wraps a view already inflated from this layout, and the cast assumes the binding found for
    // it matches.
    return (LayoutPlayerRelatedProductItemBinding)bind(bindingComponent, view, R.layout.layout_player_related_product_item);
  }
}
