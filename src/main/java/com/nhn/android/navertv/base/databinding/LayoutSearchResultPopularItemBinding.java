/*
 * Declares the binding type for a popular-search result item: a constraint layout root holding a
 * poster image, a poster badge, two further badge views and a title. Besides these six views it
 * holds one bindable value, the accessibility element type. The concrete subclass writes that
 * value through its setter and applies it to the root when bindings execute. Callers get instances
 * from the inflate overloads, which load the layout resource, or from bind, which wraps a view
 * already inflated from that layout; overloads without a component use DataBindingUtil's default
 * component.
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

public abstract class LayoutSearchResultPopularItemBinding extends ViewDataBinding {

  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbingBadge;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  @NonNull
  public final ConstraintLayout rootContainer;

  /**
   * Kept in this base so the getter can read it; the subclass setter assigns it, and it stays null
   * until a value is set.
   */
  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  protected LayoutSearchResultPopularItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adultPosterBadge, View captionOrDubbingBadge,
      PosterBadgeView posterBadge, SimpleDraweeView posterImage, TextView posterTitle,
      ConstraintLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbingBadge = captionOrDubbingBadge;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
    this.rootContainer = rootContainer;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so the root's
   * accessibility role follows it.
   */
  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  @NonNull
  public static LayoutSearchResultPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchResultPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id with root and attachToRoot, so the usual LayoutInflater rules apply: a
    // null root gives the inflated view no parent layout parameters.
    return ViewDataBinding.<LayoutSearchResultPopularItemBinding>inflateInternal(inflater, R.layout.layout_search_result_popular_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchResultPopularItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchResultPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the root view
    // itself.
    return ViewDataBinding.<LayoutSearchResultPopularItemBinding>inflateInternal(inflater, R.layout.layout_search_result_popular_item, null, false, component);
  }

  public static LayoutSearchResultPopularItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchResultPopularItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutSearchResultPopularItemBinding)bind(component, view, R.layout.layout_search_result_popular_item);
  }
}
