/*
 * Typed binding for the app module's category product fragment layout. It exposes a tab layout, a
 * separator line, a title view with a back control and a FixedViewPager. Three bindable variables
 * are held in protected fields: a media type, a category price type and a show-title flag. Getters
 * return the fields directly, and setters are abstract so a subclass can record changes and
 * schedule rebinds. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with fragment_category_product, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.CategoryFilter;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.ui.view.FixedViewPager;
import com.nhn.android.navertv.ui.view.TitleWithBackView;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;

public abstract class FragmentCategoryProductBinding extends ViewDataBinding {
  @NonNull
  public final ChainTabLayout tabLayout;
  @NonNull
  public final View titleBackWithViewSeparatorLine;
  @NonNull
  public final TitleWithBackView titleWithBackView;
  @NonNull
  public final FixedViewPager viewPager;

  /**
   * Null until setMediaType is called.
   */
  @Bindable
  protected MediaType mMediaType;

  /**
   * Null until setPriceType is called.
   */
  @Bindable
  protected CategoryFilter.PriceType mPriceType;

  /**
   * A primitive, so it reads false before any setter call rather than null.
   */
  @Bindable
  protected boolean mShowTitle;

  /**
   * The four views are stored as final fields in the order the subclass supplies them;
   * _localFieldCount is how many observable fields the subclass tracks.
   */
  protected FragmentCategoryProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChainTabLayout tabLayout, View titleBackWithViewSeparatorLine, TitleWithBackView titleWithBackView,
      FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBackWithViewSeparatorLine = titleBackWithViewSeparatorLine;
    this.titleWithBackView = titleWithBackView;
    this.viewPager = viewPager;
  }

  @Nullable
  public MediaType getMediaType() {
    return mMediaType;
  }

  @Nullable
  public CategoryFilter.PriceType getPriceType() {
    return mPriceType;
  }

  /**
   * Returns false when the flag has never been set.
   */
  public boolean getShowTitle() {
    return mShowTitle;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule a rebind.
   */
  public abstract void setMediaType(@Nullable MediaType mediaType);

  public abstract void setPriceType(@Nullable CategoryFilter.PriceType priceType);

  /**
   * Takes a primitive, so a null Boolean from the layout cannot be stored here.
   */
  public abstract void setShowTitle(boolean showTitle);

  @NonNull
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated view.
    return (FragmentCategoryProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes have no parent to build
    // LayoutParams from.
    return (FragmentCategoryProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_category_product, null, false, component);
  }

  public static FragmentCategoryProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an already inflated fragment_category_product layout for the
    // cast to hold.
    return (FragmentCategoryProductBinding)ViewDataBinding.bind(component, view, R.layout.fragment_category_product);
  }
}
