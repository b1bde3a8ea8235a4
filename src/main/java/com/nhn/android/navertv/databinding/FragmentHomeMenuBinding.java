/*
 * Binds the layout fragment_home_menu to code by holding final references to five of its views: a
 * cast MediaRouteButton, a FrameLayout container, the CoordinatorLayout root, a tab layout and a
 * view pager. It declares no bindable variables, so callers only read the view fields. The static
 * inflate and bind methods mirror those of the other bindings: each resolves the layout id, uses
 * the default component unless one is given, and casts the result.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.FixedViewPager;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;

public abstract class FragmentHomeMenuBinding extends ViewDataBinding {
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
   * Stores the resolved views as given. The subclass fills these parameters from its bindings
   * array by index, so reordering them here needs the matching change there.
   */
  protected FragmentHomeMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MediaRouteButton castButton, FrameLayout homeBiContainer,
      CoordinatorLayout homeRootContainer, ChainTabLayout tabLayout, FixedViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.castButton = castButton;
    this.homeBiContainer = homeBiContainer;
    this.homeRootContainer = homeRootContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Deprecated
  public static FragmentHomeMenuBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeMenuBinding)bind(component, view, R.layout.fragment_home_menu);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root at once. root may be null,
    // in which case nothing is attached.
    return (FragmentHomeMenuBinding)inflateInternal(inflater, R.layout.fragment_home_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeMenuBinding)inflateInternal(inflater, R.layout.fragment_home_menu, null, false, component);
  }

  /**
   * Binds to an existing view with the default component via the deprecated overload, and assumes
   * the view came from fragment_home_menu.
   */
  public static FragmentHomeMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
