/*
 * Exposes the one thumbnail view of the big banner item layout, plus static factories that either
 * inflate that layout or attach to a view already inflated from it. Every factory ends in
 * ViewDataBinding's shared inflate or bind path with this layout's resource id. That shared path
 * creates the concrete subclass, so callers only ever handle this abstract type and its thumbnail
 * field.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Abstract so a layout-specific subclass supplies the dirty-flag and rebind logic, while callers
 * see only the thumbnail reference.
 */
public abstract class LayoutHomeBigBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView bigBannerThumbnail;

  /**
   * Takes the thumbnail already found by the subclass. The local field count is passed straight to
   * ViewDataBinding, and the subclass passes zero because it observes nothing.
   */
  protected LayoutHomeBigBannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView bigBannerThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigBannerThumbnail = bigBannerThumbnail;
  }

  @NonNull
  public static LayoutHomeBigBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, then continues through the
    // four-argument overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeBigBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeBigBannerItemBinding>inflateInternal(inflater, R.layout.layout_home_big_banner_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeBigBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHomeBigBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeBigBannerItemBinding>inflateInternal(inflater, R.layout.layout_home_big_banner_item, null, false, component);
  }

  public static LayoutHomeBigBannerItemBinding bind(@NonNull View view) {
    // Expects a view inflated from the big banner item layout; the overload below casts the lookup
    // result to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeBigBannerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutHomeBigBannerItemBinding)bind(component, view, R.layout.layout_home_big_banner_item);
  }
}
