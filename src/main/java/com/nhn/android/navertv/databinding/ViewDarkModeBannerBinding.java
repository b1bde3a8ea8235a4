package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.DarkModeBannerView;

/**
 * Binding for view_dark_mode_banner. The close and setting-change views forward clicks to the
 * DarkModeBannerView held in mView.
 */
public abstract class ViewDarkModeBannerBinding extends ViewDataBinding {
  @NonNull
  public final View closeButton;

  @NonNull
  public final ConstraintLayout contentLayer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView promotionImage;

  @NonNull
  public final TextView settingChange;

  @NonNull
  public final TextView title;

  @NonNull
  public final View topShadow;

  /**
   * mView may be null. Clicks made while it is null do nothing.
   */
  @Bindable
  protected DarkModeBannerView mView;

  protected ViewDarkModeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeButton, ConstraintLayout contentLayer, TextView description,
      ImageView promotionImage, TextView settingChange, TextView title, View topShadow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.contentLayer = contentLayer;
    this.description = description;
    this.promotionImage = promotionImage;
    this.settingChange = settingChange;
    this.title = title;
    this.topShadow = topShadow;
  }

  public static ViewDarkModeBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDarkModeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This returns the last value passed to setView, and null until setView is called.
   */
  @Nullable
  public DarkModeBannerView getView() {
    return mView;
  }

  /**
   * The implementation stores the view and requests a rebind.
   */
  public abstract void setView(@Nullable DarkModeBannerView view);

  @Deprecated
  public static ViewDarkModeBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding found for view_dark_mode_banner is this class.
    return (ViewDarkModeBannerBinding) bind(component, view, R.layout.view_dark_mode_banner);
  }

  @Deprecated
  @NonNull
  public static ViewDarkModeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewDarkModeBannerBinding) inflateInternal(inflater, R.layout.view_dark_mode_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDarkModeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDarkModeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is not attached and the caller must add it.
    return (ViewDarkModeBannerBinding) inflateInternal(inflater, R.layout.view_dark_mode_banner, null, false, component);
  }
}
