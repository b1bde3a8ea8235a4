/*
 * Declares the public face of the data binding for the coupon detail layout: three view references
 * plus static factories that inflate or bind fragment_coupon_detail. The class is abstract.
 * ViewDataBinding's inflateInternal and bind create the concrete subclass tied to the layout id,
 * and the factories return it cast to this type. Overloads without a component argument fill it in
 * with DataBindingUtil's default component, then forward to the deprecated overloads that take
 * one.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final View titleSeparatorLine;

  @NonNull
  public final TitleWithBackView titleView;

  @NonNull
  public final RecyclerView usableProductRecyclerView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass tracks;
   * the view arguments arrive already looked up by the subclass.
   */
  protected FragmentCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleSeparatorLine, TitleWithBackView titleView, RecyclerView usableProductRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleSeparatorLine = titleSeparatorLine;
    this.titleView = titleView;
    this.usableProductRecyclerView = usableProductRecyclerView;
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the layout is inflated standalone with no
    // container layout params.
    return ViewDataBinding.<FragmentCouponDetailBinding>inflateInternal(inflater, R.layout.fragment_coupon_detail, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCouponDetailBinding>inflateInternal(inflater, R.layout.fragment_coupon_detail, root, attachToRoot, component);
  }

  /**
   * Unlike the inflate overloads, this is not annotated NonNull.
   */
  public static FragmentCouponDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects which binding class is built for the view.
    return (FragmentCouponDetailBinding)bind(component, view, R.layout.fragment_coupon_detail);
  }
}
