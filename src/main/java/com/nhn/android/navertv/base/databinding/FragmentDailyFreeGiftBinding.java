/*
 * Abstract data binding for the daily free gift layout: a swipe-refresh container holding a title
 * view, a separator line and a list. Besides the four view references, it holds two bindable
 * variables: an item decoration for the list and a flag that controls title visibility. The
 * getters read the fields directly. The setters are left to the concrete subclass, which also
 * schedules the rebind that applies the new values to the views. The static inflate and bind
 * overloads fill in DataBindingUtil's default component when none is given, and return the
 * instance that ViewDataBinding creates for fragment_daily_free_gift.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.decoration.FreeMovieItemDecoration;
import com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout;
import com.nhn.android.navertv.base.ui.view.TitleWithBackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class FragmentDailyFreeGiftBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dailyFreeGiftRecyclerView;

  @NonNull
  public final CommonSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TitleWithBackView titleWithBackView;

  @NonNull
  public final View topSeparatorLine;

  @Bindable
  protected FreeMovieItemDecoration mFreeMovieItemDecoration;

  /**
   * Stays false until set; in the subclass, false makes the title and separator GONE on the first
   * binding pass.
   */
  @Bindable
  protected boolean mShowTitle;

  protected FragmentDailyFreeGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dailyFreeGiftRecyclerView, CommonSwipeRefreshLayout swipeRefresh,
      TitleWithBackView titleWithBackView, View topSeparatorLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dailyFreeGiftRecyclerView = dailyFreeGiftRecyclerView;
    this.swipeRefresh = swipeRefresh;
    this.titleWithBackView = titleWithBackView;
    this.topSeparatorLine = topSeparatorLine;
  }

  /**
   * Abstract so that the subclass can mark the matching dirty bit and request a rebind, not just
   * store the value.
   */
  public abstract void setFreeMovieItemDecoration(@Nullable FreeMovieItemDecoration freeMovieItemDecoration);

  @Nullable
  public FreeMovieItemDecoration getFreeMovieItemDecoration() {
    return mFreeMovieItemDecoration;
  }

  public abstract void setShowTitle(boolean showTitle);

  /**
   * Returns the stored value, which the views reflect only after the next binding pass has run.
   */
  public boolean getShowTitle() {
    return mShowTitle;
  }

  @NonNull
  public static FragmentDailyFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDailyFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDailyFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the layout is inflated standalone.
    return ViewDataBinding.<FragmentDailyFreeGiftBinding>inflateInternal(inflater, R.layout.fragment_daily_free_gift, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDailyFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDailyFreeGiftBinding>inflateInternal(inflater, R.layout.fragment_daily_free_gift, root, attachToRoot, component);
  }

  public static FragmentDailyFreeGiftBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDailyFreeGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view.
    return (FragmentDailyFreeGiftBinding)bind(component, view, R.layout.fragment_daily_free_gift);
  }
}
