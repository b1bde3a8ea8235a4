/*
 * Binding for the layout_china_category_banner layout, exposing its icon, title and description
 * views as final fields. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal with that resource, and bind wraps a view that already exists.
 * In both cases the library result is cast to this abstract type, and the overloads without a
 * component argument pass the default component.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public abstract class LayoutChinaCategoryBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerDescription;

  /**
   * Declared as a plain View, so callers get no image-specific methods from this field.
   */
  @NonNull
  public final View bannerIcon;

  @NonNull
  public final TextView bannerTitle;

  protected LayoutChinaCategoryBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bannerDescription, View bannerIcon, TextView bannerTitle) {
    // All three views are assigned once here and stay non-null for the life of the binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerDescription = bannerDescription;
    this.bannerIcon = bannerIcon;
    this.bannerTitle = bannerTitle;
  }

  @NonNull
  public static LayoutChinaCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChinaCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutChinaCategoryBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_china_category_banner, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChinaCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChinaCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must add the returned root to a
    // parent.
    return (LayoutChinaCategoryBannerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_china_category_banner, null, false, component);
  }

  public static LayoutChinaCategoryBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChinaCategoryBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutChinaCategoryBannerBinding)bind(component, view, R.layout.layout_china_category_banner);
  }
}
