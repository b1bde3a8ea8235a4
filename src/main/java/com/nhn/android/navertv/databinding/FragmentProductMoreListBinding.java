/*
 * Declares the typed handle for fragment_product_more_list, exposing its tab layout, title view,
 * separator line and view pager, together with two bindable variables: a MoreType and whether to
 * show the title. The static inflate and bind factories defer to ViewDataBinding with that layout
 * id. Variables are set through abstract setters that the concrete subclass implements to schedule
 * view updates.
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
import com.nhn.android.navertv.constants.MoreType;
import com.nhn.android.navertv.base.ui.view.FixedViewPager;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

public abstract class FragmentProductMoreListBinding extends ViewDataBinding {
  @NonNull
  public final ChainTabLayout tabLayout;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  @NonNull
  public final View topSeparatorLine;

  @NonNull
  public final FixedViewPager viewPager;

  /**
   * Bindable state that the getters read back; the subclass setters write it and schedule the view
   * updates.
   */
  @Bindable
  protected MoreType mMoreType;

  @Bindable
  protected boolean mShowTitle;

  /**
   * The subclass passes views it has located in the inflated layout, and 0 for _localFieldCount.
   */
  protected FragmentProductMoreListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChainTabLayout tabLayout, TitleWithBackView titleWithBackView,
      View topSeparatorLine, FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.titleWithBackView = titleWithBackView;
    this.topSeparatorLine = topSeparatorLine;
    this.viewPager = viewPager;
  }

  /**
   * Null is accepted; the subclass then treats the type as something other than RANKING and hides
   * the tab layout.
   */
  public abstract void setMoreType(@Nullable MoreType moreType);

  @Nullable
  public MoreType getMoreType() {
    return mMoreType;
  }

  public abstract void setShowTitle(boolean showTitle);

  public boolean getShowTitle() {
    return mShowTitle;
  }

  /**
   * Delegates to the four-argument inflate, supplying the default binding component.
   */
  @NonNull
  public static FragmentProductMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProductMoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProductMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_product_more_list; root and attachToRoot have the same meaning as
    // in LayoutInflater.inflate.
    return ViewDataBinding.<FragmentProductMoreListBinding>inflateInternal(inflater, R.layout.fragment_product_more_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentProductMoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must attach the returned root
    // view itself.
    return ViewDataBinding.<FragmentProductMoreListBinding>inflateInternal(inflater, R.layout.fragment_product_more_list, null, false, component);
  }

  public static FragmentProductMoreListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view tree that was already inflated from fragment_product_more_list.
   */
  @Deprecated
  public static FragmentProductMoreListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentProductMoreListBinding)bind(component, view, R.layout.fragment_product_more_list);
  }
}
