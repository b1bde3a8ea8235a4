/*
 * Binds a favorites screen layout to four variables (a favorite meta type, a load status, a filter
 * click listener and a network-connected flag) and to an included filter layout binding. Each
 * setter stores its value, sets one bit in mDirtyFlags under a lock and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. Load status and connectivity decide the visibility of the empty view, the loading view,
 * the network error view and a scroll view. The meta type and click listener are forwarded to the
 * included filter binding, which is invalidated, given the lifecycle owner and executed together
 * with this binding.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentMyFavoriteBindingImpl extends FragmentMyFavoriteBinding {

    /**
     * Ten binding slots; slot 4 (the collapsing toolbar layout) includes layout_favorite_filter,
     * whose binding lands in slot 7 and is passed to the parent as the filter binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(4, 
            new String[] {"layout_favorite_filter"},
            new int[] {7},
            new int[] {com.nhn.android.navertv.base.R.layout.layout_favorite_filter});
        // Views found by ID rather than by binding tag: the root container goes to slot 8 and the
        // app bar to slot 9, which is why the constructor reads those indices for them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.root_container, 8);
        sViewsWithIds.put(com.nhn.android.navertv.base.R.id.app_bar, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 4 view that hosts the included filter layout; it has its tag cleared but is never
     * updated in executeBindings.
     */
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView4;
    /**
     * Slot 5 scroll view; it is set GONE when the status is LOADED or when it is EMPTY while
     * connected, and VISIBLE otherwise.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView5;

    public FragmentMyFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a ten-element array of views from the root using the include and ID tables, then
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMyFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0 for the included filter binding,
        // matching the only case in onFieldChange; each cast relies on the slot numbers fixed by
        // the tables above.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.nhn.android.navertv.base.ui.view.EmptyView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.nhn.android.navertv.base.databinding.LayoutFavoriteFilterBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.nhn.android.navertv.base.ui.view.NetworkErrorView) bindings[6]
            , (com.nhn.android.navertv.base.ui.view.NestedCoordinatorLayout) bindings[8]
            );
        // Tags are cleared on the views that mapBindings found by tag; slots 8 and 9 were found by
        // ID and are left as they are.
        this.emptyView.setTag(null);
        this.favoriteRecyclerView.setTag(null);
        // Attaches the included filter binding to this binding as its container; its own bindings
        // are run from executeBindings through executeBindingsOn.
        setContainedBinding(this.layoutFavoriteFilter);
        this.loadingView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.core.widget.NestedScrollView) bindings[5];
        this.mboundView5.setTag(null);
        this.networkErrorView.setTag(null);
        setRootTag(root);
        // Starts with the full-invalidation bit so the first executeBindings pass sets every bound
        // view, including the item animator that is only set on that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x20 alone is part of every mask that guards a view
                // update (0x34, 0x24, 0x30, 0x22, 0x28, 0x20), so the individual variable bits are
                // not needed.
                mDirtyFlags = 0x20L;
        }
        // The included filter binding is invalidated too, so a full rebind also refreshes its
        // views.
        layoutFavoriteFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work here or in the included filter binding both count; the lock is the same one
        // the setters and executeBindings take around mDirtyFlags.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.nhn.android.navertv.base.BR.favoriteMetaType == variableId) {
            setFavoriteMetaType((com.nhn.android.navertv.base.constants.FavoriteMetaType) variable);
        }
        else if (com.nhn.android.navertv.base.BR.myDataLoadStatus == variableId) {
            setMyDataLoadStatus((com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus) variable);
        }
        else if (com.nhn.android.navertv.base.BR.filterClickListener == variableId) {
            setFilterClickListener((android.view.View.OnClickListener) variable);
        }
        else if (com.nhn.android.navertv.base.BR.isNetworkConnected == variableId) {
            // The Boolean is unboxed into the boolean setter, so passing null for
            // isNetworkConnected throws NullPointerException.
            setIsNetworkConnected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the included filter binding so both use one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        layoutFavoriteFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFavoriteMetaType(@Nullable com.nhn.android.navertv.base.constants.FavoriteMetaType FavoriteMetaType) {
        this.mFavoriteMetaType = FavoriteMetaType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.nhn.android.navertv.base.BR.favoriteMetaType);
        super.requestRebind();
    }
    @Override
    public void setMyDataLoadStatus(@Nullable com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus MyDataLoadStatus) {
        this.mMyDataLoadStatus = MyDataLoadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.nhn.android.navertv.base.BR.myDataLoadStatus);
        super.requestRebind();
    }
    @Override
    public void setFilterClickListener(@Nullable android.view.View.OnClickListener FilterClickListener) {
        this.mFilterClickListener = FilterClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.nhn.android.navertv.base.BR.filterClickListener);
        super.requestRebind();
    }
    @Override
    public void setIsNetworkConnected(boolean IsNetworkConnected) {
        this.mIsNetworkConnected = IsNetworkConnected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.nhn.android.navertv.base.BR.isNetworkConnected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included filter binding, is handled; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFavoriteFilter((com.nhn.android.navertv.base.databinding.LayoutFavoriteFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFavoriteFilter(com.nhn.android.navertv.base.databinding.LayoutFavoriteFilterBinding LayoutFavoriteFilter, int fieldId) {
        // Only a change to all properties (BR._all) of the included binding sets bit 0x1 and
        // returns true; changes to single properties return false.
        if (fieldId == com.nhn.android.navertv.base.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means a setter called during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once so the expressions below all work from one reading of
        // each field.
        com.nhn.android.navertv.base.constants.FavoriteMetaType favoriteMetaType = mFavoriteMetaType;
        com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus myDataLoadStatus = mMyDataLoadStatus;
        android.view.View.OnClickListener filterClickListener = mFilterClickListener;
        boolean isNetworkConnected = mIsNetworkConnected;
        boolean myDataLoadStatusLoaded = false;
        boolean myDataLoadStatusEmpty = false;
        boolean myDataLoadStatusLoading = false;
        int loadingViewVisibility = 0;
        int networkErrorViewVisibility = 0;
        boolean emptyViewShown = false;
        int emptyViewVisibility = 0;
        boolean isNetworkConnectedMyDataLoadStatusEmpty = false;
        boolean mboundView5Hidden = false;
        int mboundView5Visibility = 0;

        // Mask 0x34 means the load status, connectivity or a full invalidation changed; LOADED and
        // EMPTY are checked by enum identity, so a null status counts as neither.
        if ((dirtyFlags & 0x34L) != 0) {
                // read myDataLoadStatus == LOADED
                myDataLoadStatusLoaded = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADED);
                // read myDataLoadStatus == EMPTY
                myDataLoadStatusEmpty = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.EMPTY);
            if ((dirtyFlags & 0x34L) != 0) {
                // Bits 0x100 through 0x80000 record which side of each condition was taken; they
                // live only in the local copy, gate later reads and are never written back to
                // mDirtyFlags.
                if(myDataLoadStatusLoaded) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if(myDataLoadStatusEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The loading view depends only on load status, so it uses the narrower mask 0x24:
            // LOADING gives VISIBLE and any other value, null included, gives INVISIBLE, which
            // keeps the view's layout space.
            if ((dirtyFlags & 0x24L) != 0) {
                    // read myDataLoadStatus == LOADING
                    myDataLoadStatusLoading = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADING);
                if ((dirtyFlags & 0x24L) != 0) {
                    if(myDataLoadStatusLoading) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read myDataLoadStatus == LOADING ? View.VISIBLE : View.INVISIBLE
                    loadingViewVisibility = myDataLoadStatusLoading ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
        }
        // Connectivity alone decides the network error view: connected gives GONE, disconnected
        // gives VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if(isNetworkConnected) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if(isNetworkConnected) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read isNetworkConnected ? View.GONE : View.VISIBLE
                networkErrorViewVisibility = isNetworkConnected ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The blocks gated on 0x400, 0x80000 and 0x200 repeat the branch recording above and
        // compute no view values themselves.
        if ((dirtyFlags & 0x400L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if(isNetworkConnected) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if(isNetworkConnected) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // Bit 0x80000 is set only when the status is not LOADED and the device is connected; EMPTY
        // is read again here and gives the same result as the read in the 0x34 block.
        if ((dirtyFlags & 0x80000L) != 0) {
                // read myDataLoadStatus == EMPTY
                myDataLoadStatusEmpty = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.EMPTY);
            if ((dirtyFlags & 0x34L) != 0) {
                if(myDataLoadStatusEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if(isNetworkConnected) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x400L) != 0) {
                if(isNetworkConnected) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // The empty view shows only for EMPTY while connected; for example, EMPTY with
        // isNetworkConnected false gives emptyViewShown false and GONE, while the network error
        // view becomes VISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {
                // read myDataLoadStatus == EMPTY ? isNetworkConnected : false
                emptyViewShown = myDataLoadStatusEmpty ? isNetworkConnected : false;
            if ((dirtyFlags & 0x34L) != 0) {
                if(emptyViewShown) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                emptyViewVisibility = emptyViewShown ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Bit 0x400 means the status is not LOADED; only then is the connected-and-EMPTY term
        // needed, because LOADED already hides the scroll view.
        if ((dirtyFlags & 0x400L) != 0) {
                // read isNetworkConnected ? myDataLoadStatus == EMPTY : false
                isNetworkConnectedMyDataLoadStatusEmpty = isNetworkConnected ? myDataLoadStatusEmpty : false;
        }
        // Worked cases: LOADED hides the scroll view, and so does EMPTY while connected; EMPTY
        // while disconnected, LOADING or a null status leave it VISIBLE.
        if ((dirtyFlags & 0x34L) != 0) {
                // read myDataLoadStatus == LOADED ? true : (isNetworkConnected ? myDataLoadStatus == EMPTY : false)
                mboundView5Hidden = myDataLoadStatusLoaded ? true : isNetworkConnectedMyDataLoadStatusEmpty;
            if ((dirtyFlags & 0x34L) != 0) {
                if(mboundView5Hidden) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
                mboundView5Visibility = mboundView5Hidden ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The empty view and the scroll view share mask 0x34 because both depend on status and
        // connectivity.
        if ((dirtyFlags & 0x34L) != 0) {
            this.emptyView.setVisibility(emptyViewVisibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The item animator is cleared only when bit 0x20 is set, which invalidateAll alone
            // does (also from the constructor), so later variable changes leave it alone.
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.favoriteRecyclerView, null);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // The meta type and the click listener go straight into the included filter binding,
            // each on its own bit or on a full invalidation.
            this.layoutFavoriteFilter.setFavoriteMetaType(favoriteMetaType);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.layoutFavoriteFilter.setFilterClickListener(filterClickListener);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.loadingView.setVisibility(loadingViewVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.networkErrorView.setVisibility(networkErrorViewVisibility);
        }
        // Runs the included filter binding's pending bindings last, after the values above have
        // been handed to it.
        executeBindingsOn(layoutFavoriteFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFavoriteFilter
        flag 1 (0x2L): favoriteMetaType
        flag 2 (0x4L): myDataLoadStatus
        flag 3 (0x8L): filterClickListener
        flag 4 (0x10L): isNetworkConnected
        flag 5 (0x20L): null
    flag mapping end*/
}
