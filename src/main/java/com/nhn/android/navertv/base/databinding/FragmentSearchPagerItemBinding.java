/*
 * Gives typed access to the views of one search pager page: a SwipeRefreshLayout, a
 * NestedScrollView, a SearchCategoryListView, a TextView and a RecyclerView for popular media. It
 * also holds three bindable values: an item decoration, a MediaType and a popular item list.
 * Getters return the protected fields as last stored, while storing them and applying them to the
 * views is left to a concrete subclass through the abstract setters. Instances come from the
 * static bind or inflate methods, which resolve to the base class with
 * R.layout.fragment_search_pager_item and cast the result.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.constants.MediaType;
import com.nhn.android.navertv.base.ui.view.SearchCategoryListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class FragmentSearchPagerItemBinding extends ViewDataBinding {
  /**
   * Held for a subclass to apply; nothing in this class attaches it to a RecyclerView.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mHorizontalItemDecoration;

  @Bindable
  protected MediaType mMediaType;

  /**
   * Raw List, so element types aren't checked at compile time.
   */
  @Bindable
  protected List mPopularItemList;

  @NonNull
  public final RecyclerView popularMediaItemList;

  @NonNull
  public final TextView popularMediaText;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SearchCategoryListView searchCategoryListLayer;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Final fields set once from the views the subclass located, so the binding always refers to the
   * same views.
   */
  protected FragmentSearchPagerItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView popularMediaItemList, TextView popularMediaText,
      ConstraintLayout rootContainer, NestedScrollView scrollView,
      SearchCategoryListView searchCategoryListLayer, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popularMediaItemList = popularMediaItemList;
    this.popularMediaText = popularMediaText;
    this.rootContainer = rootContainer;
    this.scrollView = scrollView;
    this.searchCategoryListLayer = searchCategoryListLayer;
    this.swipeRefresh = swipeRefresh;
  }

  public static FragmentSearchPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public RecyclerView.ItemDecoration getHorizontalItemDecoration() {
    return mHorizontalItemDecoration;
  }

  @Nullable
  public MediaType getMediaType() {
    return mMediaType;
  }

  @Nullable
  public List getPopularItemList() {
    return mPopularItemList;
  }

  /**
   * Abstract, so this class records nothing itself; the getters only reflect what a subclass
   * writes into the protected fields.
   */
  public abstract void setHorizontalItemDecoration(@Nullable RecyclerView.ItemDecoration horizontalItemDecoration);

  public abstract void setMediaType(@Nullable MediaType mediaType);

  public abstract void setPopularItemList(@Nullable List popularItemList);

  /**
   * Expects a root view inflated from fragment_search_pager_item; the result is cast to this type.
   */
  @Deprecated
  public static FragmentSearchPagerItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSearchPagerItemBinding)bind(component, view, R.layout.fragment_search_pager_item);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSearchPagerItemBinding)inflateInternal(inflater, R.layout.fragment_search_pager_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static FragmentSearchPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchPagerItemBinding)inflateInternal(inflater, R.layout.fragment_search_pager_item, null, false, component);
  }
}
