/*
 * Declares the typed binding for the fragment_coupon_detail layout. It exposes the title view,
 * separator line and usable-product recycler view as final fields and has no bindable variables.
 * The inflate and bind overloads fill in DataBindingUtil's default component when none is given,
 * then defer to ViewDataBinding with R.layout.fragment_coupon_detail. Every entry point therefore
 * returns a binding for that one layout.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class FragmentCouponDetailBinding extends ViewDataBinding {
  @NonNull
  public final View titleSeparatorLine;

  @NonNull
  public final TitleWithBackView titleView;

  @NonNull
  public final RecyclerView usableProductRecyclerView;

  /**
   * Takes views a subclass has already located. FragmentCouponDetailBindingImpl passes zero as the
   * local field count, since it observes nothing.
   */
  protected FragmentCouponDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View titleSeparatorLine, TitleWithBackView titleView, RecyclerView usableProductRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleSeparatorLine = titleSeparatorLine;
    this.titleView = titleView;
    this.usableProductRecyclerView = usableProductRecyclerView;
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToRoot false yields a detached root, which the caller must add to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_coupon_detail, null, false, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // The explicit type argument lets inflateInternal return this binding type without a cast.
    return ViewDataBinding.<FragmentCouponDetailBinding>inflateInternal(inflater, R.layout.fragment_coupon_detail, root, attachToRoot, _bindingComponent);
  }

  public static FragmentCouponDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCouponDetailBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast relies on the view being the root of fragment_coupon_detail.
    return (FragmentCouponDetailBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_coupon_detail);
  }
}
