/*
 * Abstract data-binding class for fragment_membership. It holds the card list, the root container,
 * the swipe-refresh layout and the binding of an included loading layout. It declares no bindable
 * variables. inflate and bind create the concrete subclass through the data-binding runtime for
 * R.layout.fragment_membership.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentMembershipBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView cardHolder;

  /**
   * Binding of the included home-loading layout, so that layout's views are reached through this
   * object rather than as direct fields.
   */
  @NonNull
  public final LayoutMembershipHomeLoadingBinding homeLoadingContainer;

  @NonNull
  public final ConstraintLayout membershipRootContainer;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  /**
   * Each argument is assigned to the field of the same name; _localFieldCount is the number of
   * observable fields the base class tracks.
   */
  protected FragmentMembershipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cardHolder, LayoutMembershipHomeLoadingBinding homeLoadingContainer,
      ConstraintLayout membershipRootContainer, CommonSwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHolder = cardHolder;
    this.homeLoadingContainer = homeLoadingContainer;
    this.membershipRootContainer = membershipRootContainer;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless
   * DataBindingUtil.setDefaultComponent was called.
   */
  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root; otherwise a
    // non-null root only supplies layout params.
    return ViewDataBinding.<FragmentMembershipBinding>inflateInternal(inflater, R.layout.fragment_membership, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view comes back unattached.
    return ViewDataBinding.<FragmentMembershipBinding>inflateInternal(inflater, R.layout.fragment_membership, null, false, component);
  }

  public static FragmentMembershipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembershipBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_membership layout for this cast to hold.
    return (FragmentMembershipBinding)bind(component, view, R.layout.fragment_membership);
  }
}
