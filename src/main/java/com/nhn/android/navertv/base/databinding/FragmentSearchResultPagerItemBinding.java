/*
 * Declares the views and bindable variables of a search result pager item. The views cover the
 * result list, a not-found message with a bottom line, popular broadcast and movie sections with
 * their titles, and an update request button. Setters are abstract, and their values sit in
 * protected fields that the getters return. hasMore and the three load-complete flags are
 * primitives that read false until set. The static factories either inflate
 * R.layout.fragment_search_result_pager_item or bind an existing view, using the default component
 * when none is given.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.SearchType;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.decoration.SearchResultVerticalItemDecoration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class FragmentSearchResultPagerItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView popularBroadcastRecycler;

  @NonNull
  public final TextView popularBroadcastTitle;

  @NonNull
  public final RecyclerView popularMovieRecycler;

  @NonNull
  public final TextView popularMovieTitle;

  @NonNull
  public final TextView requestContentsUpdateButton;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final TextView searchResultNotFound;

  @NonNull
  public final View searchResultNotFoundBottomLine;

  @NonNull
  public final ConstraintLayout viewPagerContainer;

  /**
   * Reads false until setHasMore is called.
   */
  @Bindable
  protected boolean mHasMore;

  @Bindable
  protected HorizontalItemDecoration mHorizontalItemDecoration;

  /**
   * These three flags are separate, so each section's load state is tracked on its own; the
   * getters return them as stored.
   */
  @Bindable
  protected boolean mIsPopularBroadcastListLoadComplete;

  @Bindable
  protected boolean mIsPopularMovieListLoadComplete;

  @Bindable
  protected boolean mIsSearchResultLoadComplete;

  @Bindable
  protected List mPopularBroadcastList;

  @Bindable
  protected List mPopularMovieList;

  /**
   * Kept apart from mHorizontalItemDecoration, so the result list and the horizontal lists can
   * each get their own decoration.
   */
  @Bindable
  protected SearchResultVerticalItemDecoration mSearchResultVerticalItemDecoration;

  @Bindable
  protected SearchType mSearchType;

  /**
   * The views arrive in the alphabetical order of the field names. Several share a type
   * (RecyclerView, TextView), so a subclass that passes them in the wrong order still compiles but
   * binds the wrong views.
   */
  protected FragmentSearchResultPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView popularBroadcastRecycler, TextView popularBroadcastTitle,
      RecyclerView popularMovieRecycler, TextView popularMovieTitle,
      TextView requestContentsUpdateButton, RecyclerView searchResultList,
      TextView searchResultNotFound, View searchResultNotFoundBottomLine,
      ConstraintLayout viewPagerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popularBroadcastRecycler = popularBroadcastRecycler;
    this.popularBroadcastTitle = popularBroadcastTitle;
    this.popularMovieRecycler = popularMovieRecycler;
    this.popularMovieTitle = popularMovieTitle;
    this.requestContentsUpdateButton = requestContentsUpdateButton;
    this.searchResultList = searchResultList;
    this.searchResultNotFound = searchResultNotFound;
    this.searchResultNotFoundBottomLine = searchResultNotFoundBottomLine;
    this.viewPagerContainer = viewPagerContainer;
  }

  /**
   * Whether setting a value causes a rebind depends on the subclass.
   */
  public abstract void setHasMore(boolean hasMore);

  public boolean getHasMore() {
    return mHasMore;
  }

  public abstract void setHorizontalItemDecoration(@Nullable HorizontalItemDecoration horizontalItemDecoration);

  @Nullable
  public HorizontalItemDecoration getHorizontalItemDecoration() {
    return mHorizontalItemDecoration;
  }

  public abstract void setIsPopularBroadcastListLoadComplete(boolean isPopularBroadcastListLoadComplete);

  public boolean getIsPopularBroadcastListLoadComplete() {
    return mIsPopularBroadcastListLoadComplete;
  }

  public abstract void setIsPopularMovieListLoadComplete(boolean isPopularMovieListLoadComplete);

  public boolean getIsPopularMovieListLoadComplete() {
    return mIsPopularMovieListLoadComplete;
  }

  public abstract void setIsSearchResultLoadComplete(boolean isSearchResultLoadComplete);

  public boolean getIsSearchResultLoadComplete() {
    return mIsSearchResultLoadComplete;
  }

  public abstract void setPopularBroadcastList(@Nullable List popularBroadcastList);

  @Nullable
  public List getPopularBroadcastList() {
    return mPopularBroadcastList;
  }

  public abstract void setPopularMovieList(@Nullable List popularMovieList);

  @Nullable
  public List getPopularMovieList() {
    return mPopularMovieList;
  }

  public abstract void setSearchResultVerticalItemDecoration(@Nullable SearchResultVerticalItemDecoration searchResultVerticalItemDecoration);

  @Nullable
  public SearchResultVerticalItemDecoration getSearchResultVerticalItemDecoration() {
    return mSearchResultVerticalItemDecoration;
  }

  /**
   * Nullable, so getSearchType may return null before it is set.
   */
  public abstract void setSearchType(@Nullable SearchType searchType);

  @Nullable
  public SearchType getSearchType() {
    return mSearchType;
  }

  @NonNull
  public static FragmentSearchResultPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and returns its binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSearchResultPagerItemBinding>inflateInternal(inflater, R.layout.fragment_search_result_pager_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentSearchResultPagerItemBinding>inflateInternal(inflater, R.layout.fragment_search_result_pager_item, null, false, component);
  }

  public static FragmentSearchResultPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultPagerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast, so the view must belong to fragment_search_result_pager_item.
    return (FragmentSearchResultPagerItemBinding)bind(component, view, R.layout.fragment_search_result_pager_item);
  }
}
