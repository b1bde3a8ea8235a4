/*
 * Declares the data binding for the fragment_category layout: four child views as final fields
 * plus one bindable boolean, showTitle. The setter for showTitle is abstract and is supplied by
 * the concrete binding class. The static inflate and bind overloads all funnel into
 * ViewDataBinding with this layout's id. Overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.FixedViewPager;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ChainTabLayout tabLayout;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  @NonNull
  public final View topSeparatorLine;

  @NonNull
  public final FixedViewPager viewPager;

  /**
   * Starts false until setShowTitle runs. The getter returns this stored value even if the views
   * have not been rebound yet.
   */
  @Bindable
  protected boolean mShowTitle;

  protected FragmentCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChainTabLayout tabLayout, TitleWithBackView titleWithBackView, View topSeparatorLine,
      FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleWithBackView = titleWithBackView;
    this.topSeparatorLine = topSeparatorLine;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so views change on
   * the next binding pass rather than at once.
   */
  public abstract void setShowTitle(boolean showTitle);

  public boolean getShowTitle() {
    return mShowTitle;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for this layout
    // id.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, like passing null and false to the
    // three-argument form.
    return ViewDataBinding.<FragmentCategoryBinding>inflateInternal(inflater, R.layout.fragment_category, null, false, component);
  }

  public static FragmentCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_category.
    return (FragmentCategoryBinding)bind(component, view, R.layout.fragment_category);
  }
}
