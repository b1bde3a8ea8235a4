/*
 * Declares the data binding for fragment_category_product and exposes its tab strip, title bar,
 * the separator line under the title and a paging view pager as final fields set once by the
 * constructor. This class declares no bindable variables, so its role is typed access to those
 * views. The static inflate and bind overloads pass this layout's id to ViewDataBinding, using
 * DataBindingUtil's default component unless one is given.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.PagingOptionViewPager;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentCategoryProductBinding extends ViewDataBinding {
  @NonNull
  public final ChainTabLayout tabLayout;

  @NonNull
  public final View titleBackWithViewSeparatorLine;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  @NonNull
  public final PagingOptionViewPager viewPager;

  /**
   * Called with the views already located; the fields are only assigned here and never replaced.
   */
  protected FragmentCategoryProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChainTabLayout tabLayout, View titleBackWithViewSeparatorLine,
      TitleWithBackView titleWithBackView, PagingOptionViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleBackWithViewSeparatorLine = titleBackWithViewSeparatorLine;
    this.titleWithBackView = titleWithBackView;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the binding class registered for fragment_category_product.
    return ViewDataBinding.<FragmentCategoryProductBinding>inflateInternal(inflater, R.layout.fragment_category_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<FragmentCategoryProductBinding>inflateInternal(inflater, R.layout.fragment_category_product, null, false, component);
  }

  public static FragmentCategoryProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryProductBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_category_product.
    return (FragmentCategoryProductBinding)bind(component, view, R.layout.fragment_category_product);
  }
}
