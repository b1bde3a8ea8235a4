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

import d.l0_2;
import d.n0_2;

/**
 * Data-binding class for a popular search result item: poster image, badges and title inside the
 * root ConstraintLayout. Its one variable, accessibilityElementType, drives the root's
 * accessibility role.
 */
public abstract class LayoutSearchResultPopularItemBinding extends ViewDataBinding {

  @l0_2
  public final View adultPosterBadge;

  @l0_2
  public final View captionOrDubbingBadge;

  @l0_2
  public final PosterBadgeView posterBadge;

  @l0_2
  public final SimpleDraweeView posterImage;

  @l0_2
  public final TextView posterTitle;

  @l0_2
  public final ConstraintLayout rootContainer;

  /**
   * Set this through setAccessibilityElementType, not directly. Only the setter flags it dirty and
   * schedules a rebind.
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
   * Stores the value, marks it dirty, notifies observers and requests a rebind.
   */
  public abstract void setAccessibilityElementType(
      @n0_2 AccessibilityElementType accessibilityElementType);

  @n0_2
  public AccessibilityElementType getAccessibilityElementType() {
    // Holds the last value passed to the setter, or null if the setter was never called.
    return mAccessibilityElementType;
  }

  @l0_2
  public static LayoutSearchResultPopularItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @l0_2
  public static LayoutSearchResultPopularItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 ViewGroup root, boolean attachToRoot, @n0_2 Object component) {
    // If attachToRoot is true, the inflated item is added to root, and the returned binding still
    // wraps the item's own root.
    return ViewDataBinding.<LayoutSearchResultPopularItemBinding>inflateInternal(inflater, R.layout.layout_search_result_popular_item, root, attachToRoot, component);
  }

  @l0_2
  public static LayoutSearchResultPopularItemBinding inflate(@l0_2 LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @l0_2
  public static LayoutSearchResultPopularItemBinding inflate(@l0_2 LayoutInflater inflater,
      @n0_2 Object component) {
    return ViewDataBinding.<LayoutSearchResultPopularItemBinding>inflateInternal(inflater, R.layout.layout_search_result_popular_item, null, false, component);
  }

  public static LayoutSearchResultPopularItemBinding bind(@l0_2 View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchResultPopularItemBinding bind(@l0_2 View view,
      @n0_2 Object component) {
    // The cast holds only for a view inflated from layout_search_result_popular_item.
    return (LayoutSearchResultPopularItemBinding)bind(component, view, R.layout.layout_search_result_popular_item);
  }
}
