/*
 * Sets the storage screen's visibility from one MyDataLoadStatus and runs the embedded sort header
 * binding alongside its own. In mDirtyFlags, bit 0x2 marks a new status, 0x4 a full rebind and 0x1
 * a change reported by the sort header. executeBindings compares the status with LOADED, EMPTY and
 * LOADING and shows or hides the empty view, loading container and scroll view. It then executes
 * the sort header's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also reach the sort header.
 */
package com.nhn.android.navertv.base.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentStorageBindingImpl extends FragmentStorageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots; the view at slot 4 contains one include of
        // layout_my_sort_header_item, whose binding goes to slot 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, new String[] {"layout_my_sort_header_item"},
            new int[] {6}, new int[] {com.nhn.android.navertv.base.R.layout.layout_my_sort_header_item});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the app bar is found by id alone, at slot 7.
        sViewsWithIds.put(R.id.app_bar, 7);
    }
    private long mDirtyFlags = -1;
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;
    /**
     * The collapsing toolbar at slot 4, like the scroll view at slot 2, has no public field; the
     * scroll view's visibility is bound in executeBindings.
     */
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView4;

    public FragmentStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, matching the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1: field 0 is the sort header binding, the only case
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.nhn.android.navertv.base.ui.view.EmptyView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.nhn.android.navertv.base.databinding.LayoutMySortHeaderItemBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.nhn.android.navertv.base.ui.view.NestedCoordinatorLayout) bindings[0]
            );
        this.emptyView.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Makes this binding the sort header's container, so the header's rebind requests go
        // through this binding.
        setContainedBinding(this.sortHeader);
        this.storageRecyclerView.setTag(null);
        this.storageRootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Resetting to 0x4 alone still reaches every branch, because the status branch tests
            // 0x6.
            mDirtyFlags = 0x4L;
        }
        // The included layout is invalidated too, so a full rebind refreshes the header as well.
        sortHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the sort header still counts, even when this binding's own flags
        // are clear.
        if (sortHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only myDataLoadStatus is known; any other id returns false.
        if (BR.myDataLoadStatus == variableId) {
            setMyDataLoadStatus((com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyDataLoadStatus(@Nullable com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus myDataLoadStatus) {
        // Stores the status, marks bit 0x2 and schedules a rebind; the visibility change itself
        // happens in executeBindings.
        this.mMyDataLoadStatus = myDataLoadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.myDataLoadStatus);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the sort header so both bindings follow one lifecycle.
        this.sortHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortHeader((com.nhn.android.navertv.base.databinding.LayoutMySortHeaderItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortHeader(com.nhn.android.navertv.base.databinding.LayoutMySortHeaderItemBinding SortHeader, int fieldId) {
        // Only BR._all, meaning the whole header binding changed, marks bit 0x1. Returning true
        // asks for a rebind, while any other field id is declined.
        if (fieldId == BR._all) {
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
            // Taken and cleared under the lock, so changes arriving during the pass schedule
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus myDataLoadStatus = mMyDataLoadStatus;
        com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus myDataLoadStatusLOADED = null;
        boolean myDataLoadStatusLOADEDViewVisibi = false;
        int myDataLoadStatusLOADEDViewVisibility = 0;
        com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus myDataLoadStatusEMPTY = null;
        int myDataLoadStatusEMPTYViewVisibility = 0;
        boolean myDataLoadStatusEMPTYViewVisibi = false;
        com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus myDataLoadStatusLOADING = null;
        int myDataLoadStatusLOADINGViewVisibility = 0;
        boolean myDataLoadStatusLOADINGViewVisibi = false;

        // Recomputed when the status changes (0x2) or on a full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // read myDataLoadStatus == LOADED
                myDataLoadStatusLOADED = com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADED;
            // Enum identity comparison; a null status matches none of the three and yields
            // emptyView GONE, loadingView INVISIBLE and the scroll view VISIBLE.
            myDataLoadStatusLOADEDViewVisibi = (myDataLoadStatus) == (myDataLoadStatusLOADED);
            // read myDataLoadStatus == EMPTY
            myDataLoadStatusEMPTY = com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.EMPTY;
            myDataLoadStatusEMPTYViewVisibi = (myDataLoadStatus) == (myDataLoadStatusEMPTY);
            // read myDataLoadStatus == LOADING
            myDataLoadStatusLOADING = com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADING;
            // LOADING gives loadingView VISIBLE, emptyView GONE and the scroll view VISIBLE. EMPTY
            // gives emptyView VISIBLE, loadingView INVISIBLE and the scroll view VISIBLE. LOADED
            // gives the scroll view GONE, emptyView GONE and loadingView INVISIBLE.
            myDataLoadStatusLOADINGViewVisibi = (myDataLoadStatus) == (myDataLoadStatusLOADING);
        if((dirtyFlags & 0x6L) != 0) {
            if(myDataLoadStatusLOADEDViewVisibi) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(myDataLoadStatusEMPTYViewVisibi) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(myDataLoadStatusLOADINGViewVisibi) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
            // read myDataLoadStatus == LOADED ? View.GONE : View.VISIBLE
            myDataLoadStatusLOADEDViewVisibility = ((myDataLoadStatusLOADEDViewVisibi) ? (View.GONE) : (View.VISIBLE));
            // read myDataLoadStatus == EMPTY ? View.VISIBLE : View.GONE
            myDataLoadStatusEMPTYViewVisibility = ((myDataLoadStatusEMPTYViewVisibi) ? (View.VISIBLE) : (View.GONE));
            // read myDataLoadStatus == LOADING ? View.VISIBLE : View.INVISIBLE
            myDataLoadStatusLOADINGViewVisibility = ((myDataLoadStatusLOADINGViewVisibi) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Runs only on a full rebind, not on status changes: the recycler is passed null through
        // CommonBindingAdapter.setRecyclerViewItemAnimator.
        if ((dirtyFlags & 0x4L) != 0) {
            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.storageRecyclerView, null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When hidden, the loading container uses INVISIBLE rather than GONE, so it keeps its
            // space in the layout; the other two use GONE.
            this.emptyView.setVisibility(myDataLoadStatusEMPTYViewVisibility);
            this.loadingView.setVisibility(myDataLoadStatusLOADINGViewVisibility);
            this.mboundView2.setVisibility(myDataLoadStatusLOADEDViewVisibility);
        }
        // Runs after this binding's own views on every pass, whatever bits were set, so pending
        // header changes are applied here.
        executeBindingsOn(sortHeader);
    }
}
