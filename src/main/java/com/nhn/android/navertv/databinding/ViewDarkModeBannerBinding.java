/*
 * Holds the views of the dark mode banner layout and a DarkModeBannerView variable that the
 * subclass uses to handle clicks. The factories inflate or bind R.layout.view_dark_mode_banner,
 * and the shorter overloads add l.i() as the component before forwarding to the deprecated ones.
 * setView is abstract so the subclass can mark the variable dirty and schedule a rebind, while
 * getView only reads the stored field.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.g0;
import androidx.annotation.h0;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.c_2;
import androidx.databinding.l;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.DarkModeBannerView;

public abstract class ViewDarkModeBannerBinding extends ViewDataBinding {
  @g0
  public final View closeButton;

  @g0
  public final ConstraintLayout contentLayer;

  @g0
  public final TextView description;

  @g0
  public final ImageView promotionImage;

  @g0
  public final TextView settingChange;

  @g0
  public final TextView title;

  @g0
  public final View topShadow;

  /**
   * Starts as null. The subclass click handling checks it before each call, so taps do nothing
   * until a view is set.
   */
  @c_2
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

  public static ViewDarkModeBannerBinding bind(@g0 View view) {
    return bind(view, l.i());
  }

  @g0
  public static ViewDarkModeBannerBinding inflate(@g0 LayoutInflater inflater,
      @h0 ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, l.i());
  }

  @h0
  public DarkModeBannerView getView() {
    return mView;
  }

  /**
   * Implementations must store the value in mView, because getView returns that field directly.
   */
  public abstract void setView(@h0 DarkModeBannerView view);

  @Deprecated
  public static ViewDarkModeBannerBinding bind(@g0 View view, @h0 Object component) {
    return (ViewDarkModeBannerBinding) bind(component, view, R.layout.view_dark_mode_banner);
  }

  @Deprecated
  @g0
  public static ViewDarkModeBannerBinding inflate(@g0 LayoutInflater inflater,
      @h0 ViewGroup root, boolean attachToRoot, @h0 Object component) {
    return (ViewDarkModeBannerBinding) inflateInternal(inflater, R.layout.view_dark_mode_banner, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and leaves the result detached, since the chain ends in
   * inflateInternal with null and false.
   */
  @g0
  public static ViewDarkModeBannerBinding inflate(@g0 LayoutInflater inflater) {
    return inflate(inflater, l.i());
  }

  @Deprecated
  @g0
  public static ViewDarkModeBannerBinding inflate(@g0 LayoutInflater inflater,
      @h0 Object component) {
    return (ViewDarkModeBannerBinding) inflateInternal(inflater, R.layout.view_dark_mode_banner, null, false, component);
  }
}
