/*
 * Concrete binding for fragment_library_series that turns its two variables into view visibility.
 * Setters store a value, set that variable's bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears the bits under the object lock and updates only the views
 * whose inputs changed. Bit 0 is packageMediaType, bit 1 is myDataLoadStatus and bit 2 is a full
 * invalidation, so each check masks a variable's bit together with bit 2. The media type shows or
 * hides an unnamed view, the load status drives the empty and loading views, and a full
 * invalidation also clears the list's item animator.
 */
package com.nhn.android.navertv.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.base.BR;
import com.nhn.android.navertv.base.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLibrarySeriesBindingImpl extends FragmentLibrarySeriesBinding  {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps views that have IDs but no binding expression to slots 5 to 11 of the bindings
        // array. Slots 0 to 4 are filled from the layout's binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_view, 5);
        sViewsWithIds.put(R.id.title_separator, 6);
        sViewsWithIds.put(R.id.sort_header, 7);
        sViewsWithIds.put(R.id.edit_button, 8);
        sViewsWithIds.put(R.id.sort_button, 9);
        sViewsWithIds.put(R.id.network_error_view, 10);
        sViewsWithIds.put(R.id.title_view, 11);
    }
    /**
     * Unnamed container in slot 1; this class only clears its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Unnamed view in slot 2 whose visibility follows packageMediaType.
     */
    @NonNull
    private final android.view.View mboundView2;

    public FragmentLibrarySeriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots, one per indexed view from 0 to 11, and fills them by walking the
        // view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentLibrarySeriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is watched. Slot 0, the root, is the
        // swipe-refresh layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.nhn.android.navertv.base.ui.view.EmptyView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[5]
            , (com.nhn.android.navertv.base.ui.view.NetworkErrorView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (com.nhn.android.navertv.base.ui.view.CommonSwipeRefreshLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (com.nhn.android.navertv.base.ui.view.TitleWithBackView) bindings[11]
            );
        // Clears the layout's binding tags now that each view is held in a field.
        this.emptyView.setTag(null);
        this.librarySeriesRecyclerView.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefresh.setTag(null);
        // Associates this binding with root so the data-binding runtime can find it from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first rebind applies all visibilities and the item
        // animator.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 2 alone makes every mask in executeBindings match:
                // 0x4, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by its BR id and returns false for ids this layout does not declare. A
        // non-null value of the wrong type fails with ClassCastException.
        boolean variableSet = true;
        if (BR.packageMediaType == variableId) {
            setPackageMediaType((com.nhn.android.navertv.base.constants.MediaType) variable);
        }
        else if (BR.myDataLoadStatus == variableId) {
            setMyDataLoadStatus((com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPackageMediaType(@Nullable com.nhn.android.navertv.base.constants.MediaType PackageMediaType) {
        this.mPackageMediaType = PackageMediaType;
        synchronized(this) {
            // Bit 0 means the next rebind recomputes only the media-type visibility.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's packageMediaType property about the change before the
        // rebind is scheduled.
        notifyPropertyChanged(BR.packageMediaType);
        super.requestRebind();
    }
    @Override
    public void setMyDataLoadStatus(@Nullable com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus MyDataLoadStatus) {
        this.mMyDataLoadStatus = MyDataLoadStatus;
        synchronized(this) {
            // Bit 1 means the next rebind recomputes the empty and loading visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.myDataLoadStatus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags together. A setter called during this pass sets fresh bits
        // and requests another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.base.constants.MediaType packageMediaType = mPackageMediaType;
        com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus myDataLoadStatus = mMyDataLoadStatus;
        int packageMediaTypeBROADCASTINGViewVISIBLEViewGONE = 0;
        boolean myDataLoadStatusLOADING = false;
        int myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE = 0;
        boolean myDataLoadStatusEMPTY = false;
        int myDataLoadStatusEMPTYViewVISIBLEViewGONE = 0;
        boolean packageMediaTypeBROADCASTING = false;

        // Example: setPackageMediaType(BROADCASTING) sets 0x1, and 0x1 & 0x5 is non-zero, so the
        // slot-2 view becomes VISIBLE. Any other value, including null, gives GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read packageMediaType == BROADCASTING
                    packageMediaTypeBROADCASTING = (packageMediaType) == (com.nhn.android.navertv.base.constants.MediaType.BROADCASTING);
                if((dirtyFlags & 0x5L) != 0) {
                    if(packageMediaTypeBROADCASTING) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read packageMediaType == BROADCASTING ? View.VISIBLE : View.GONE
                    packageMediaTypeBROADCASTINGViewVISIBLEViewGONE = ((packageMediaTypeBROADCASTING) ? (View.VISIBLE) : (View.GONE));
        }
        // Both load-status views are recomputed together. With a null status neither LOADING nor
        // EMPTY matches, so the loading view is INVISIBLE and the empty view is GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                    // read myDataLoadStatus == LOADING
                    myDataLoadStatusLOADING = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.LOADING);
                if((dirtyFlags & 0x6L) != 0) {
                    if(myDataLoadStatusLOADING) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read myDataLoadStatus == LOADING ? View.VISIBLE : View.INVISIBLE
                myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE = ((myDataLoadStatusLOADING) ? (View.VISIBLE) : (View.INVISIBLE));
            if((dirtyFlags & 0x6L) != 0) {

                    // read myDataLoadStatus == EMPTY
                    myDataLoadStatusEMPTY = (myDataLoadStatus) == (com.nhn.android.navertv.base.ui.model.my.constants.MyDataLoadStatus.EMPTY);
                if((dirtyFlags & 0x6L) != 0) {
                    if(myDataLoadStatusEMPTY) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read myDataLoadStatus == EMPTY ? View.VISIBLE : View.GONE
                    myDataLoadStatusEMPTYViewVISIBLEViewGONE = ((myDataLoadStatusEMPTY) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Views are written only for variables that changed. A load-status change leaves slot 2
        // untouched because 0x2 & 0x5 is zero.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView2.setVisibility(packageMediaTypeBROADCASTINGViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.emptyView.setVisibility(myDataLoadStatusEMPTYViewVISIBLEViewGONE);
            // INVISIBLE rather than GONE keeps the loading view's space in the layout while it is
            // hidden.
            this.loadingView.setVisibility(myDataLoadStatusLOADINGViewVISIBLEViewINVISIBLE);
        }
        // Only a full invalidation reaches here, since neither setter sets bit 2. The shared
        // adapter receives null as the animator.
        if ((dirtyFlags & 0x4L) != 0) {

            com.nhn.android.navertv.base.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.librarySeriesRecyclerView, null);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): packageMediaType
        flag 1 (0x2L): myDataLoadStatus
        flag 2 (0x4L): null
        flag 3 (0x8L): myDataLoadStatus == LOADING is false
        flag 4 (0x10L): myDataLoadStatus == LOADING is true
        flag 5 (0x20L): myDataLoadStatus == EMPTY is false
        flag 6 (0x40L): myDataLoadStatus == EMPTY is true
        flag 7 (0x80L): packageMediaType == BROADCASTING is false
        flag 8 (0x100L): packageMediaType == BROADCASTING is true
    flag mapping end*/
}
