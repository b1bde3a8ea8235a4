/*
 * Binding for the activity_main layout that exposes twelve of its views as final fields. These
 * include fragment containers, a view pager, custom membership, network-error, progress and
 * tab-menu views, and the root and snackbar layouts. The constructor only stores the views it
 * receives. The inflate and bind overloads without a component use
 * DataBindingUtil.getDefaultComponent() and reach ViewDataBinding's inflateInternal or bind with
 * R.layout.activity_main, returning the subclass instance for that layout.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CountProgressBar;
import com.nhn.android.navertv.base.ui.view.MembershipOnBoardingView;
import com.nhn.android.navertv.base.ui.view.MembershipSubscribeButtonView;
import com.nhn.android.navertv.base.ui.view.NetworkErrorView;
import com.nhn.android.navertv.base.ui.view.PagingOptionViewPager;
import com.nhn.android.navertv.base.ui.view.TabMenuView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView composeCastControllerFragment;

  /**
   * A plain FrameLayout, kept separate from tabMenuView; the subclass maps the two from different
   * view ids.
   */
  @NonNull
  public final FrameLayout fakeTabMenuView;

  @NonNull
  public final FragmentContainerView mainFragmentContainer;

  @NonNull
  public final MembershipOnBoardingView membershipOnBoardingView;

  @NonNull
  public final MembershipSubscribeButtonView membershipSubscribeButtonView;

  @NonNull
  public final PagingOptionViewPager menuViewpager;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View migrationProgressBackgroundGradient;

  @NonNull
  public final CountProgressBar migrationProgressBar;

  @NonNull
  public final NetworkErrorView networkErrorView;

  /**
   * ActivityMainBindingImpl supplies the layout root here (binding slot 0). Every other field
   * comes from a view found by its id.
   */
  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final CoordinatorLayout snackBarContainer;

  @NonNull
  public final TabMenuView tabMenuView;

  /**
   * Parameters follow field-name order, not layout order, and each is stored unchanged. A view
   * whose class differs from its parameter type fails at the subclass's cast before reaching this
   * constructor.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView composeCastControllerFragment, FrameLayout fakeTabMenuView,
      FragmentContainerView mainFragmentContainer, MembershipOnBoardingView membershipOnBoardingView,
      MembershipSubscribeButtonView membershipSubscribeButtonView,
      PagingOptionViewPager menuViewpager, View migrationProgressBackgroundGradient,
      CountProgressBar migrationProgressBar, NetworkErrorView networkErrorView,
      ConstraintLayout rootContainer, CoordinatorLayout snackBarContainer,
      TabMenuView tabMenuView) {
    // _localFieldCount is the number of observed fields; ActivityMainBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.composeCastControllerFragment = composeCastControllerFragment;
    this.fakeTabMenuView = fakeTabMenuView;
    this.mainFragmentContainer = mainFragmentContainer;
    this.membershipOnBoardingView = membershipOnBoardingView;
    this.membershipSubscribeButtonView = membershipSubscribeButtonView;
    this.menuViewpager = menuViewpager;
    this.migrationProgressBackgroundGradient = migrationProgressBackgroundGradient;
    this.migrationProgressBar = migrationProgressBar;
    this.networkErrorView = networkErrorView;
    this.rootContainer = rootContainer;
    this.snackBarContainer = snackBarContainer;
    this.tabMenuView = tabMenuView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller adds the returned root view
    // itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to the inherited bind and casts the result to ActivityMainBinding.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
