/*
 * Declares the three views of a banner layout and the static factories that inflate or bind that
 * layout through the data binding library. Every factory passes the same layout resource id, and
 * the library chooses which concrete subclass to build. The one-argument forms fill in the default
 * binding component and delegate to the forms that take a component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LayoutChinaCategoryBannerBinding extends ViewDataBinding {
  @NonNull
  public final TextView bannerDescription;

  @NonNull
  public final View bannerIcon;

  @NonNull
  public final TextView bannerTitle;

  /**
   * Subclasses supply the views already located in the inflated tree and the number of observable
   * fields to track.
   */
  protected LayoutChinaCategoryBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bannerDescription, View bannerIcon, TextView bannerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerDescription = bannerDescription;
    this.bannerIcon = bannerIcon;
    this.bannerTitle = bannerTitle;
  }

  @NonNull
  public static LayoutChinaCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which may be null when none was
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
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
    // inflateInternal inflates the layout and creates a binding for it in one step. When
    // attachToRoot is true the view is added to root.
    return ViewDataBinding.<LayoutChinaCategoryBannerBinding>inflateInternal(inflater, R.layout.layout_china_category_banner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutChinaCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form, but with no parent and no attachment.
    return ViewDataBinding.<LayoutChinaCategoryBannerBinding>inflateInternal(inflater, R.layout.layout_china_category_banner, null, false, component);
  }

  public static LayoutChinaCategoryBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChinaCategoryBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout. The result is cast to this type, so any
    // binding the library returns must extend it.
    return (LayoutChinaCategoryBannerBinding)bind(component, view, R.layout.layout_china_category_banner);
  }
}
