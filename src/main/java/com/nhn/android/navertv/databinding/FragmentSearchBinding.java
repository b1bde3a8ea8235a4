/*
 * Declares the typed binding for the search screen layout. It exposes seven non-null view
 * references and three bindable values: a layout state, an autocomplete result list and that
 * list's adapter. A concrete subclass must implement the setters for these values. Callers get an
 * instance through inflate or bind, which name the search layout resource and hand creation to the
 * data-binding runtime. The runtime then calls the protected constructor with the views it
 * located. Each getter returns whatever the matching setter last stored, and stays null until that
 * setter is called.
 */
package com.nhn.android.navertv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout;
import com.nhn.android.navertv.ui.view.PagingOptionViewPager;
import com.nhn.android.navertv.ui.view.RecentSearchQueryView;
import com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout;

import java.util.List;

public abstract class FragmentSearchBinding extends ViewDataBinding {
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
   * Decides which panels are visible. The subclass setter stores it here so the getter can read it
   * back, then schedules a rebind.
   */
  @Bindable
  protected AnimatableSearchInputLayout.LayoutState mLayoutState;

  /**
   * Raw List, so the element type is not checked here. It is passed together with the adapter to
   * the recycler view when bindings run.
   */
  @Bindable
  protected List mSearchAutoCompleteResultList;

  @Bindable
  protected BaseRecyclerAdapter mSearchAutoCompleteResultListAdapter;

  /**
   * The subclass passes zero for _localFieldCount, so no observable fields are tracked. The views
   * arrive already cast and are stored as given.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView childFragmentContainer, RecentSearchQueryView recentSearchQueryView,
      ConstraintLayout rootContainer, RecyclerView searchAutoCompleteResultsRecyclerView,
      ChainTabLayout searchCategoryTabLayout, AnimatableSearchInputLayout searchInputContainer,
      PagingOptionViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childFragmentContainer = childFragmentContainer;
    this.recentSearchQueryView = recentSearchQueryView;
    this.rootContainer = rootContainer;
    this.searchAutoCompleteResultsRecyclerView = searchAutoCompleteResultsRecyclerView;
    this.searchCategoryTabLayout = searchCategoryTabLayout;
    this.searchInputContainer = searchInputContainer;
    this.viewPager = viewPager;
  }

  public abstract void setLayoutState(@Nullable AnimatableSearchInputLayout.LayoutState layoutState);

  @Nullable
  public AnimatableSearchInputLayout.LayoutState getLayoutState() {
    return mLayoutState;
  }

  public abstract void setSearchAutoCompleteResultList(
      @Nullable List searchAutoCompleteResultList);

  @Nullable
  public List getSearchAutoCompleteResultList() {
    return mSearchAutoCompleteResultList;
  }

  public abstract void setSearchAutoCompleteResultListAdapter(
      @Nullable BaseRecyclerAdapter searchAutoCompleteResultListAdapter);

  @Nullable
  public BaseRecyclerAdapter getSearchAutoCompleteResultListAdapter() {
    return mSearchAutoCompleteResultListAdapter;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component registered on
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached (null parent, attachToRoot false), so the caller must add the returned
    // root view to a hierarchy itself.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout is added to root only when attachToRoot is true. With a null root, layout params
    // from the XML are not applied.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view hierarchy already inflated from the search layout. The cast assumes the runtime
    // returns a binding for that same layout id.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
