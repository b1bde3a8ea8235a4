/*
 * Holds references to the five views of the search result popular item layout: poster image,
 * poster badge, poster title, adult badge and caption-or-dubbing view. It also holds one bindable
 * accessibility element type, whose setter is abstract so a subclass can store it and schedule a
 * rebind. The static inflate and bind methods give ViewDataBinding the layout resource, and it
 * builds or finds the views and constructs the concrete binding. getAccessibilityElementType
 * returns the last value a subclass setter stored, or null before any.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.accessibility.AccessibilityElementType;
import com.nhn.android.navertv.ui.view.PosterBadgeView;

public abstract class LayoutSearchResultPopularItemBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View adultPosterBadge;

  @NonNull
  public final View captionOrDubbing;

  @NonNull
  public final PosterBadgeView posterBadge;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final TextView posterTitle;

  @Bindable
  protected AccessibilityElementType mAccessibilityElementType;

  /**
   * View arguments follow alphabetical field order. adultPosterBadge and captionOrDubbing share
   * the type View, so swapping them would still compile but wire the wrong views.
   */
  protected LayoutSearchResultPopularItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View adultPosterBadge, View captionOrDubbing,
      PosterBadgeView posterBadge, SimpleDraweeView posterImage, TextView posterTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adultPosterBadge = adultPosterBadge;
    this.captionOrDubbing = captionOrDubbing;
    this.posterBadge = posterBadge;
    this.posterImage = posterImage;
    this.posterTitle = posterTitle;
  }

  /**
   * A subclass implements this to store mAccessibilityElementType and schedule a rebind; null is
   * allowed.
   */
  public abstract void setAccessibilityElementType(
      @Nullable AccessibilityElementType accessibilityElementType);

  @Nullable
  public AccessibilityElementType getAccessibilityElementType() {
    return mAccessibilityElementType;
  }

  /**
   * Uses the default binding component; with attachToRoot true the item is added to root
   * immediately.
   */
  @NonNull
  public static LayoutSearchResultPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated view is returned unattached.
   */
  @NonNull
  public static LayoutSearchResultPopularItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of layout_search_result_popular_item; the result is cast to this type.
   */
  @NonNull
  public static LayoutSearchResultPopularItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchResultPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_search_result_popular_item and returns the binding built for
    // it.
    return ViewDataBinding.<LayoutSearchResultPopularItemBinding>inflateInternal(inflater, R.layout.layout_search_result_popular_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutSearchResultPopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<LayoutSearchResultPopularItemBinding>inflateInternal(inflater, R.layout.layout_search_result_popular_item, null, false, component);
  }

  @Deprecated
  public static LayoutSearchResultPopularItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for view, cast to this type; the component may be null.
    return (LayoutSearchResultPopularItemBinding)bind(component, view, R.layout.layout_search_result_popular_item);
  }
}
