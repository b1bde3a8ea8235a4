/*
 * Drives fragment_storage from one variable, the load status, by switching the visibility of three
 * views, and nests the binding of the included sort-header layout. Setting the status or calling
 * invalidateAll sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock, recomputes visibility only when the status or full-rebind bit
 * is set, and always rebinds the sort header last. The constructor maps all eight views, registers
 * the header as a contained binding and invalidates once, so the first pass applies every binding.
 */
package com.nhn.android.navertv.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.nhn.android.navertv.R;
import com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus;

public class FragmentStorageBindingImpl extends FragmentStorageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the eight binding slots; slot 4, the CollapsingToolbarLayout, hosts the include
        // of layout_my_sort_header_item, and the included binding is stored in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(
            4,
            new String[] {"layout_my_sort_header_item"},
            new int[] {6},
            new int[] {R.layout.layout_my_sort_header_item});
        sViewsWithIds = new SparseIntArray();
        // The app bar carries no binding expression, so it is looked up by its id and stored in
        // slot 7.
        sViewsWithIds.put(R.id.app_bar, 7);
    }
    /**
     * The scroll view from slot 2 is kept private because the layout gives it no id; its
     * visibility is the content visibility set in executeBindings.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView2;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView4;

    public FragmentStorageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of eight slots that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStorageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved, slot 0, for watching the included sortHeader binding;
        // onFieldChange routes id 0 to onChangeSortHeader.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.nhn.android.navertv.ui.view.EmptyView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.nhn.android.navertv.databinding.LayoutMySortHeaderItemBinding) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.nhn.android.navertv.ui.view.NestedCoordinatorLayout) bindings[0]
            );
        // Clears the tags mapBindings used to find these views so they do not stay on the views
        // afterwards.
        this.emptyView.setTag(null);
        this.loadingView.setTag(null);
        this.mboundView2 = (androidx.core.widget.NestedScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4];
        this.mboundView4.setTag(null);
        // Registers sortHeader so its changes arrive here as local field 0.
        setContainedBinding(this.sortHeader);
        this.storageRecyclerView.setTag(null);
        this.storageRootContainer.setTag(null);
        // Tags the root with this binding so DataBindingUtil.getBinding can find it from the view.
        setRootTag(root);
        // The field initializer has already set every bit; this call replaces that with bit 2, so
        // the first pass runs every binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 2 alone covers both the visibility block (mask 0x6)
                // and the item-animator block (mask 0x4), so no earlier bit is needed.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the nested header, which is rebound at the end of the next pass.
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
        // Pending work in the included header counts as pending for this binding too.
        if (sortHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The same id is sent in notifyPropertyChanged below; any other id is not stored and
        // returns false, so the caller knows it was not taken.
        if (124 == variableId) {
            setMyDataLoadStatus((MyDataLoadStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyDataLoadStatus(@Nullable MyDataLoadStatus myDataLoadStatus) {
        // The field is written before the bit is set, so a pass that sees bit 1 also reads the new
        // value.
        this.mMyDataLoadStatus = myDataLoadStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that the status changed, separately from the
        // view update scheduled next.
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so any lifecycle-aware values in the header layout observe with the
        // same owner.
        this.sortHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSortHeader((com.nhn.android.navertv.databinding.LayoutMySortHeaderItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSortHeader(com.nhn.android.navertv.databinding.LayoutMySortHeaderItemBinding SortHeader, int fieldId) {
        // Only field id 0 of the header marks bit 0 and returns true; other ids are ignored.
        if (fieldId == 0) {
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
            // Takes and clears the flags in one locked step, so a bit set by another thread after
            // this point stays for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus myDataLoadStatus = mMyDataLoadStatus;
        boolean statusEmpty = false;
        boolean statusLoaded = false;
        boolean statusLoading = false;
        int emptyVisibility = 0;
        int loadingVisibility = 0;
        int contentVisibility = 0;

        // Runs when the status changed (bit 1) or on a full rebind (bit 2). For LOADED the content
        // scroll view becomes GONE, the empty view GONE and the loading view INVISIBLE. For EMPTY:
        // content VISIBLE, empty VISIBLE, loading INVISIBLE. For null or any other value all three
        // tests are false: content VISIBLE, empty GONE, loading INVISIBLE. Comparisons use ==, so
        // a null status needs no special handling.
        if ((dirtyFlags & 0x6L) != 0) {



                // read myDataLoadStatus == com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADED
                statusLoaded = (myDataLoadStatus) == (com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADED);
                // read myDataLoadStatus == com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.EMPTY
                statusEmpty = (myDataLoadStatus) == (com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.EMPTY);
                // read myDataLoadStatus == com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADING
                statusLoading = (myDataLoadStatus) == (com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADING);
            if((dirtyFlags & 0x6L) != 0) {
                if(statusLoaded) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(statusLoading) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read myDataLoadStatus == com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADED ? View.GONE : View.VISIBLE
                contentVisibility = ((statusLoaded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read myDataLoadStatus == com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.EMPTY ? View.VISIBLE : View.GONE
                emptyVisibility = ((statusEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read myDataLoadStatus == com.nhn.android.navertv.ui.model.my.constants.MyDataLoadStatus.LOADING ? View.VISIBLE : View.INVISIBLE
                loadingVisibility = ((statusLoading) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Written only under the same mask as the computation, so the zero defaults above
            // never reach the views.
            this.emptyView.setVisibility(emptyVisibility);
            this.loadingView.setVisibility(loadingVisibility);
            this.mboundView2.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Guarded by bit 2 alone, so it runs on the first pass and after each invalidateAll,
            // not when only the status changes.
            com.nhn.android.navertv.ui.databinder.CommonBindingAdapter.setRecyclerViewItemAnimator(this.storageRecyclerView, null);
        }
        // Runs on every pass regardless of the bits, so the header's pending bindings are always
        // flushed after this binding's own.
        executeBindingsOn(sortHeader);
    }
    // dirty flag: bit 0 sortHeader, bit 1 myDataLoadStatus, bit 2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
