/*
 * Declares the abstract binding for the view_dark_mode_default_guide_banner layout. It holds five
 * view references and static factory methods, and has no bindable variables. The inflate and bind
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads call ViewDataBinding.inflateInternal or bind with the
 * layout id.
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

public abstract class ViewDarkModeDefaultGuideBannerBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundArea;

  @NonNull
  public final View closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final View image;

  @NonNull
  public final TextView title;

  /**
   * The subclass fills every view argument from its bindings array; _localFieldCount is how many
   * observable fields the binding tracks.
   */
  protected ViewDarkModeDefaultGuideBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundArea, View closeButton, TextView description, View image,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundArea = backgroundArea;
    this.closeButton = closeButton;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ViewDarkModeDefaultGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null; attachToParent decides whether the inflated root is added to parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDarkModeDefaultGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDarkModeDefaultGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ViewDarkModeDefaultGuideBannerBinding>inflateInternal(inflater, R.layout.view_dark_mode_default_guide_banner, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewDarkModeDefaultGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<ViewDarkModeDefaultGuideBannerBinding>inflateInternal(inflater, R.layout.view_dark_mode_default_guide_banner, null, false, component);
  }

  public static ViewDarkModeDefaultGuideBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDarkModeDefaultGuideBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_dark_mode_default_guide_banner.
    return (ViewDarkModeDefaultGuideBannerBinding)bind(component, view, R.layout.view_dark_mode_default_guide_banner);
  }
}
