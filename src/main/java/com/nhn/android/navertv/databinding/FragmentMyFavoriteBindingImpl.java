/*
 * Implements the favorite-list binding by tracking changed inputs in a bit mask and turning them
 * into view visibility in executeBindings. Each setter stores its value, ORs in its own bit,
 * notifies observers and requests a rebind. The included filter binding reports its changes
 * through onFieldChange, and invalidateAll marks everything. executeBindings snapshots and clears
 * the mask under the lock and derives the visibility of the loading, empty, network-error and
 * scroll views from the load status and the network flag. It then forwards the meta type and click
 * listener to the filter binding and finally runs that binding's own pass.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nhn.android.navertv.R;
import com.nhn.android.navertv.constants.FavoriteMetaType;
import com.nhn.android.navertv.ui.databinder.CommonBindingAdapter;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;

public class FragmentMyFavoriteBindingImpl extends FragmentMyFavoriteBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  /**
   * Pending-change bits: 0x1 filter binding changed, 0x2 meta type, 0x4 load status, 0x8 click
   * listener, 0x10 network flag, 0x20 full invalidate. It starts with every bit set, and the
   * constructor's invalidateAll replaces that with 0x20; every read and write happens under
   * synchronized(this).
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Parent view at index 4, into which sIncludes places the filter layout.
   */
  @NonNull
  private final CollapsingToolbarLayout mboundView4;

  /**
   * Its visibility is the only one that combines LOADED, EMPTY and the network flag; see the
   * derivation in executeBindings.
   */
  @NonNull
  private final NestedScrollView mboundView5;

  static {
    // Ten binding slots. Indices 0 to 6 are tagged views in the layout, 7 is the included filter
    // binding placed inside the view at index 4, and 8 and 9 are views found by id
    // (root_container, app_bar).
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, new String[]{"layout_favorite_filter"}, new int[]{7}, new int[]{R.layout.layout_favorite_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_container, 8);
        sViewsWithIds.put(R.id.app_bar, 9);
  }

  public FragmentMyFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns the 10-slot array that the private
    // constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private FragmentMyFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 lets the included binding be observed as local field 0, which
    // matches the single case in onFieldChange.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[9]
        , (com.nhn.android.navertv.ui.view.EmptyView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.nhn.android.navertv.databinding.LayoutFavoriteFilterBinding) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (com.nhn.android.navertv.ui.view.NetworkErrorView) bindings[6]
        , (com.nhn.android.navertv.ui.view.NestedCoordinatorLayout) bindings[8]
        );
    // The tags were only needed to locate these views during mapBindings; clearing them returns
    // each view's tag to null.
    this.emptyView.setTag(null);
    this.favoriteRecyclerView.setTag(null);
    // Registers the included binding as a child, so changes in it are routed to this binding's
    // onFieldChange.
    setContainedBinding(this.layoutFavoriteFilter);
    this.loadingView.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView4 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.core.widget.NestedScrollView) bindings[5];
    this.mboundView5.setTag(null);
    this.networkErrorView.setTag(null);
    // Attaches this binding to the root view so the library can find it again from that view.
    setRootTag(root);
    // Schedules the first full bind; every block in executeBindings that applies a value tests the
    // 0x20 bit.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks this binding's own mask under the lock first, then the included binding outside it,
    // so pending work in either one counts.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutFavoriteFilter.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 alone satisfies every mask tested in executeBindings
        // (0x34, 0x24, 0x30, 0x22, 0x28, 0x20), so no single-variable bits are needed.
        mDirtyFlags = 32L;
    }
    // Invalidates the child too, so the next pass rebinds the filter layout in full.
    layoutFavoriteFilter.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included filter binding; any other id returns false, and the library
    // then skips the rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutFavoriteFilter((com.nhn.android.navertv.databinding.LayoutFavoriteFilterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutFavoriteFilter(LayoutFavoriteFilterBinding LayoutFavoriteFilter, int fieldId) {
    // Only field id 0 from the child sets bit 0x1. executeBindings does not test that bit, but it
    // keeps hasPendingBindings true, and returning true lets the library request a pass that ends
    // in executeBindingsOn for the child.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the owner so LiveData expressions in the included layout observe the same
    // lifecycle.
    layoutFavoriteFilter.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Dispatches by the variable id that each setter also passes to notifyPropertyChanged; an
   * unknown id returns false so the caller knows this binding has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (50 == variableId) {
      setFavoriteMetaType((com.nhn.android.navertv.constants.FavoriteMetaType) variable);
    }
    else if (124 == variableId) {
      setMyDataLoadStatus((com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus) variable);
    }
    else if (52 == variableId) {
      setFilterClickListener((android.view.View.OnClickListener) variable);
    }
    else if (95 == variableId) {
      // The cast unboxes the Object, so a null variable throws NullPointerException instead of
      // setting false.
      setIsNetworkConnected((boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each setter follows the same order: store the value, set its bit under the lock, notify
   * observers of the bindable, then request a rebind; views change only when executeBindings runs
   * later. Bit 0x2 only re-sends the meta type to the filter binding (mask 0x22).
   */
  @Override
  public void setFavoriteMetaType(@Nullable FavoriteMetaType FavoriteMetaType) {
    this.mFavoriteMetaType = FavoriteMetaType;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }
  /**
   * Bit 0x4 drives the visibility of the loading, empty and scroll views (masks 0x24 and 0x34).
   */
  @Override
  public void setMyDataLoadStatus(@Nullable MyDataLoadStatus MyDataLoadStatus) {
    this.mMyDataLoadStatus = MyDataLoadStatus;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(124);
    super.requestRebind();
  }
  /**
   * Bit 0x8 only re-sends the listener to the filter binding (mask 0x28).
   */
  @Override
  public void setFilterClickListener(@Nullable android.view.View.OnClickListener FilterClickListener) {
    this.mFilterClickListener = FilterClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }
  /**
   * Bit 0x10 drives the visibility of the network-error, empty and scroll views (masks 0x30 and
   * 0x34).
   */
  @Override
  public void setIsNetworkConnected(boolean IsNetworkConnected) {
    this.mIsNetworkConnected = IsNetworkConnected;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(95);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the mask in one locked step, so a setter that runs during this pass sets a
    // fresh bit and causes another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once, so every visibility derived below in this pass comes from the same
    // values.
    com.nhn.android.navertv.constants.FavoriteMetaType favoriteMetaType = mFavoriteMetaType;
    com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus myDataLoadStatus = mMyDataLoadStatus;
    android.view.View.OnClickListener filterClickListener = mFilterClickListener;
    boolean isNetworkConnected = mIsNetworkConnected;
    // Derived values default to false or 0, which equals View.VISIBLE, and are only applied to
    // views when their mask bits are set.
    boolean myDataLoadStatusLOADED = false;
    int myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE = 0;
    int isNetworkConnectedEmptyViewVISIBLEEmptyViewGONE = 0;
    boolean myDataLoadStatusEMPTY = false;
    int isNetworkConnectedNetworkErrorViewVISIBLENetworkErrorViewGONE = 0;
    int contentGONEContentVISIBLE = 0;

    // Bits from 0x40 upward are local branch markers that record which side of each condition was
    // taken; they never go back into mDirtyFlags. 0x400 means the status is not LOADED, which
    // gates the network test below.
    if ((dirtyFlags & 0x34L) != 0) {


          // read myDataLoadStatus == LOADED
          myDataLoadStatusLOADED = (myDataLoadStatus) == (com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADED);
          // read myDataLoadStatus == EMPTY
          myDataLoadStatusEMPTY = (myDataLoadStatus) == (com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.EMPTY);
      if((dirtyFlags & 0x34L) != 0) {
        if(myDataLoadStatusLOADED) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
      }
      if((dirtyFlags & 0x34L) != 0) {
        if(myDataLoadStatusEMPTY) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
      }
    }
    // The loading view is VISIBLE only for LOADING and otherwise INVISIBLE, so it keeps its layout
    // space; a null status counts as not LOADING.
    if ((dirtyFlags & 0x24L) != 0) {



          // read myDataLoadStatus == LOADING
          boolean myDataLoadStatusLOADING = (myDataLoadStatus) == (com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADING);
      if((dirtyFlags & 0x24L) != 0) {
        if(myDataLoadStatusLOADING) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
      }
        // read myDataLoadStatusLOADING ? View.VISIBLE : View.INVISIBLE
        myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE = ((myDataLoadStatusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
    }
    // The network-error view is the inverse of the flag: connected gives GONE, disconnected gives
    // VISIBLE. Bit 0x80000 records "not LOADED and connected", the only case in which EMPTY is
    // read again below.
    if ((dirtyFlags & 0x30L) != 0) {
      if((dirtyFlags & 0x30L) != 0) {
        if(isNetworkConnected) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
      }
      if((dirtyFlags & 0x400L) != 0) {
        if(isNetworkConnected) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
      }
        // read isNetworkConnected ? View.GONE : View.VISIBLE
        isNetworkConnectedNetworkErrorViewVISIBLENetworkErrorViewGONE = ((isNetworkConnected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x400L) != 0) {
      if((dirtyFlags & 0x30L) != 0) {
        if(isNetworkConnected) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
      }
      if((dirtyFlags & 0x400L) != 0) {
        if(isNetworkConnected) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
      }
    }
    if ((dirtyFlags & 0x80000L) != 0) {

          // read myDataLoadStatus == EMPTY
          myDataLoadStatusEMPTY = (myDataLoadStatus) == (com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.EMPTY);
      if((dirtyFlags & 0x34L) != 0) {
        if(myDataLoadStatusEMPTY) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
      }
    }
    if ((dirtyFlags & 0x200L) != 0) {
      if((dirtyFlags & 0x30L) != 0) {
        if(isNetworkConnected) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
      }
      if((dirtyFlags & 0x400L) != 0) {
        if(isNetworkConnected) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
      }
    }
    // The empty view needs both EMPTY and a connection; for example, EMPTY while disconnected
    // leaves it GONE, and the network-error view is VISIBLE instead.
    if ((dirtyFlags & 0x34L) != 0) {

        // read myDataLoadStatusEMPTY ? isNetworkConnected : false
        boolean myDataLoadStatusEMPTYIsNetworkConnected = ((myDataLoadStatusEMPTY) ? (isNetworkConnected) : (false));
      if((dirtyFlags & 0x34L) != 0) {
        if(myDataLoadStatusEMPTYIsNetworkConnected) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
      }
        // read myDataLoadStatusEMPTYIsNetworkConnected ? View.VISIBLE : View.GONE
        isNetworkConnectedEmptyViewVISIBLEEmptyViewGONE = ((myDataLoadStatusEMPTYIsNetworkConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // the EMPTY state only counts here when the status is not LOADED and the network is connected
    if ((dirtyFlags & 0x400L) == 0 || !isNetworkConnected) {
        myDataLoadStatusEMPTY = false;
    }
    // The scroll view is hidden when the status is LOADED, or EMPTY with a connection. Traces:
    // LOADED gives GONE; EMPTY and connected gives GONE while the empty view shows; EMPTY and
    // disconnected, LOADING, or null give VISIBLE.
    if ((dirtyFlags & 0x34L) != 0) {

        // read myDataLoadStatusLOADED ? true : myDataLoadStatusEMPTY
        boolean myDataLoadStatusLOADEDOrEMPTY = ((myDataLoadStatusLOADED) ? (true) : (myDataLoadStatusEMPTY));
      if((dirtyFlags & 0x34L) != 0) {
        if(myDataLoadStatusLOADEDOrEMPTY) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
      }
        // read myDataLoadStatusLOADEDOrEMPTY ? View.GONE : View.VISIBLE
        contentGONEContentVISIBLE = ((myDataLoadStatusLOADEDOrEMPTY) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // Both views are applied together because both depend on the status and the network flag (mask
    // 0x34).
    if ((dirtyFlags & 0x34L) != 0) {

      this.emptyView.setVisibility(isNetworkConnectedEmptyViewVISIBLEEmptyViewGONE);
      this.mboundView5.setVisibility(contentGONEContentVISIBLE);
    }
    // Runs only on a full invalidate, so once after construction and after each invalidateAll,
    // never on a single-variable change.
    if ((dirtyFlags & 0x20L) != 0) {

      CommonBindingAdapter.setRecyclerViewItemAnimator(this.favoriteRecyclerView, null);
    }
    // The meta type and listener go through the child's own setters, which mark the child dirty
    // before its pass runs at the end.
    if ((dirtyFlags & 0x22L) != 0) {

      this.layoutFavoriteFilter.setFavoriteMetaType(favoriteMetaType);
    }
    if ((dirtyFlags & 0x28L) != 0) {

      this.layoutFavoriteFilter.setFilterClickListener(filterClickListener);
    }
    if ((dirtyFlags & 0x24L) != 0) {

      this.loadingView.setVisibility(myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE);
    }
    if ((dirtyFlags & 0x30L) != 0) {

      this.networkErrorView.setVisibility(isNetworkConnectedNetworkErrorViewVISIBLENetworkErrorViewGONE);
    }
    // Runs the child's pending bindings last, after its inputs have been set in this pass.
    executeBindingsOn(layoutFavoriteFilter);
  }
}
