/*
 * Exposes the views of fragment_home_menu as final fields: an app bar, a MediaRouteButton, a frame
 * container, the coordinator root, a tab layout and a view pager. It declares no bindable values.
 * Its inflate and bind methods mirror FragmentHomeBinding's and reach the same ViewDataBinding
 * entry points with R.layout.fragment_home_menu.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.material.appbar.AppBarLayout;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.FixedViewPager;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentHomeMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final FrameLayout homeBiContainer;

  @NonNull
  public final CoordinatorLayout homeRootContainer;

  @NonNull
  public final ChainTabLayout tabLayout;

  @NonNull
  public final FixedViewPager viewPager;

  /**
   * A subclass passes the resolved views in this order, and each is stored once and never
   * reassigned.
   */
  protected FragmentHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MediaRouteButton castButton, FrameLayout homeBiContainer,
      CoordinatorLayout homeRootContainer, ChainTabLayout tabLayout, FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.castButton = castButton;
    this.homeBiContainer = homeBiContainer;
    this.homeRootContainer = homeRootContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated coordinator root is added to that
   * parent at once.
   */
  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeMenuBinding>inflateInternal(inflater, R.layout.fragment_home_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentHomeMenuBinding>inflateInternal(inflater, R.layout.fragment_home_menu, null, false, component);
  }

  public static FragmentHomeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view already inflated from fragment_home_menu. The base method
    // returns ViewDataBinding, hence the cast.
    return (FragmentHomeMenuBinding)bind(component, view, R.layout.fragment_home_menu);
  }
}
