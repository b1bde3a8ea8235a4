/*
 * Gives typed access to the views of the layout_home_recommend_product_item layout, and creates
 * the binding either by inflating that layout or by attaching to a view already inflated from it.
 * Each inflate and bind overload without a component argument delegates to its deprecated twin,
 * passing DataBindingUtil's default component. Those twins hand the layout resource to
 * ViewDataBinding. The concrete subclass passes the views to the protected constructor, which
 * stores them in final fields that cannot change afterwards.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nhn.android.navertv.R;

/**
 * Abstract. The static factories below return whatever concrete binding ViewDataBinding creates
 * for this layout.
 */
public abstract class LayoutHomeRecommendProductItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout badgeContainer;

  @NonNull
  public final View badgeDiscountIcon;

  @NonNull
  public final View badgePriceCutIcon;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final SimpleDraweeView posterImage;

  @NonNull
  public final ConstraintLayout posterImageContainer;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final SimpleDraweeView productFlag;

  @NonNull
  public final TextView productName;

  @NonNull
  public final ConstraintLayout productNameContainer;

  @NonNull
  public final View shadowView;

  @NonNull
  public final View textBackground;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored in the field
   * of the same name, so a subclass must pass the views in this parameter order or fields will
   * hold the wrong views.
   */
  protected LayoutHomeRecommendProductItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout badgeContainer, View badgeDiscountIcon,
      View badgePriceCutIcon, TextView badgeText, SimpleDraweeView posterImage,
      ConstraintLayout posterImageContainer, ConstraintLayout productContainer,
      SimpleDraweeView productFlag, TextView productName, ConstraintLayout productNameContainer,
      View shadowView, View textBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeContainer = badgeContainer;
    this.badgeDiscountIcon = badgeDiscountIcon;
    this.badgePriceCutIcon = badgePriceCutIcon;
    this.badgeText = badgeText;
    this.posterImage = posterImage;
    this.posterImageContainer = posterImageContainer;
    this.productContainer = productContainer;
    this.productFlag = productFlag;
    this.productName = productName;
    this.productNameContainer = productNameContainer;
    this.shadowView = shadowView;
    this.textBackground = textBackground;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new view is not added to
   * it. With true, the view is added to root.
   */
  @NonNull
  public static LayoutHomeRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeRecommendProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Tying the call to R.layout.layout_home_recommend_product_item makes sure the returned
    // binding belongs to this layout.
    return ViewDataBinding.<LayoutHomeRecommendProductItemBinding>inflateInternal(inflater, R.layout.layout_home_recommend_product_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout parameters until it is
   * added somewhere.
   */
  @NonNull
  public static LayoutHomeRecommendProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeRecommendProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeRecommendProductItemBinding>inflateInternal(inflater, R.layout.layout_home_recommend_product_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  public static LayoutHomeRecommendProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeRecommendProductItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce for view, and the result is
    // cast to this type.
    return (LayoutHomeRecommendProductItemBinding)bind(component, view, R.layout.layout_home_recommend_product_item);
  }
}
