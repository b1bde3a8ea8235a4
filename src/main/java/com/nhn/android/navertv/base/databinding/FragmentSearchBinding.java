/*
 * Gives typed access to the search screen's views and to three bindable values: the search input's
 * LayoutState, the autocomplete result list, and the adapter that renders it. Getters return
 * whatever the subclass last stored in the protected fields. The abstract setters are where
 * FragmentSearchBindingImpl records a value, marks it dirty and schedules the views to be updated.
 * Instances come from the static bind or inflate methods, each resolving to the base class with
 * R.layout.fragment_search and casting the result. The short overloads supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.nhn.android.navertv.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.view.AnimatableSearchInputLayout;
import com.nhn.android.navertv.base.ui.view.PagingOptionViewPager;
import com.nhn.android.navertv.base.ui.view.RecentSearchQueryView;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Decides which search panels are visible; in FragmentSearchBindingImpl a null value matches no
   * state, so every state-dependent view is hidden.
   */
  @Bindable
  protected AnimatableSearchInputLayout.LayoutState mLayoutState;

  /**
   * Raw List handed together with the adapter to the autocomplete RecyclerView; element types are
   * not checked at compile time.
   */
  @Bindable
  protected List mSearchAutoCompleteResultList;

  @Bindable
  protected BaseRecyclerAdapter mSearchAutoCompleteResultListAdapter;

  @NonNull
  public final FragmentContainerView childFragmentContainer;

  @NonNull
  public final RecentSearchQueryView recentSearchQueryView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final RecyclerView searchAutoCompleteResultsRecyclerView;

  @NonNull
  public final ChainTabLayout searchCategoryTabLayout;

  @NonNull
  public final AnimatableSearchInputLayout searchInputContainer;

  @NonNull
  public final PagingOptionViewPager viewPager;

  /**
   * The subclass passes in the views it located; the fields are final, so a binding can never be
   * repointed at other views.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView childFragmentContainer, RecentSearchQueryView recentSearchQueryView,
      ConstraintLayout rootContainer, RecyclerView searchAutoCompleteResultsRecyclerView,
      ChainTabLayout searchCategoryTabLayout,
      AnimatableSearchInputLayout searchInputContainer, PagingOptionViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childFragmentContainer = childFragmentContainer;
    this.recentSearchQueryView = recentSearchQueryView;
    this.rootContainer = rootContainer;
    this.searchAutoCompleteResultsRecyclerView = searchAutoCompleteResultsRecyclerView;
    this.searchCategoryTabLayout = searchCategoryTabLayout;
    this.searchInputContainer = searchInputContainer;
    this.viewPager = viewPager;
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Returns the stored field only; nothing is read back from the views.
   */
  @Nullable
  public AnimatableSearchInputLayout.LayoutState getLayoutState() {
    return mLayoutState;
  }

  @Nullable
  public List getSearchAutoCompleteResultList() {
    return mSearchAutoCompleteResultList;
  }

  @Nullable
  public BaseRecyclerAdapter getSearchAutoCompleteResultListAdapter() {
    return mSearchAutoCompleteResultListAdapter;
  }

  /**
   * FragmentSearchBindingImpl stores the value and requests a rebind, so the views change on the
   * next binding pass rather than during this call.
   */
  public abstract void setLayoutState(@Nullable AnimatableSearchInputLayout.LayoutState layoutState);

  public abstract void setSearchAutoCompleteResultList(@Nullable List searchAutoCompleteResultList);

  public abstract void setSearchAutoCompleteResultListAdapter(
      @Nullable BaseRecyclerAdapter searchAutoCompleteResultListAdapter);

  /**
   * Expects a root view inflated from fragment_search; the result is cast to this type.
   */
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentSearchBinding)inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the parent-taking inflate with root null and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentSearchBinding)inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }
}
