/*
 * Declares the binding for the home big banner item, whose only exposed view is
 * bigBannerThumbnail. The binding has no bindable values, so any image has to be set on
 * bigBannerThumbnail directly after inflate or bind returns the instance.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

public abstract class LayoutHomeBigBannerItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView bigBannerThumbnail;

  /**
   * The thumbnail arrives already cast from the mapped views and is held in a final field for the
   * life of the binding.
   */
  protected LayoutHomeBigBannerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView bigBannerThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigBannerThumbnail = bigBannerThumbnail;
  }

  /**
   * Shorthand for inflating without a parent, using the default binding component.
   */
  @NonNull
  public static LayoutHomeBigBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes root and attachToRoot through to layout inflation, using the default component.
   */
  @NonNull
  public static LayoutHomeBigBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeBigBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_home_big_banner_item and casts the result to this binding type.
    return (LayoutHomeBigBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_big_banner_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutHomeBigBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutHomeBigBannerItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_home_big_banner_item, null, false, component);
  }

  /**
   * Binds an existing root view of this layout, using the default component.
   */
  public static LayoutHomeBigBannerItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeBigBannerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for the view under layout_home_big_banner_item, cast to this type.
    return (LayoutHomeBigBannerItemBinding)bind(component, view, R.layout.layout_home_big_banner_item);
  }
}
