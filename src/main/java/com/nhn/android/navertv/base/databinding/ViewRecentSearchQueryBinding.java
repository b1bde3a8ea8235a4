/*
 * Abstract binding for the recent-search-query layout: it holds final references to eight views
 * and two bindable values, a raw List of queries and a BaseRecyclerAdapter, which subclasses push
 * into those views. Callers get an instance from the static inflate or bind factories, which all
 * resolve to R.layout.view_recent_search_query, and then pass data in through the abstract
 * setters. The getters return only the value last set.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
   * A raw, untyped List that may be null; the getter returns this same reference.
   */
  @Bindable
  protected List mRecentSearchQueryList;

  @Bindable
  protected BaseRecyclerAdapter mRecentSearchQueryListAdapter;

  /**
   * Each view arrives already located by the subclass, so the constructor passes root and local
   * field count to ViewDataBinding and then just stores the references.
   */
  protected ViewRecentSearchQueryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView emptyRecentQueryImage, Group emptyRecentQueryLayout,
      TextView emptyRecentQueryText, View searchRecentlyCloseIcon,
      RecyclerView searchRecentlyRecycler, ConstraintLayout searchRecentlyRemoveContainer,
      TextView searchRecentlyRemoveTitle, TextView searchRecentlyText) {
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
   * Implementations store the list and schedule a rebind, so the views change when pending
   * bindings execute, not inside this call.
   */
  public abstract void setRecentSearchQueryList(@Nullable List RecentSearchQueryList);

  @Nullable
  public List getRecentSearchQueryList() {
    return mRecentSearchQueryList;
  }

  public abstract void setRecentSearchQueryListAdapter(@Nullable BaseRecyclerAdapter RecentSearchQueryListAdapter);

  @Nullable
  public BaseRecyclerAdapter getRecentSearchQueryListAdapter() {
    return mRecentSearchQueryListAdapter;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true the inflated view is added
   * to root.
   */
  @NonNull
  public static ViewRecentSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent container, so the returned root is not attached and gets no parent
   * layout params.
   */
  @NonNull
  public static ViewRecentSearchQueryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecentSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach here make the one-argument overload inflate a detached view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_recent_search_query, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ViewRecentSearchQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_recent_search_query, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated; the cast in the two-argument form assumes the view came
   * from view_recent_search_query.
   */
  public static ViewRecentSearchQueryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecentSearchQueryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRecentSearchQueryBinding)bind(component, view, R.layout.view_recent_search_query);
  }
}
