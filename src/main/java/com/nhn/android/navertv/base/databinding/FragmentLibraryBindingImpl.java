/*
 * Binds the library screen's views to two variables, a load status and a network-connected flag,
 * and sets the visibility of the empty, loading, network-error and scroll-content views from them.
 * Each setter stores its value, sets a bit in mDirtyFlags under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits in one locked step and updates only
 * the views whose inputs changed. The included sort header is a child binding: invalidation,
 * pending checks, lifecycle owner and binding passes are all forwarded to it, and its change
 * notifications come in through onFieldChange as bit 0x1.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.nhn.android.navertv.base.R;

public class FragmentLibraryBindingImpl extends FragmentLibraryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has 9 bound slots. The view in slot 5 holds the layout_my_sort_header_item
        // include, and that include's binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(5, new String[] {"layout_my_sort_header_item"},
            new int[] {7}, new int[] {R.layout.layout_my_sort_header_item});
        sViewsWithIds = new SparseIntArray();
        // app_bar is found by its id and stored in slot 8. mapBindings fills the other slots from
        // views the layout tagged for binding.
        sViewsWithIds.put(R.id.app_bar, 8);
    }
    /**
     * Scroll container from slot 2, kept privately because it is bound but not exposed;
     * executeBindings hides it once the status is LOADED.
     */
    @NonNull
    private final NestedScrollView mboundView2;
    @NonNull
    private final CollapsingToolbarLayout mboundView5;

    public FragmentLibraryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 9-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLibraryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, id 0, which onFieldChange routes to
        // the sort header. Each cast relies on its slot holding the view type named here.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.nhn.android.navertv.base.ui.view.EmptyView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.nhn.android.navertv.base.ui.view.NestedCoordinatorLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.nhn.android.navertv.base.ui.view.NetworkErrorView) bindings[4]
            , (com.nhn.android.navertv.base.databinding.LayoutMySortHeaderItemBinding) bindings[7]
            );
        // Binding tags are cleared from each captured view once it has been stored.
        this.emptyView.setTag(null);
        this.libraryRecyclerView.setTag(null);
        this.libraryRootContainer.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.networkErrorView.setTag(null);
        // Registers the included header binding as a child of this one before the first
        // invalidateAll forwards to it.
        setContainedBinding(this.sortHeader);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes every view, even before any
        // variable is set. With a null status and false, that pass shows the scroll content and
        // the network-error view, makes the loading view INVISIBLE and hides the empty view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the bits rather than ORing them, so earlier bits are dropped. 0x8
                // alone is enough because every mask tested in executeBindings (0xe, 0xa, 0xc,
                // 0x8) includes it.
                mDirtyFlags = 0x8L;
        }
        // The header keeps its own flags, so it has to be invalidated separately.
        sortHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked under the lock and the header is asked outside
            // it; work pending in either one makes the answer true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sortHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each recognised id is routed to its typed setter and true is returned. Any other id
        // leaves state untouched and returns false.
        if (com.nhn.android.navertv.base.BR.myDataLoadStatus == variableId) {
            setMyDataLoadStatus((com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus) variable);
        }
        else if (com.nhn.android.navertv.base.BR.isNetworkConnected == variableId) {
            // The value must be a non-null Boolean, since this cast unboxes it.
            setIsNetworkConnected((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so both bindings follow one lifecycle.
        sortHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the sort header, is observed. Any other id returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeSortHeader((com.nhn.android.navertv.base.databinding.LayoutMySortHeaderItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortHeader(com.nhn.android.navertv.base.databinding.LayoutMySortHeaderItemBinding SortHeader, int fieldId) {
        // Field id 0 sets the header bit 0x1 and returns true. Because 0x1 is in none of
        // executeBindings' masks, it leads only to the header's own binding pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setMyDataLoadStatus(@Nullable com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus MyDataLoadStatus) {
        // The field is written before the bit is set, so the pass that takes bit 0x2 reads the new
        // status.
        this.mMyDataLoadStatus = MyDataLoadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners are told of the change before the view update is scheduled.
        notifyPropertyChanged(com.nhn.android.navertv.base.BR.myDataLoadStatus);
        super.requestRebind();
    }
    @Override
    public void setIsNetworkConnected(boolean IsNetworkConnected) {
        // Bit 0x4 affects only the empty view and the network-error view.
        this.mIsNetworkConnected = IsNetworkConnected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.nhn.android.navertv.base.BR.isNetworkConnected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a setter that runs during this
        // pass sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass is computed from the same
        // pair of values.
        com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus myDataLoadStatus = mMyDataLoadStatus;
        boolean isNetworkConnected = mIsNetworkConnected;
        boolean myDataLoadStatusLOADED = false;
        int isNetworkConnectedViewGONEViewVISIBLE = 0;
        boolean myDataLoadStatusEMPTY = false;
        boolean myDataLoadStatusLOADING = false;
        boolean myDataLoadStatusEMPTYIsNetworkConnected = false;
        int myDataLoadStatusLOADEDViewGONEViewVISIBLE = 0;
        int myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE = 0;
        int androidDatabindingViewDataBindingSafeUnboxMyDataLoadStatusEMPTYIsNetworkConnected = 0;

        // Mask 0xe covers status, network and full rebind, which are the inputs of the empty
        // view's visibility.
        if ((dirtyFlags & 0xeL) != 0) {
            // Mask 0xa is status or full rebind; only these recompute LOADED and LOADING. A null
            // status matches none of the constants, so it counts as neither.
            if ((dirtyFlags & 0xaL) != 0) {
                // read myDataLoadStatus == com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADED
                myDataLoadStatusLOADED = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADED);
                // read myDataLoadStatus == com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADING
                myDataLoadStatusLOADING = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADING);
            // These bits record in the local copy which side of each comparison held; of them,
            // only 0x200 (EMPTY) is tested again further down.
            if((dirtyFlags & 0xaL) != 0) {
                if(myDataLoadStatusLOADED) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(myDataLoadStatusLOADING) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read myDataLoadStatus == com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADED ? View.GONE : View.VISIBLE
                myDataLoadStatusLOADEDViewGONEViewVISIBLE = ((myDataLoadStatusLOADED) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read myDataLoadStatus == com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADING ? View.VISIBLE : View.INVISIBLE
                myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE = ((myDataLoadStatusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // read myDataLoadStatus == com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.EMPTY
            myDataLoadStatusEMPTY = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.EMPTY);
                if((dirtyFlags & 0xeL) != 0) {
                    if(myDataLoadStatusEMPTY) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // Mask 0xc is network or full rebind. Connected makes the network-error view GONE and
        // disconnected makes it VISIBLE.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
                if(isNetworkConnected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read isNetworkConnected ? View.GONE : View.VISIBLE
                isNetworkConnectedViewGONEViewVISIBLE = ((isNetworkConnected) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x200L) != 0 && (dirtyFlags & 0xcL) != 0) {
                if(isNetworkConnected) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
        }
        // The empty view needs both inputs: it is VISIBLE only when the status is EMPTY and the
        // network is connected, and GONE otherwise. Example: EMPTY and disconnected gives false,
        // so the empty view is GONE while the network-error view is VISIBLE.
        if ((dirtyFlags & 0xeL) != 0) {
                // read myDataLoadStatus == com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.EMPTY ? isNetworkConnected : false
                myDataLoadStatusEMPTYIsNetworkConnected = ((myDataLoadStatusEMPTY) ? (isNetworkConnected) : (false));
            if((dirtyFlags & 0xeL) != 0) {
                if(myDataLoadStatusEMPTYIsNetworkConnected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read myDataLoadStatus == com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.EMPTY ? isNetworkConnected : false ? View.VISIBLE : View.GONE
                androidDatabindingViewDataBindingSafeUnboxMyDataLoadStatusEMPTYIsNetworkConnected = ((myDataLoadStatusEMPTYIsNetworkConnected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.emptyView.setVisibility(androidDatabindingViewDataBindingSafeUnboxMyDataLoadStatusEMPTYIsNetworkConnected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // This runs only on a full rebind, that is after construction or invalidateAll, and
            // passes null as the item animator.
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.libraryRecyclerView, null);
        }
        // Example: LOADING gives loadingView VISIBLE and mboundView2 VISIBLE, while LOADED gives
        // loadingView INVISIBLE and mboundView2 GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            this.loadingView.setVisibility(myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE);
            this.mboundView2.setVisibility(myDataLoadStatusLOADEDViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.networkErrorView.setVisibility(isNetworkConnectedViewGONEViewVISIBLE);
        }
        // The header's pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(sortHeader);
    }
    // dirty flag: 0x1 sortHeader, 0x2 myDataLoadStatus, 0x4 isNetworkConnected, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
