/*
 * Holds eight views of the recent search query layout and two nullable bindable values, a list and
 * a recycler adapter. The values are read through the getters and written by setters that a
 * subclass implements. Static bind and inflate factories create the binding for
 * R.layout.view_recent_search_query, and each overload without a component uses DataBindingUtil's
 * default.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;

import java.util.List;

public abstract class ViewRecentSearchQueryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView emptyRecentQueryImage;

  @NonNull
  public final Group emptyRecentQueryLayout;

  @NonNull
  public final TextView emptyRecentQueryText;

  @NonNull
  public final View searchRecentlyCloseIcon;

  @NonNull
  public final RecyclerView searchRecentlyRecycler;

  @NonNull
  public final ConstraintLayout searchRecentlyRemoveContainer;

  @NonNull
  public final TextView searchRecentlyRemoveTitle;

  @NonNull
  public final TextView searchRecentlyText;

  /**
   * Raw List and adapter types: no element type is checked here, and both values may be null.
   */
  @Bindable
  protected List mRecentSearchQueryList;

  @Bindable
  protected BaseRecyclerAdapter mRecentSearchQueryListAdapter;

  /**
   * The root and local field count go to the base class. The eight views are stored as given, so
   * callers must pass them in this parameter order.
   */
  protected ViewRecentSearchQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView emptyRecentQueryImage, Group emptyRecentQueryLayout,
      TextView emptyRecentQueryText, View searchRecentlyCloseIcon, RecyclerView searchRecentlyRecycler,
      ConstraintLayout searchRecentlyRemoveContainer, TextView searchRecentlyRemoveTitle,
      TextView searchRecentlyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyRecentQueryImage = emptyRecentQueryImage;
    this.emptyRecentQueryLayout = emptyRecentQueryLayout;
    this.emptyRecentQueryText = emptyRecentQueryText;
    this.searchRecentlyCloseIcon = searchRecentlyCloseIcon;
    this.searchRecentlyRecycler = searchRecentlyRecycler;
    this.searchRecentlyRemoveContainer = searchRecentlyRemoveContainer;
    this.searchRecentlyRemoveTitle = searchRecentlyRemoveTitle;
    this.searchRecentlyText = searchRecentlyText;
  }

  /**
   * Abstract so the subclass can mark the change and schedule a rebind as well as store the value.
   */
  public abstract void setRecentSearchQueryList(@Nullable List RecentSearchQueryList);

  public abstract void setRecentSearchQueryListAdapter(
      @Nullable BaseRecyclerAdapter RecentSearchQueryListAdapter);

  @Nullable
  public List getRecentSearchQueryList() {
    return mRecentSearchQueryList;
  }

  @Nullable
  public BaseRecyclerAdapter getRecentSearchQueryListAdapter() {
    return mRecentSearchQueryListAdapter;
  }

  /**
   * Casts the binding kept for this layout, so the view must be that layout's root.
   */
  public static ViewRecentSearchQueryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecentSearchQueryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRecentSearchQueryBinding)bind(component, view, R.layout.view_recent_search_query);
  }

  @NonNull
  public static ViewRecentSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecentSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewRecentSearchQueryBinding)inflateInternal(inflater, R.layout.view_recent_search_query, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecentSearchQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecentSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is inflated detached.
    return (ViewRecentSearchQueryBinding)inflateInternal(inflater, R.layout.view_recent_search_query, null, false, component);
  }
}
