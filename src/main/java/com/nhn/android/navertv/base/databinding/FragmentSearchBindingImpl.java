/*
 * Applies the search screen's state to its views: LayoutState chooses which panels are visible,
 * and the result list and adapter are handed to the autocomplete RecyclerView. Each setter stores
 * its value, ORs its own bit into mDirtyFlags under the object's lock (layoutState 0x1, list 0x2,
 * adapter 0x4), notifies listeners of that property and requests a rebind. invalidateAll sets 0x8.
 * executeBindings takes and clears the flags in one locked step and runs only the groups whose
 * bits are present, so several setter calls before one pass are applied together.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;
import com.nhn.android.navertv.base.ui.adapter.BaseRecyclerAdapter;
import com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.base.ui.view.AnimatableSearchInputLayout;
import com.nhn.android.navertv.base.ui.view.PagingOptionViewPager;
import com.nhn.android.navertv.base.ui.view.RecentSearchQueryView;
import com.nhn.android.navertv.base.ui.view.tablayout.ChainTabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts with every bit set so hasPendingBindings is true from construction; the constructor's
   * invalidateAll then replaces it with 0x8.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only these two views are found by id; slots 0 to 4 are located through their binding tags.
    sViewsWithIds.put(R.id.search_input_container, 5);
    sViewsWithIds.put(R.id.child_fragment_container, 6);
    
  }
  
  public FragmentSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
        sIncludes, sViewsWithIds));
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock so a setter running during the pass sets a fresh bit and
    // triggers its own later pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read each field once so the whole pass works on one consistent set of values even if a
    // setter runs meanwhile.
    AnimatableSearchInputLayout.LayoutState layoutState = mLayoutState;
    BaseRecyclerAdapter searchAutoCompleteResultListAdapter = mSearchAutoCompleteResultListAdapter;
    boolean layoutStateViewVisibleInit = false;
    boolean layoutStateLayoutStateInAppearedEditLayoutStateStateInitial = false;
    List searchAutoCompleteResultList = mSearchAutoCompleteResultList;
    int layoutStateViewVisibleEditSearchAutoCompleteResultsRecyclerViewAndroidVisibilityVISIBLEVISIBLEGONE = 0;
    int layoutStateViewVisibleEditSearchCategoryTabLayoutAndroidVisibilityVISIBLEVISIBLEGONE = 0;
    boolean layoutStateLayoutStateInAppearedRecentRecReadyLayoutStateRecRecEdit = false;
    int layoutStateViewVisibleEditRecentSearchQueryViewAndroidVisibilityVISIBLEVISIBLEGONE = 0;
    // Bits 0x9 mean the layout state changed or a full invalidation; for example
    // setLayoutState(INITIAL) yields flags 0x1, so the tabs and pager become VISIBLE while the
    // recent-query view and autocomplete list become GONE.
    if ((dirtyFlags & 0x9L) != 0) {
      // Reference comparisons on the enum, so a null state makes all three tests false and every
      // panel below ends up GONE.
      layoutStateLayoutStateInAppearedEditLayoutStateStateInitial = layoutState == AnimatableSearchInputLayout.LayoutState.EDIT;
      layoutStateViewVisibleInit = layoutState == AnimatableSearchInputLayout.LayoutState.INITIAL;
      layoutStateLayoutStateInAppearedRecentRecReadyLayoutStateRecRecEdit = layoutState == AnimatableSearchInputLayout.LayoutState.READY_TO_EDIT;
      if ((dirtyFlags & 0x9L) != 0) {
        if (layoutStateLayoutStateInAppearedEditLayoutStateStateInitial) {
                            dirtyFlags |= 0x20L;
        }
        else {
                            dirtyFlags |= 0x10L;
        }
      }
      if ((dirtyFlags & 0x9L) != 0) {
        if (layoutStateViewVisibleInit) {
                            dirtyFlags |= 0x80L;
        }
        else {
                            dirtyFlags |= 0x40L;
        }
      }
      if ((dirtyFlags & 0x9L) != 0) {
        if (layoutStateLayoutStateInAppearedRecentRecReadyLayoutStateRecRecEdit) {
                            dirtyFlags |= 0x200L;
        }
        else {
                            dirtyFlags |= 0x100L;
        }
      }
      // The autocomplete list shows only in EDIT.
      layoutStateViewVisibleEditSearchAutoCompleteResultsRecyclerViewAndroidVisibilityVISIBLEVISIBLEGONE = ((layoutStateLayoutStateInAppearedEditLayoutStateStateInitial) ? View.VISIBLE : View.GONE);
      // The same value is given to both the category tabs and the view pager, so those two always
      // appear together, only in INITIAL.
      layoutStateViewVisibleEditSearchCategoryTabLayoutAndroidVisibilityVISIBLEVISIBLEGONE = ((layoutStateViewVisibleInit) ? View.VISIBLE : View.GONE);
      // The recent-query view shows only in READY_TO_EDIT; because one state can equal only one
      // constant, at most one of the three panel groups is visible at a time.
      layoutStateViewVisibleEditRecentSearchQueryViewAndroidVisibilityVISIBLEVISIBLEGONE = ((layoutStateLayoutStateInAppearedRecentRecReadyLayoutStateRecRecEdit) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.recentSearchQueryView.setVisibility(layoutStateViewVisibleEditRecentSearchQueryViewAndroidVisibilityVISIBLEVISIBLEGONE);
      this.searchAutoCompleteResultsRecyclerView.setVisibility(layoutStateViewVisibleEditSearchAutoCompleteResultsRecyclerViewAndroidVisibilityVISIBLEVISIBLEGONE);
      this.searchCategoryTabLayout.setVisibility(layoutStateViewVisibleEditSearchCategoryTabLayoutAndroidVisibilityVISIBLEVISIBLEGONE);
      this.viewPager.setVisibility(layoutStateViewVisibleEditSearchCategoryTabLayoutAndroidVisibilityVISIBLEVISIBLEGONE);
    }
    // Only a full invalidation (0x8) clears the item animator; it is not repeated when the state,
    // list or adapter changes.
    if ((dirtyFlags & 0x8L) != 0) {
      CommonBindingAdapter.setRecyclerViewItemAnimator(this.searchAutoCompleteResultsRecyclerView, null);
    }
    // Bits 0xe cover list (0x2), adapter (0x4) or full invalidation (0x8); both values are passed
    // together, so changing either re-applies the pair, and a field never set is passed as null.
    if ((dirtyFlags & 0xeL) != 0) {
      CommonBindingAdapter.setBaseRecyclerView(this.searchAutoCompleteResultsRecyclerView, searchAutoCompleteResultList, searchAutoCompleteResultListAdapter);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs, but every group in executeBindings tests a mask containing 0x8
        // (0x9, 0x8, 0xe), so a full invalidation reaches all of them.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Dispatches on the BR id to the matching typed setter; an unknown id returns false to show
    // the variable isn't part of this layout, and a value of the wrong type fails at the cast with
    // ClassCastException.
    boolean variableSet = true;
      if (BR.layoutState == variableId) {
        setLayoutState((AnimatableSearchInputLayout.LayoutState) variable);
      }
      else if (BR.searchAutoCompleteResultList == variableId) {
        setSearchAutoCompleteResultList((List) variable);
      }
      else if (BR.searchAutoCompleteResultListAdapter == variableId) {
        setSearchAutoCompleteResultListAdapter((BaseRecyclerAdapter) variable);
      }
      else {
        variableSet = false;
      }
          return variableSet;
  }

  @Override
  public void setLayoutState(@Nullable AnimatableSearchInputLayout.LayoutState LayoutState) {
    // The field is written before the dirty bit and rebind request, so the pass scheduled by this
    // call reads the new value.
    this.mLayoutState = LayoutState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.layoutState);
    super.requestRebind();
  }
  @Override
  public void setSearchAutoCompleteResultList(@Nullable List SearchAutoCompleteResultList) {
    this.mSearchAutoCompleteResultList = SearchAutoCompleteResultList;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.searchAutoCompleteResultList);
    super.requestRebind();
  }
  @Override
  public void setSearchAutoCompleteResultListAdapter(@Nullable BaseRecyclerAdapter SearchAutoCompleteResultListAdapter) {
    this.mSearchAutoCompleteResultListAdapter = SearchAutoCompleteResultListAdapter;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.searchAutoCompleteResultListAdapter);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  private FragmentSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot indices must line up with the layout's tags and the id table: 0 root container, 1
    // category tabs, 2 pager, 3 autocomplete list, 4 recent queries, 5 input container, 6 child
    // fragment container.
    super(bindingComponent, root, 0
        , (FragmentContainerView) bindings[6]
        , (RecentSearchQueryView) bindings[4]
        , (ConstraintLayout) bindings[0]
        , (RecyclerView) bindings[3]
        , (ChainTabLayout) bindings[1]
        , (AnimatableSearchInputLayout) bindings[5]
        , (PagingOptionViewPager) bindings[2]
        );
    // Clears the binding tags on the tag-located views; the two views found by id are left
    // untouched.
    this.recentSearchQueryView.setTag(null);
    this.rootContainer.setTag(null);
    this.searchAutoCompleteResultsRecyclerView.setTag(null);
    this.searchCategoryTabLayout.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    // Runs last so the first pass sees every view assigned; with all three fields still null, that
    // pass hides the recent-query view, autocomplete list, tabs and pager.
    invalidateAll();
  }
  
}
