/*
 * Gives the fragment_my screen typed access to its app bar, collapsing toolbar, tab layout, view
 * pager, watch-history list and other views, plus a single MyViewModel variable that the layout's
 * expressions read. inflate or bind creates the instance with its final view fields already
 * filled. The fragment then passes its view model in through setMyViewModel and can read it back
 * with getMyViewModel.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.base.ui.view.FixedViewPager;
import com.nhn.android.navertv.base.ui.view.MigrationButton;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;
import com.nhn.android.navertv.base.ui.viewmodel.my.MyViewModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final MediaRouteButton castButton;

  @NonNull
  public final TextView loginName;

  @NonNull
  public final MigrationButton migrationButton;

  /**
   * A nested binding for an included layout rather than a view; its own views are reached through
   * its fields.
   */
  @NonNull
  public final ViewMyCashWithVoucherLayerBinding myCashWithVoucherLayer;

  @NonNull
  public final CoordinatorLayout myCoordinatorLayout;

  @NonNull
  public final ConstraintLayout myHeaderContainer;

  @NonNull
  public final FrameLayout myRootContainer;

  @NonNull
  public final ChainTabLayout myTabLayout;

  @NonNull
  public final FixedViewPager myViewPager;

  @NonNull
  public final AppCompatImageView settingButton;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final CollapsingToolbarLayout toolbarCollapseToolbar;

  @NonNull
  public final RecyclerView watchHistoryRecyclerView;

  /**
   * The only layout variable: null until assigned, and returned unchanged by getMyViewModel.
   */
  @Bindable
  protected MyViewModel mMyViewModel;

  /**
   * Stores each already-found view in its field in parameter order; the first three arguments go
   * to ViewDataBinding, which uses _localFieldCount to size its observer storage.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, MediaRouteButton castButton, TextView loginName,
      MigrationButton migrationButton, ViewMyCashWithVoucherLayerBinding myCashWithVoucherLayer,
      CoordinatorLayout myCoordinatorLayout, ConstraintLayout myHeaderContainer,
      FrameLayout myRootContainer, ChainTabLayout myTabLayout, FixedViewPager myViewPager,
      AppCompatImageView settingButton, CommonSwipeRefreshLayout swipeRefresh,
      CollapsingToolbarLayout toolbarCollapseToolbar, RecyclerView watchHistoryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.castButton = castButton;
    this.loginName = loginName;
    this.migrationButton = migrationButton;
    this.myCashWithVoucherLayer = myCashWithVoucherLayer;
    this.myCoordinatorLayout = myCoordinatorLayout;
    this.myHeaderContainer = myHeaderContainer;
    this.myRootContainer = myRootContainer;
    this.myTabLayout = myTabLayout;
    this.myViewPager = myViewPager;
    this.settingButton = settingButton;
    this.swipeRefresh = swipeRefresh;
    this.toolbarCollapseToolbar = toolbarCollapseToolbar;
    this.watchHistoryRecyclerView = watchHistoryRecyclerView;
  }

  /**
   * Abstract, so the subclass decides how a new view model reaches the views; null is accepted.
   */
  public abstract void setMyViewModel(@Nullable MyViewModel myViewModel);

  @Nullable
  public MyViewModel getMyViewModel() {
    return mMyViewModel;
  }

  /**
   * Uses the default binding component and no parent, so the root is unattached and gets no parent
   * layout params.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  /**
   * Suits onCreateView: the parent supplies layout params, while attachToRoot is normally false
   * because the fragment manager attaches the view.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both forms end here; the layout id binds this class to fragment_my and no other layout.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_my, using the default binding component.
   */
  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_my tree; the result of the library lookup
    // is cast to this type.
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
