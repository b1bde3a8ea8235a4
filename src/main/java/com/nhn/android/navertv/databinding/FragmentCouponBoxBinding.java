/*
 * Declares the typed binding for the fragment_coupon_box layout. It holds the recycler view,
 * loading view and network error view found in that layout, plus two bindable values: the
 * connection flag and the load status. A subclass implements the setters for those values. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with R.layout.fragment_coupon_box, and uses DataBindingUtil's default component when none is
 * given.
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
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;
import com.nhn.android.navertv.ui.view.NetworkErrorView;

public abstract class FragmentCouponBoxBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView couponRecyclerView;

  @NonNull
  public final View loadingView;

  @NonNull
  public final NetworkErrorView networkErrorView;

  /**
   * Stays false until setIsNetworkConnected runs. FragmentCouponBoxBindingImpl reads it in
   * executeBindings to decide whether the network error view is hidden.
   */
  @Bindable
  protected boolean mIsNetworkConnected;

  /**
   * Null until set. A null status counts as not LOADING when FragmentCouponBoxBindingImpl computes
   * visibilities.
   */
  @Bindable
  protected MyDataLoadStatus mMyDataLoadStatus;

  protected FragmentCouponBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView couponRecyclerView, View loadingView, NetworkErrorView networkErrorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponRecyclerView = couponRecyclerView;
    this.loadingView = loadingView;
    this.networkErrorView = networkErrorView;
  }

  /**
   * An implementation must also mark the value dirty and request a rebind, because storing the
   * field alone changes no view.
   */
  public abstract void setIsNetworkConnected(boolean isNetworkConnected);

  public boolean getIsNetworkConnected() {
    return this.mIsNetworkConnected;
  }

  public abstract void setMyDataLoadStatus(@Nullable MyDataLoadStatus myDataLoadStatus);

  @Nullable
  public MyDataLoadStatus getMyDataLoadStatus() {
    return this.mMyDataLoadStatus;
  }

  @NonNull
  public static FragmentCouponBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCouponBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_box, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentCouponBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<FragmentCouponBoxBinding>inflateInternal(inflater, R.layout.fragment_coupon_box, root, attachToRoot, _bindingComponent);
  }

  public static FragmentCouponBoxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponBoxBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the view is the root of fragment_coupon_box, the layout id passed here.
    return (FragmentCouponBoxBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_coupon_box);
  }
}
