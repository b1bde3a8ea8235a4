/*
 * Abstract binding for a loading-placeholder layout that exposes its root ConstraintLayout, two
 * LinearLayout containers, plain placeholder views and five nested bindings for repeated
 * ranking-item placeholders. A subclass constructor supplies every view, in parameter order, after
 * mapping the inflated tree. Each static inflate overload ends in ViewDataBinding.inflateInternal
 * with this layout's resource id. Each bind overload ends in the base bind with the same id. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;

public abstract class LayoutMembershipHomeLoadingBinding extends ViewDataBinding {
  @NonNull
  public final View bigBannerLoading;

  @NonNull
  public final View etcLoading;

  @NonNull
  public final LinearLayout homeProductLoadingContainer1;

  @NonNull
  public final LinearLayout homeProductLoadingContainer2;

  /**
   * These five are nested binding objects rather than views, and each wraps one ranking-item
   * placeholder tree.
   */
  @NonNull
  public final LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading1;

  @NonNull
  public final LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading2;

  @NonNull
  public final LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading3;

  @NonNull
  public final LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading4;

  @NonNull
  public final LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading5;

  @NonNull
  public final ConstraintLayout layoutMembershipHomeLoadingContainer;

  @NonNull
  public final View moreTitleLoading;

  @NonNull
  public final View moreTitleLoading2;

  /**
   * The base constructor receives the local field count, and the remaining arguments are stored as
   * given, so a subclass must pass them in this order.
   */
  protected LayoutMembershipHomeLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bigBannerLoading, View etcLoading,
      LinearLayout homeProductLoadingContainer1, LinearLayout homeProductLoadingContainer2,
      LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading1,
      LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading2,
      LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading3,
      LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading4,
      LayoutHomeProductRankingItemLoadingBinding homeProductRankingItemLoading5,
      ConstraintLayout layoutMembershipHomeLoadingContainer, View moreTitleLoading,
      View moreTitleLoading2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bigBannerLoading = bigBannerLoading;
    this.etcLoading = etcLoading;
    this.homeProductLoadingContainer1 = homeProductLoadingContainer1;
    this.homeProductLoadingContainer2 = homeProductLoadingContainer2;
    this.homeProductRankingItemLoading1 = homeProductRankingItemLoading1;
    this.homeProductRankingItemLoading2 = homeProductRankingItemLoading2;
    this.homeProductRankingItemLoading3 = homeProductRankingItemLoading3;
    this.homeProductRankingItemLoading4 = homeProductRankingItemLoading4;
    this.homeProductRankingItemLoading5 = homeProductRankingItemLoading5;
    this.layoutMembershipHomeLoadingContainer = layoutMembershipHomeLoadingContainer;
    this.moreTitleLoading = moreTitleLoading;
    this.moreTitleLoading2 = moreTitleLoading2;
  }

  @NonNull
  public static LayoutMembershipHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, delegating to the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMembershipHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMembershipHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout for root, attaching it only when attachToRoot is true,
    // and returns the binding typed to this class.
    return ViewDataBinding.<LayoutMembershipHomeLoadingBinding>inflateInternal(inflater, R.layout.layout_membership_home_loading, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMembershipHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller adds the returned root to a view tree itself.
    return ViewDataBinding.<LayoutMembershipHomeLoadingBinding>inflateInternal(inflater, R.layout.layout_membership_home_loading, null, false, component);
  }

  public static LayoutMembershipHomeLoadingBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMembershipHomeLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves a binding for this layout id, and the cast assumes the view came from
    // this layout.
    return (LayoutMembershipHomeLoadingBinding)bind(component, view, R.layout.layout_membership_home_loading);
  }
}
