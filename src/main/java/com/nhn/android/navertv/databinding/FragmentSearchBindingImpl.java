/*
 * Implements the search screen binding by recording in a bit mask which bindable values changed.
 * When the runtime calls executeBindings, only the affected view updates are applied. Each setter
 * stores its value, sets its own bit, notifies listeners of that property id and requests a
 * rebind. invalidateAll sets a separate bit that forces every update. The layout state picks which
 * of three areas is shown: recent queries, autocomplete results, or the category tabs together
 * with the pager. The result list and adapter are passed together to the recycler view helper.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These two views have ids but no expressions, so they get fixed slots 5 and 6 in the array
    // that mapBindings fills. Slots 0 to 4 come from tagged views, which is why those five have
    // their tags cleared in the constructor.
    sViewsWithIds.put(R.id.search_input_container, 5);
    sViewsWithIds.put(R.id.child_fragment_container, 6);
  }

  // status bits
  private long mDirtyFlags = -1L;

  public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots, indices 0 to 6, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes zero local observable fields, which matches onFieldChange ignoring every change.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[6]
        , (com.nhn.android.navertv.ui.view.RecentSearchQueryView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.nhn.android.navertv.ui.view.tablayout.ChainTabLayout) bindings[1]
        , (com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout) bindings[5]
        , (com.nhn.android.navertv.ui.view.PagingOptionViewPager) bindings[2]
        );
    // Tagged views have their tags reset to null once the array is built. The root instead
    // receives this binding as its tag, so bind on that root can find this instance again.
    this.recentSearchQueryView.setTag(null);
    this.rootContainer.setTag(null);
    this.searchAutoCompleteResultsRecyclerView.setTag(null);
    this.searchCategoryTabLayout.setTag(null);
    this.viewPager.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings applies visibility, the item animator
    // and the list in one pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. Bit 0x8 alone means a full refresh, because every mask tested in
      // executeBindings includes it.
      mDirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from any setter call or invalidateAll until the next executeBindings clears the mask.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids fall through and return false, telling the caller this layout has no such
    // variable. The cast is unchecked, so a value of the wrong type throws ClassCastException.
    if (116 == variableId) {
      setLayoutState((com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout.LayoutState) variable);
    }
    else if (174 == variableId) {
      setSearchAutoCompleteResultList((java.util.List) variable);
    }
    else if (175 == variableId) {
      setSearchAutoCompleteResultListAdapter((com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLayoutState(@Nullable com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout.LayoutState LayoutState) {
    // Bit 0x1 belongs to layout state. The update is synchronized because executeBindings reads
    // and clears the mask under the same lock.
    this.mLayoutState = LayoutState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are notified before the rebind is requested. The views themselves change only when
    // executeBindings runs.
    notifyPropertyChanged(116);
    super.requestRebind();
  }
  @Override
  public void setSearchAutoCompleteResultList(@Nullable java.util.List SearchAutoCompleteResultList) {
    this.mSearchAutoCompleteResultList = SearchAutoCompleteResultList;
    synchronized(this) {
      // Bit 0x2 shares the recycler update with the adapter bit, so changing either value rebinds
      // both.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(174);
    super.requestRebind();
  }
  @Override
  public void setSearchAutoCompleteResultListAdapter(@Nullable com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter SearchAutoCompleteResultListAdapter) {
    this.mSearchAutoCompleteResultListAdapter = SearchAutoCompleteResultListAdapter;
    synchronized(this) {
      // Bit 0x4 is the adapter's bit.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(175);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the mask under the lock. A setter that races with this pass lands in
    // the fresh mask and causes another pass, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each value once into a local, so the whole pass works from one consistent set.
    com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout.LayoutState layoutState = mLayoutState;
    java.util.List searchAutoCompleteResultList = mSearchAutoCompleteResultList;
    com.nhn.android.navertv.ui.adapter.BaseRecyclerAdapter searchAutoCompleteResultListAdapter = mSearchAutoCompleteResultListAdapter;
    boolean layoutStateEqualsEDIT = false;
    int layoutStateEqualsEDITViewVISIBLEViewGONE = 0;
    boolean layoutStateEqualsINITIAL = false;
    int layoutStateEqualsINITIALViewVISIBLEViewGONE = 0;
    boolean layoutStateEqualsREADY_TO_EDIT = false;
    int layoutStateEqualsREADY_TO_EDITViewVISIBLEViewGONE = 0;

    // 0x9 means layout state changed or a full refresh. Example: setLayoutState(EDIT) gives mask
    // 0x1, so the autocomplete list becomes VISIBLE and the other three views GONE. Because 0x1 &
    // 0xe is zero, the list and adapter are not rebound.
    if ((dirtyFlags & 0x9L) != 0) {
      layoutStateEqualsEDIT = (layoutState) == (com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout.LayoutState.EDIT);
      layoutStateEqualsINITIAL = (layoutState) == (com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout.LayoutState.INITIAL);
      layoutStateEqualsREADY_TO_EDIT = (layoutState) == (com.nhn.android.navertv.ui.view.AnimatableSearchInputLayout.LayoutState.READY_TO_EDIT);
      if((dirtyFlags & 0x9L) != 0) {
        if(layoutStateEqualsEDIT) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }
      if((dirtyFlags & 0x9L) != 0) {
        if(layoutStateEqualsINITIAL) {
            dirtyFlags |= 0x80L;
        }
        else {
            dirtyFlags |= 0x40L;
        }
      }
      if((dirtyFlags & 0x9L) != 0) {
        if(layoutStateEqualsREADY_TO_EDIT) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }

      // each view is shown only in its own layout state
      layoutStateEqualsEDITViewVISIBLEViewGONE = ((layoutStateEqualsEDIT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      layoutStateEqualsINITIALViewVISIBLEViewGONE = ((layoutStateEqualsINITIAL) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      layoutStateEqualsREADY_TO_EDITViewVISIBLEViewGONE = ((layoutStateEqualsREADY_TO_EDIT) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // A null layout state matches none of the three constants, so all four views become GONE. The
    // tabs and pager always share one visibility.
    if ((dirtyFlags & 0x9L) != 0) {
      this.recentSearchQueryView.setVisibility(layoutStateEqualsREADY_TO_EDITViewVISIBLEViewGONE);
      this.searchAutoCompleteResultsRecyclerView.setVisibility(layoutStateEqualsEDITViewVISIBLEViewGONE);
      this.searchCategoryTabLayout.setVisibility(layoutStateEqualsINITIALViewVISIBLEViewGONE);
      this.viewPager.setVisibility(layoutStateEqualsINITIALViewVISIBLEViewGONE);
    }
    // The item animator is set to null only on a full refresh. Setter bits 0x1, 0x2 and 0x4 never
    // reach this branch.
    if (((dirtyFlags & 0x8L) != 0)) {
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.searchAutoCompleteResultsRecyclerView, null);
    }
    // 0xe covers the list, the adapter and a full refresh. Both values go into each call, so
    // either may still be null when only the other has been set.
    if ((dirtyFlags & 0xeL) != 0) {
      com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setBaseRecyclerView(this.searchAutoCompleteResultsRecyclerView, searchAutoCompleteResultList, searchAutoCompleteResultListAdapter);
    }
  }
}
