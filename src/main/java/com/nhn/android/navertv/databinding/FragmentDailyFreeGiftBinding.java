/*
 * Holds typed references to the four views of the fragment_daily_free_gift layout, plus two
 * bindable values: an item decoration and a show-title flag. A subclass implements the setters for
 * both values. Every static inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and bind wraps a view that was already inflated. The overloads that take no component
 * pass DataBindingUtil.getDefaultComponent(). Callers first obtain an instance and then set the
 * two values, which the subclass pushes into the views.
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
import com.nhn.android.navertv.ui.decoration.FreeGiftItemDecoration;
import com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.ui.view.TitleWithBackView;

public abstract class FragmentDailyFreeGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dailyFreeGiftRecyclerView;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  @NonNull
  public final View topSeparatorLine;

  /**
   * The setter accepts null; the value reaches the recycler view only on the subclass's next
   * binding pass.
   */
  @Bindable
  protected FreeGiftItemDecoration mFreeGiftItemDecoration;

  /**
   * As a Java boolean field it starts as false until setShowTitle is called.
   */
  @Bindable
  protected boolean mShowTitle;

  /**
   * Each view is stored once in a final field, so callers can keep these references for the life
   * of the binding.
   */
  protected FragmentDailyFreeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dailyFreeGiftRecyclerView, CommonSwipeRefreshLayout swipeRefresh,
      TitleWithBackView titleWithBackView, View topSeparatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyFreeGiftRecyclerView = dailyFreeGiftRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleWithBackView = titleWithBackView;
    this.topSeparatorLine = topSeparatorLine;
  }

  @Nullable
  public FreeGiftItemDecoration getFreeGiftItemDecoration() {
    return mFreeGiftItemDecoration;
  }

  /**
   * Abstract so the concrete class can mark the value dirty and schedule a rebind as well as
   * storing it.
   */
  public abstract void setFreeGiftItemDecoration(@Nullable FreeGiftItemDecoration freeGiftItemDecoration);

  public boolean getShowTitle() {
    return mShowTitle;
  }

  public abstract void setShowTitle(boolean showTitle);

  @NonNull
  public static FragmentDailyFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component; attachToRoot decides
    // whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDailyFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDailyFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_free_gift, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDailyFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_daily_free_gift, root, attachToRoot, component);
  }

  public static FragmentDailyFreeGiftBinding bind(@NonNull View view) {
    // The two-argument form casts the result, which relies on the view having been inflated from
    // fragment_daily_free_gift.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyFreeGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDailyFreeGiftBinding)bind(component, view, R.layout.fragment_daily_free_gift);
  }
}
