/*
 * Holds typed references to the views of the coupon box layout: a ConstraintLayout root with a
 * coupon list, a scroll container for status views, an included footer, an empty view, a loading
 * spinner and a network error view. Callers get an instance from one of the inflate methods, which
 * inflate the layout and pass its root to bind, or they call bind directly on a root that is
 * already inflated. bind looks up each child by id and throws at the first one that is absent. So
 * once an instance exists, every public field refers to a real view. The private constructor sets
 * each final field once.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.EmptyView;
import com.nhn.android.navertv.base.ui.view.NetworkErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCouponBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final NestedScrollView dataStatusControlRootView;

  /**
   * A nested binding for the included footer layout rather than a raw View; the footer's own views
   * are reached through it.
   */
  @NonNull
  public final LayoutCouponFooterItemBinding emptyFooterView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentCouponBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView couponRecyclerView, @NonNull NestedScrollView dataStatusControlRootView,
      @NonNull LayoutCouponFooterItemBinding emptyFooterView, @NonNull EmptyView emptyView,
      @NonNull ProgressBar loadingView, @NonNull NetworkErrorView networkErrorView) {
    this.rootView = rootView;
    this.couponRecyclerView = couponRecyclerView;
    this.dataStatusControlRootView = dataStatusControlRootView;
    this.emptyFooterView = emptyFooterView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.networkErrorView = networkErrorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that inflate returns the layout root itself rather than the
    // parent; attaching is then done by hand below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_coupon_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponBoxBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path. Because id always
    // holds the id of the last lookup tried, the message names the view that was missing; for
    // example, if loading_view is absent, id is R.id.loading_view at the break.
    missingId: {
      id = R.id.coupon_recycler_view;
      RecyclerView couponRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (couponRecyclerView == null) {
        break missingId;
      }

      id = R.id.data_status_control_root_view;
      NestedScrollView dataStatusControlRootView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (dataStatusControlRootView == null) {
        break missingId;
      }

      id = R.id.empty_footer_view;
      View emptyFooterView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFooterView == null) {
        break missingId;
      }
      // The footer root is handed to the footer's own binding, which does its own id checks and
      // may throw as well.
      LayoutCouponFooterItemBinding binding_emptyFooterView = LayoutCouponFooterItemBinding.bind(emptyFooterView);

      id = R.id.empty_view;
      EmptyView emptyView = (EmptyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.network_error_view;
      NetworkErrorView networkErrorView = (NetworkErrorView) ViewBindings.findChildViewById(rootView, id);
      if (networkErrorView == null) {
        break missingId;
      }

      // The cast requires the root of fragment_coupon_box to be a ConstraintLayout; any other root
      // type throws ClassCastException.
      return new FragmentCouponBoxBinding((ConstraintLayout) rootView, couponRecyclerView,
          dataStatusControlRootView, binding_emptyFooterView, emptyView, loadingView,
          networkErrorView);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
