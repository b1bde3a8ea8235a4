/*
 * Declares the binding for the search result screen. It exposes a search input, a category tab
 * layout and a view pager, plus three bindable values: an item decoration, a pager adapter and the
 * list of pager items. The setters are abstract and left to a subclass. The getters return the
 * stored fields, which stay null until set. The static inflate and bind methods name the search
 * result layout and delegate creation to the data-binding runtime, which calls the protected
 * constructor with the views it located.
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

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout;
import com.nhn.android.navertv.ui.view.FixedViewPager;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;

import java.util.List;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final AnimatableSearchInputLayout searchInputContainer;

  @NonNull
  public final ChainTabLayout searchResultCategoryTabLayout;

  @NonNull
  public final FixedViewPager searchResultViewPager;

  /**
   * Typed to the app's HorizontalItemDecoration class, unlike the pager page binding, which
   * accepts any RecyclerView decoration.
   */
  @Bindable
  protected HorizontalItemDecoration mHorizontalItemDecoration;

  @Bindable
  protected BaseViewPagerAdapter mSearchResultPagerAdapter;

  /**
   * Raw List of pager items, so its element type is not checked here.
   */
  @Bindable
  protected List mSearchResultPagerItemList;

  /**
   * Stores the three views exactly as the runtime located them in the inflated layout.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatableSearchInputLayout searchInputContainer,
      ChainTabLayout searchResultCategoryTabLayout, FixedViewPager searchResultViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInputContainer = searchInputContainer;
    this.searchResultCategoryTabLayout = searchResultCategoryTabLayout;
    this.searchResultViewPager = searchResultViewPager;
  }

  public abstract void setHorizontalItemDecoration(
      @Nullable HorizontalItemDecoration horizontalItemDecoration);

  @Nullable
  public HorizontalItemDecoration getHorizontalItemDecoration() {
    return mHorizontalItemDecoration;
  }

  public abstract void setSearchResultPagerAdapter(
      @Nullable BaseViewPagerAdapter searchResultPagerAdapter);

  @Nullable
  public BaseViewPagerAdapter getSearchResultPagerAdapter() {
    return mSearchResultPagerAdapter;
  }

  public abstract void setSearchResultPagerItemList(
      @Nullable List searchResultPagerItemList);

  @Nullable
  public List getSearchResultPagerItemList() {
    return mSearchResultPagerItemList;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so the caller must attach the returned root.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    // Binds an existing view inflated from the search result layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the runtime returns a binding for the search result layout.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
