/*
 * Declares the binding for the view_usable_coupon_list layout. It exposes the coupon container,
 * the RecyclerView, the description text, the view-more button with its separator, and a guide
 * view. It also holds four @Bindable values: an overflow flag, an item decoration, an adapter and
 * the coupon list. A subclass implements the abstract setters, which store a value and schedule a
 * rebind; the getters only return what was stored. The static inflate and bind entry points follow
 * the same default-component delegation into R.layout.view_usable_coupon_list.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public abstract class ViewUsableCouponListBinding extends ViewDataBinding {
  @NonNull
  public final TextView couponDescriptionLayout;

  @NonNull
  public final ConstraintLayout couponListContainer;

  @NonNull
  public final RecyclerView couponListRecyclerView;

  @NonNull
  public final TextView viewMoreCouponList;

  @NonNull
  public final FrameLayout viewMoreCouponListButton;

  @NonNull
  public final View viewMoreCouponListTopSeparator;

  @NonNull
  public final View viewMoreGuideLine;

  /**
   * When true the view-more button and its top separator become VISIBLE, when false GONE; it
   * defaults to false until set.
   */
  @Bindable
  protected boolean mCouponExceedConstraintSize;

  /**
   * Applied to couponListRecyclerView on the next binding pass after it changes.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mVerticalItemDecoration;

  /**
   * Used with mCouponList to populate couponListRecyclerView; either one changing re-applies both.
   */
  @Bindable
  protected BaseRecyclerAdapter mCouponListAdapter;

  /**
   * A raw List, so element types are not checked here; it also drives the RecyclerView's
   * visibility.
   */
  @Bindable
  protected List mCouponList;

  /**
   * The subclass passes views found by binding tag or by id; the super call stores root and local
   * field count first.
   */
  protected ViewUsableCouponListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView couponDescriptionLayout,
      ConstraintLayout couponListContainer, RecyclerView couponListRecyclerView,
      TextView viewMoreCouponList, FrameLayout viewMoreCouponListButton,
      View viewMoreCouponListTopSeparator, View viewMoreGuideLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.couponDescriptionLayout = couponDescriptionLayout;
    this.couponListContainer = couponListContainer;
    this.couponListRecyclerView = couponListRecyclerView;
    this.viewMoreCouponList = viewMoreCouponList;
    this.viewMoreCouponListButton = viewMoreCouponListButton;
    this.viewMoreCouponListTopSeparator = viewMoreCouponListTopSeparator;
    this.viewMoreGuideLine = viewMoreGuideLine;
  }

  /**
   * The implementation stores the value, marks its dirty bit, notifies property observers and
   * requests a rebind, so views update on the next pass, not immediately.
   */
  public abstract void setCouponExceedConstraintSize(boolean CouponExceedConstraintSize);

  /**
   * Returns the stored field directly; reading it never triggers binding.
   */
  public boolean getCouponExceedConstraintSize() {
    return mCouponExceedConstraintSize;
  }

  public abstract void setVerticalItemDecoration(@Nullable RecyclerView.ItemDecoration VerticalItemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getVerticalItemDecoration() {
    return mVerticalItemDecoration;
  }

  public abstract void setCouponListAdapter(@Nullable BaseRecyclerAdapter CouponListAdapter);

  @Nullable
  public BaseRecyclerAdapter getCouponListAdapter() {
    return mCouponListAdapter;
  }

  public abstract void setCouponList(@Nullable List CouponList);

  @Nullable
  public List getCouponList() {
    return mCouponList;
  }

  @NonNull
  public static ViewUsableCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; attachToRoot decides whether root becomes the
    // parent or only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewUsableCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ViewUsableCouponListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout; there is no @NonNull guarantee on the
    // result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewUsableCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal which binding class to create for the inflated views.
    return ViewDataBinding.<ViewUsableCouponListBinding>inflateInternal(inflater, R.layout.view_usable_coupon_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewUsableCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewUsableCouponListBinding>inflateInternal(inflater, R.layout.view_usable_coupon_list, null, false, component);
  }

  @Deprecated
  public static ViewUsableCouponListBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited static bind(Object, View, int) with the component first and casts
    // the result.
    return (ViewUsableCouponListBinding)bind(component, view, R.layout.view_usable_coupon_list);
  }
}
