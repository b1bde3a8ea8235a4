/*
 * Binds the library series screen's views to a load status and a package media type. Each setter
 * stores its value, sets a bit in mDirtyFlags under the lock and requests a rebind.
 * executeBindings takes and clears the bits in one locked step and sets the visibility of the
 * empty view, the loading view and the slot-2 view only where an input changed. Unlike the library
 * screen there is no included layout and no observed field, so onFieldChange never schedules
 * anything.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;

public class FragmentLibrarySeriesBindingImpl extends FragmentLibrarySeriesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; all 12 slots come from the id map below or from tagged
        // views.
        sIncludes = null;
        // Seven ids map to slots 5 to 11, and mapBindings fills slots 0 to 4 from the layout's
        // binding tags, with slot 0 being the swipe layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.title_separator, 6);
        sViewsWithIds.put(R.id.sort_header, 7);
        sViewsWithIds.put(R.id.edit_button, 8);
        sViewsWithIds.put(R.id.sort_button, 9);
        sViewsWithIds.put(R.id.network_error_view, 10);
        sViewsWithIds.put(R.id.title_view, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The visibility of this slot-2 view follows the media type: VISIBLE only for BROADCASTING.
     */
    @NonNull
    private final android.view.View mboundView2;

    public FragmentLibrarySeriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of slots in this layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentLibrarySeriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.nhn.android.navertv.ui.view.EmptyView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            , (com.nhn.android.navertv.ui.view.NetworkErrorView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.nhn.android.navertv.ui.view.CommonSwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (com.nhn.android.navertv.ui.view.TitleWithBackView) bindings[11]
            );
        // Binding tags are cleared from each captured view once it has been stored.
        this.emptyView.setTag(null);
        this.librarySeriesRecyclerView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit. The first pass, with both variables null, makes the empty view
        // and slot-2 view GONE and the loading view INVISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which is part of every mask executeBindings tests
                // (0x4, 0x5, 0x6).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There is no child binding here, so only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These two ids are the same ones the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing.
        if (136 == variableId) {
            setPackageMediaType((com.nhn.android.navertv.constants.MediaType) variable);
        }
        else if (124 == variableId) {
            setMyDataLoadStatus((com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setMyDataLoadStatus(@Nullable com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus MyDataLoadStatus) {
        // The field is stored before the bit is set, so the pass that takes bit 0x2 reads the new
        // status.
        this.mMyDataLoadStatus = MyDataLoadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setPackageMediaType(@Nullable com.nhn.android.navertv.constants.MediaType PackageMediaType) {
        // Bit 0x1 affects only the slot-2 view.
        this.mPackageMediaType = PackageMediaType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the bits out under the lock means changes made during this pass set bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.constants.MediaType packageMediaType = mPackageMediaType;
        com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus myDataLoadStatus = mMyDataLoadStatus;
        int packageMediaTypeBROADCASTINGViewVISIBLEViewGONE = 0;
        boolean myDataLoadStatusLOADING = false;
        boolean myDataLoadStatusEMPTY = false;
        int myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE = 0;
        int myDataLoadStatusEMPTYViewVISIBLEViewGONE = 0;
        boolean packageMediaTypeBROADCASTING = false;

        // Mask 0x5 is media type or full rebind. Example: BROADCASTING gives VISIBLE, and any
        // other value, null included, gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {


            // read packageMediaType == com.nhn.android.navertv.constants.MediaType.BROADCASTING
            packageMediaTypeBROADCASTING = (packageMediaType) == (com.nhn.android.navertv.constants.MediaType.BROADCASTING);
                // These bits only record in the local copy which side of the comparison held.
                if((dirtyFlags & 0x5L) != 0) {
                    if(packageMediaTypeBROADCASTING) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read packageMediaType == com.nhn.android.navertv.constants.MediaType.BROADCASTING ? View.VISIBLE : View.GONE
                packageMediaTypeBROADCASTINGViewVISIBLEViewGONE = ((packageMediaTypeBROADCASTING) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x6 is status or full rebind, and both comparisons use the one snapshot. Example:
        // LOADING gives loadingView VISIBLE and emptyView GONE, while EMPTY gives loadingView
        // INVISIBLE and emptyView VISIBLE.
        if ((dirtyFlags & 0x6L) != 0) {


            // read myDataLoadStatus == com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADING
            myDataLoadStatusLOADING = (myDataLoadStatus) == (com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADING);
            // read myDataLoadStatus == com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.EMPTY
            myDataLoadStatusEMPTY = (myDataLoadStatus) == (com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.EMPTY);
            if((dirtyFlags & 0x6L) != 0) {
                if(myDataLoadStatusLOADING) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(myDataLoadStatusEMPTY) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read myDataLoadStatus == com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADING ? View.VISIBLE : View.INVISIBLE
                myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE = ((myDataLoadStatusLOADING) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read myDataLoadStatus == com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.EMPTY ? View.VISIBLE : View.GONE
                myDataLoadStatusEMPTYViewVISIBLEViewGONE = ((myDataLoadStatusEMPTY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // On this screen the empty view depends on the status alone, with no network input.
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyView.setVisibility(myDataLoadStatusEMPTYViewVISIBLEViewGONE);
            this.loadingView.setVisibility(myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only on a full rebind, that is after construction or invalidateAll, is null passed
            // as the recycler's item animator.
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.librarySeriesRecyclerView, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Written whenever the media type or a full rebind is pending, using the value
            // computed in the 0x5 block above.
            this.mboundView2.setVisibility(packageMediaTypeBROADCASTINGViewVISIBLEViewGONE);
        }
    }
    // dirty flag: 0x1 packageMediaType, 0x2 myDataLoadStatus, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
