/*
 * Declares the binding for one search pager page. The page holds a swipe refresh layout, a scroll
 * view, a category list, and a popular media section made of a title text and a recycler list.
 * Three bindable values feed it: an item decoration, the media type that chooses the title, and
 * the list of popular items. The concrete subclass implements their setters and the rebind logic.
 * Instances come from the static inflate or bind methods for the pager item layout, and each
 * getter returns what its setter last stored.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.MediaType;
import com.nhn.android.navertv.ui.view.SearchCategoryListView;

import java.util.List;

public abstract class FragmentSearchPagerItemBinding extends ViewDataBinding {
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
   * Typed as the general RecyclerView decoration. When set, it is handed to popularMediaItemList.
   */
  @Bindable
  protected RecyclerView.ItemDecoration mHorizontalItemDecoration;

  /**
   * The subclass compares this only against MOVIE, so every other value, null included, selects
   * the broadcast title.
   */
  @Bindable
  protected MediaType mMediaType;

  /**
   * Raw list of popular items. Besides filling the list, it decides whether the list and its title
   * are shown.
   */
  @Bindable
  protected List mPopularItemList;

  /**
   * Views arrive in the order the subclass casts them from its binding array and are stored as
   * given.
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

  public abstract void setHorizontalItemDecoration(
      @Nullable RecyclerView.ItemDecoration horizontalItemDecoration);

  @Nullable
  public RecyclerView.ItemDecoration getHorizontalItemDecoration() {
    return mHorizontalItemDecoration;
  }

  public abstract void setMediaType(@Nullable MediaType mediaType);

  @Nullable
  public MediaType getMediaType() {
    return mMediaType;
  }

  public abstract void setPopularItemList(@Nullable List popularItemList);

  @Nullable
  public List getPopularItemList() {
    return mPopularItemList;
  }

  @NonNull
  public static FragmentSearchPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentSearchPagerItemBinding>inflateInternal(inflater, R.layout.fragment_search_pager_item, null, false, component);
  }

  @NonNull
  public static FragmentSearchPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here. root and attachToRoot behave as they do in
    // LayoutInflater.
    return ViewDataBinding.<FragmentSearchPagerItemBinding>inflateInternal(inflater, R.layout.fragment_search_pager_item, root, attachToRoot, component);
  }

  public static FragmentSearchPagerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentSearchPagerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from the pager item layout.
    return (FragmentSearchPagerItemBinding)bind(component, view, R.layout.fragment_search_pager_item);
  }
}
