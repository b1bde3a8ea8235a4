/*
 * Declares the views and bindable variables of the search result layout and leaves the setters
 * abstract, so a subclass decides which changes cause a rebind. The six view fields are final and
 * assigned once in the constructor. The four m-fields hold the bound values that the getters
 * return. Every static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_search_result, using DataBindingUtil.getDefaultComponent when the caller
 * passes no component.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseViewPagerAdapter;
import com.nhn.android.navertv.base.ui.decoration.HorizontalItemDecoration;
import com.nhn.android.navertv.base.ui.view.AnimatableSearchInputLayout;
import com.nhn.android.navertv.base.ui.view.PagingOptionViewPager;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
  @NonNull
  public final AnimatableSearchInputLayout searchInputContainer;

  @NonNull
  public final View searchOrderBy;

  @NonNull
  public final View searchOrderByIcon;

  @NonNull
  public final TextView searchOrderByTitle;

  @NonNull
  public final ChainTabLayout searchResultCategoryTabLayout;

  @NonNull
  public final PagingOptionViewPager searchResultViewPager;

  @Bindable
  protected HorizontalItemDecoration mHorizontalItemDecoration;

  @Bindable
  protected BaseViewPagerAdapter mSearchResultPagerAdapter;

  @Bindable
  protected List mSearchResultPagerItemList;

  /**
   * A primitive, so it reads false until setShowSearchOrderBy is called.
   */
  @Bindable
  protected boolean mShowSearchOrderBy;

  /**
   * The view arguments follow the alphabetical order of the field names. searchOrderBy and
   * searchOrderByIcon are both View, so swapping them in a subclass would still compile but bind
   * the wrong views.
   */
  protected FragmentSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimatableSearchInputLayout searchInputContainer, View searchOrderBy, View searchOrderByIcon,
      TextView searchOrderByTitle, ChainTabLayout searchResultCategoryTabLayout,
      PagingOptionViewPager searchResultViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchInputContainer = searchInputContainer;
    this.searchOrderBy = searchOrderBy;
    this.searchOrderByIcon = searchOrderByIcon;
    this.searchOrderByTitle = searchOrderByTitle;
    this.searchResultCategoryTabLayout = searchResultCategoryTabLayout;
    this.searchResultViewPager = searchResultViewPager;
  }

  /**
   * Each setter is abstract, so whether it marks anything dirty depends entirely on the subclass.
   */
  public abstract void setHorizontalItemDecoration(@Nullable HorizontalItemDecoration horizontalItemDecoration);

  @Nullable
  public HorizontalItemDecoration getHorizontalItemDecoration() {
    return mHorizontalItemDecoration;
  }

  public abstract void setSearchResultPagerAdapter(@Nullable BaseViewPagerAdapter searchResultPagerAdapter);

  @Nullable
  public BaseViewPagerAdapter getSearchResultPagerAdapter() {
    return mSearchResultPagerAdapter;
  }

  public abstract void setSearchResultPagerItemList(@Nullable List searchResultPagerItemList);

  @Nullable
  public List getSearchResultPagerItemList() {
    return mSearchResultPagerItemList;
  }

  public abstract void setShowSearchOrderBy(boolean showSearchOrderBy);

  /**
   * Returns the stored flag as is; there is no derived visibility here.
   */
  public boolean getShowSearchOrderBy() {
    return mShowSearchOrderBy;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under the given parent and returns the binding built for
    // it. attachToRoot decides whether the views are added to that parent.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<FragmentSearchResultBinding>inflateInternal(inflater, R.layout.fragment_search_result, null, false, component);
  }

  public static FragmentSearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view passed in must belong to fragment_search_result.
    return (FragmentSearchResultBinding)bind(component, view, R.layout.fragment_search_result);
  }
}
